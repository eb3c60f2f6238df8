package net.quasanor.prometheus_mobile.ui.list_of_notifications

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.Calendar

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_notifications.domain.NotificationsUseCase
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The notifications of one interval: the list stored by the notifications use case, refreshed from
 * the server, and the selected notification with its unit name and location for the map panel.
 */
class ListOfNotificationsViewModel : BaseViewModel(), KoinComponent {

    private val notificationsUseCase: NotificationsUseCase by inject()
    private val objectsUseCase: ObjectsUseCase by inject()
    private val profileInstance: ProfileDataRepository by inject()

    /**
     * 0 while a request runs and Int.MAX_VALUE when idle.
     */
    val updateProgress = MediatorLiveData<Int>().apply {
        value = Int.MAX_VALUE
        addSource(requestInProgress) {
            value = if (it) 0 else Int.MAX_VALUE
        }
    }

    private val _startTime = MutableLiveData<Calendar>()
    private val _endTime = MutableLiveData<Calendar>()

    private val _data = MutableLiveData<List<Notification>>().apply {
        value = mutableListOf()
    }
    val data: LiveData<List<Notification>>
        get() = _data

    val selectedItem = MutableLiveData<Notification>()

    /**
     * The name of the unit the selected notification belongs to; empty until it is found.
     */
    val selectedItemName = MediatorLiveData<String>().apply {
        addSource(selectedItem) {
            value = ""
            if (it != null) getUnitName(it.unitId)
        }
    }

    /**
     * The location of the selected notification ("lat,lon"); null when it has none.
     */
    val visibleArea = MediatorLiveData<Location>().apply {
        addSource(selectedItem) {
            val coord = (it?.locationString ?: "").split(",")
            val lat = coord.getOrNull(0)?.trim()?.toDoubleOrNull()
            val lon = coord.getOrNull(1)?.trim()?.toDoubleOrNull()
            value = if (lat != null && lon != null) {
                Location("").apply {
                    latitude = lat
                    longitude = lon
                }
            } else null
        }
    }

    val timeTemplate = MediatorLiveData<String>().apply {
        value = profileInstance.timeFormatTemplate
    }

    val dateTemplate = MediatorLiveData<String>().apply {
        value = profileInstance.dateFormatTemplate
    }

    private var updateDisposable: Disposable = Disposables.disposed()

    init {
        // The use case keeps the notifications of the last fetched interval; the list follows it.
        updateDisposable = notificationsUseCase.getNotifications()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _data.value = it
                },
                {
                    errorEvent.value = it
                    logger.error(it.message)
                })
    }

    fun applyTimeInterval(start: Calendar, end: Calendar) {
        // The same interval again (a recreated activity) keeps the list without a new request.
        if (_startTime.value != start || _endTime.value != end) {
            _startTime.value = start
            _endTime.value = end
            refreshList()
        }
    }

    fun refreshList() {
        if (_startTime.value == null || _endTime.value == null) {
            errorEvent.value = AppException(1, "Time interval is not correct")
            return
        }

        // The server takes seconds
        val startTimeSec = _startTime.value!!.timeInMillis / 1000
        val endTimeSec = _endTime.value!!.timeInMillis / 1000

        val disposable = notificationsUseCase.fetchNotifications(startTimeSec, endTimeSec)
            .compose(WithProgress())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // the list is updated through getNotifications
                },
                {
                    logger.error(it.message)
                    errorEvent.value = it
                })

        compositeDisposable.add(disposable)
    }

    private var objectNameDisposable: Disposable = Disposables.disposed()

    private fun getUnitName(id: Long) {
        objectNameDisposable.dispose()
        objectNameDisposable = objectsUseCase.getObject(id)
            .firstOrError()
            .subscribe(
                {
                    selectedItemName.postValue(it.name)
                },
                {
                    // a unit that is not known leaves the name empty
                })
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ListOfNotificationsViewModel::class.java)
    }

    override fun onCleared() {
        super.onCleared()
        objectNameDisposable.dispose()
        updateDisposable.dispose()
    }
}
