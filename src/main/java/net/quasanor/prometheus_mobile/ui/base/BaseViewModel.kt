/*
 * Provides a plain view model base that shares an error event stream, a CompositeDisposable and a
 * requestInProgress flag. Subscriptions added to compositeDisposable are disposed in onCleared.
 * Requests wrapped with WithProgress or WithProgressSingle set the flag to true on subscribe and
 * to false on error, success or completion, or disposal.
 */
package net.quasanor.prometheus_mobile.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import net.quasanor.prometheus_mobile.SingleLiveData

abstract class BaseViewModel: ViewModel() {
    /**
     * Observers get a read-only LiveData view over errorEvent.
     */
    val errorEventLive: LiveData<Throwable>
        get() = errorEvent
    protected val errorEvent = SingleLiveData<Throwable>()
    /**
     * Once onCleared disposes it, further additions are disposed at once.
     */
    protected var compositeDisposable = CompositeDisposable()
    /**
     * postValue lets the flag be set from background threads but delivers only the last value
     * posted before the main thread runs.
     */
    protected val requestInProgress = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    /**
     * doOnDispose does not fire after a terminal event, so error or completion resets the flag
     * once.
     */
    inner class WithProgress<T> : ObservableTransformer<T, T> {
        override fun apply(source: Observable<T>): ObservableSource<T> = source
            .doOnSubscribe { requestInProgress.postValue(true) }
            .doOnError { requestInProgress.postValue(false) }
            .doOnComplete { requestInProgress.postValue(false) }
            .doOnDispose { requestInProgress.postValue(false) }
    }

    /**
     * For a Single, the flag clears on success or error, or when disposed before either.
     */
    inner class WithProgressSingle<T> : SingleTransformer<T, T> {
        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream
                .doOnSubscribe { requestInProgress.postValue(true) }
                .doOnError { requestInProgress.postValue(false) }
                .doOnDispose { requestInProgress.postValue(false) }
                .doOnSuccess { requestInProgress.postValue(false) }
        }
    }
}
