/*
 * Holds the options for an analytic chart request: a time range that defaults to the whole of
 * today, the selected object, the sensor list for that object and the ids of checked sensors. Each
 * change of the selected object runs fetchSensorList. That method resets the list, loads the
 * object's sensors with a speed entry first, and starts a unit update that drives updateProgress.
 * executeEnable is recomputed whenever the times, the object or the list change. executeRequest
 * validates the same state and, if it passes, emits a timestamp through command.
 */
package net.quasanor.prometheus_mobile.ui.analytic_charts.options

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Calendar
import java.util.TreeSet
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import net.quasanor.prometheus_mobile.ui.common.SelectedObjectViewModel
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class ChartOptionsViewModel(val app: Application) : BaseCtxViewModel(app),
        TimeIntervalViewModel, SelectedObjectViewModel, KoinComponent {


    companion object {
        private val logger = LoggerFactory.getLogger(ChartOptionsViewModel::class.java)
    }

    /**
     * Used as the name of the extra sensor entry with id -1 that fetchSensorList puts first in
     * every loaded list.
     */
    private val SENSON_NAME_SPEED = app.resources.getString(R.string.speed)

    private val objectsUseCase: ObjectsUseCase by inject()
    private val profileData: ProfileDataRepository by inject()

    /**
     * Mirrors requestInProgress, which the WithProgress transformer on the updateUnit call in
     * fetchSensorList toggles.
     */
    val updateProgress = MediatorLiveData<Boolean>().apply {
        addSource(requestInProgress) { value = it }
    }

    /**
     * Defaults to 00:00:00.000 today in the default time zone.
     */
    private val _startTime = MutableLiveData<Calendar>().apply {
        value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Defaults to 23:59:59.999 today, so the default range covers the whole day.
     */
    private val _endTime = MutableLiveData<Calendar>().apply {
        value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
    }

    override val startTime: MutableLiveData<Calendar>
        get() = _startTime
    override val endTime: MutableLiveData<Calendar>
        get() = _endTime

    override val timeTemplate = MediatorLiveData<String>().apply {
        value = profileData.timeFormatTemplate
    }

    override val dateTemplate = MediatorLiveData<String>().apply {
        value = profileData.dateFormatTemplate
    }

    private val _selectedObject = MutableLiveData<ObjectShort>().apply {
        // Initial placeholder with id -1. The isStub checks in fetchSensorList, checkExecuteEnable
        // and executeRequest decide whether it counts as a real selection.
        value = ObjectShort(-1, "", null, null, true)
    }

    override val selectedObject: MutableLiveData<ObjectShort>
        get() = _selectedObject


    /**
     * Cleared on every object change and read only when a fetched list arrives, to restore check
     * marks on matching ids.
     */
    private val checkedIds = TreeSet<Long>()

    /**
     * Starts already disposed, so the first dispose in fetchSensorList does nothing. It is not in
     * compositeDisposable, which is why onCleared disposes it separately.
     */
    private var updateSensorDisposable: Disposable = Disposables.disposed()

    val sensorList: MediatorLiveData<List<SensorListItem>> = MediatorLiveData<List<SensorListItem>>().apply {
        // Runs a fetch for each value of _selectedObject, but only while sensorList itself has an
        // active observer.
        addSource(_selectedObject) {
            fetchSensorList()
        }
    }

    val sensorsListVisible = MediatorLiveData<Boolean>().apply {
        value = false
    }

    val executeEnable: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // The four sources recompute the same flag, so any of them changing re-evaluates all
        // conditions together.
        addSource(startTime) {
            checkExecuteEnable()
        }
        addSource(endTime) {
            checkExecuteEnable()
        }
        addSource(_selectedObject) {
            checkExecuteEnable()
        }
        addSource(sensorList) {
            checkExecuteEnable()
        }
    }

    val command = SingleLiveData<Long>() // unique id of execute request command

    private fun fetchSensorList() {
        // Cancels a still-running load for the previous object, so its late result cannot replace
        // the new object's list.
        updateSensorDisposable.dispose()

        // Hides and empties the list before loading, so executeEnable turns false until the new
        // list arrives.
        sensorsListVisible.value = false
        sensorList.value = ArrayList()
        checkedIds.clear()

        _selectedObject.value?.run selectedObject@ {
            if (!this.isStub) {
                updateSensorDisposable = objectsUseCase.getObject(this.objectId)
                        .map { _object ->
                            val sl = ArrayList<SensorListItem>()
                            // Added even when sensorsInfo is null, so a successful load always
                            // gives at least one entry.
                            sl.add(SensorListItem(-1, SENSON_NAME_SPEED))
                            _object.sensorsInfo?.let { sl.addAll(sl.size, it.map { SensorListItem(it.id, it.name) }) }
                            sl
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            sensorsListVisible.value = true
                            // toList copies the list, then check marks from checkedIds are set on
                            // the copy's items.
                            sensorList.value = setSensorListState(it.toList())
                        }, {
                            logger.error(it.message)
                            errorEvent.postValue(it)
                        })

                // Added to compositeDisposable, so it is not cancelled by a later object change.
                // Its result is ignored; only progress and errors are shown.
                compositeDisposable.add(objectsUseCase.updateUnit(this.objectId)
                        .compose(WithProgress())
                        .subscribe({

                        }, {
                            logger.error(it.message)
                            errorEvent.postValue(it)
                        })
                )

            }
        }
    }

    private fun setSensorListState(rawSensors: List<SensorListItem>): List<SensorListItem> {
        // Sets flags on the given items in place and returns the same list; it never clears a
        // flag.
        return rawSensors.apply {
            forEach {
                if (checkedIds.contains(it.id)) {
                    it.checked = true
                }
            }
        }
    }


    private fun checkExecuteEnable() {
        // Does not look at check marks. For example, a loaded list holding only the speed entry
        // enables execute even with nothing checked, and executeRequest then reports code 20.
        executeEnable.value = ((startTime.value != null) && (endTime.value != null) &&
                (_selectedObject.value?.isStub?.not() ?: false) &&
                (sensorList.value?.isEmpty()?.not() ?: false))
    }


    fun sensorCheckChange(id: Long, newValue: Boolean) {
        if (newValue) {
            checkedIds.add(id)
        }
        else {
            checkedIds.remove(id)
        }
        // Changes the item in place without assigning sensorList.value, so observers of sensorList
        // and executeEnable are not notified.
        sensorList.value?.find {
            it.id == id
        }?.checked = newValue
    }


    fun executeRequest() {

        // Checks run in a fixed order, and only the first failure is reported. For example, start
        // 10:00 and end 09:00 gives code 2 even when no object is selected.
        if ((startTime.value == null) || (endTime.value == null)) {
            errorEvent.value = AppException(1, "Date should not be empty")
            return
        }
        if ((startTime.value as Calendar).timeInMillis > (endTime.value as Calendar).timeInMillis) {
            errorEvent.value = AppException(2,
                    "Start date should not be grater than end time")
            return
        }
        if ((_selectedObject.value == null) || _selectedObject.value!!.isStub) {
            errorEvent.value = AppException(10, "Select object")
            return
        }
        // A null list makes this comparison false, so it does not block the request.
        if (sensorList.value?.none { it.checked } == true) {
            errorEvent.value = AppException(20, "No selected sensor")
            return
        }

        // Seconds resolution: two requests within the same second emit the same value.
        command.value = System.currentTimeMillis() / 1000 // unique id
    }


    override fun onCleared() {
        updateSensorDisposable.dispose()
        super.onCleared()
    }
}
