/*
 * Holds the driver list state for the selection screen, backed by an AnalyticUseCase injected
 * through Koin. update subscribes to getDrivers with the current name filter, writes each emitted
 * list into data, and replaces any earlier subscription. refreshList runs fetchDrivers, reports
 * progress through updateProgress and sends failures to errorEvent. The init block runs both, so
 * loading starts as soon as the view model is created.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_analytics.domain.AnalyticUseCase
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class ListOfDriversViewModel: BaseViewModel(), KoinComponent {

    private val useCase: AnalyticUseCase by inject()

    /**
     * It starts disposed, so the first update's dispose call does nothing. It is kept apart from
     * compositeDisposable because each filter change replaces it.
     */
    var updateDisposable: Disposable = Disposables.disposed()

    /**
     * The value is 0 on subscribe and Int.MAX_VALUE on completion, error or disposal. Values in
     * between are whatever fetchDrivers emits.
     */
    val updateProgress = MediatorLiveData<Int>()

    private val _filter = MutableLiveData<String>().apply {
        value = ""
    }

    val filter: LiveData<String> = _filter

    private val _data = MutableLiveData<List<Driver>>().apply {
        value = ArrayList()
    }
    val data: LiveData<List<Driver>> = _data

    val selectedItem = MutableLiveData<Driver?>()

    init {
        update()
        refreshList()
    }

    /**
     * The filter is stored before update runs, because update reads filter.value.
     */
    fun setNameFilter(filter: String){
        this._filter.value = filter
        update()
    }

    fun refreshList(){
        useCase.fetchDrivers()
            .doOnSubscribe{
                updateProgress.postValue(0)
            }
            .doOnError {
                updateProgress.postValue(Int.MAX_VALUE)
            }
            .doOnComplete{
                updateProgress.postValue(Int.MAX_VALUE)
            }
            .doOnDispose {
                updateProgress.postValue(Int.MAX_VALUE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updateProgress.value = it
                },{
                    logger.error(it.message)
                    errorEvent.value = it
                }
            )
            .let { compositeDisposable.add(it) }
    }

    private fun update(){
        // Disposing the previous query ensures only the newest filter's results reach _data:
        // typing "ab" after "a" cancels the "a" stream.
        updateDisposable.dispose()
        // A null filter is treated as the empty string.
        updateDisposable = useCase.getDrivers(filter.value ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _data.value = it
            },{
                logger.error(it.message)
            })
    }

    override fun onCleared() {
        super.onCleared()
        // updateDisposable is not in compositeDisposable, so it is disposed here explicitly.
        updateDisposable.dispose()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ListOfDriversViewModel::class.java)
    }

}
