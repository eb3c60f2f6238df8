/*
 * Provides an Application-aware view model base with an error event stream, a CompositeDisposable
 * for subscriptions and a progress flag. Subclasses add subscriptions to compositeDisposable,
 * which onCleared disposes. They wrap requests with WithProgress or WithProgressSingle so
 * requestInProgress turns true on subscribe and false on termination or disposal.
 */
package net.quasanor.prometheus_mobile.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import net.quasanor.prometheus_mobile.SingleLiveData

abstract class BaseCtxViewModel(app: Application): AndroidViewModel(app) {
    /**
     * Exposes the SingleLiveData as read-only LiveData so observers cannot post to it.
     */
    val errorEventLive: LiveData<Throwable>
        get() = errorEvent
    protected val errorEvent = SingleLiveData<Throwable>()
    /**
     * After it is disposed in onCleared, a CompositeDisposable immediately disposes anything added
     * later.
     */
    protected var compositeDisposable = CompositeDisposable()
    /**
     * Set through postValue, so it can be written from any thread; if several posts land before
     * the main thread runs, only the last is delivered.
     */
    protected val requestInProgress = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    /**
     * All wrapped requests share one flag, so it shows the latest transition, not a count of
     * running requests.
     */
    inner class WithProgress<T> : ObservableTransformer<T, T> {
        override fun apply(source: Observable<T>): ObservableSource<T> = source
            .doOnSubscribe { requestInProgress.postValue(true) }
            .doOnError { requestInProgress.postValue(false) }
            .doOnDispose { requestInProgress.postValue(false) }
            .doOnComplete { requestInProgress.postValue(false) }
    }

    /**
     * For a Single, doOnSuccess takes the place of doOnComplete as the normal end.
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
