/*
 * Holds the state for a screen that lists the video events or playback records of one object over
 * a time interval, and exposes it as LiveData. applyTimeInterval stores the unit, mode and
 * interval, then loads the unit name, subscribes to the matching data stream through
 * onObjectChanged and starts a fetch through refreshList. Stream results are grouped under
 * day-header items and written to data. requestInProgress, the error flag and the list together
 * drive placeholder visibility and whether a repeat is offered. Each new stream or name
 * subscription disposes the previous one of its kind, and onCleared disposes both.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.Calendar

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus.core_feature_video.domain.VideoEventsUseCase
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel
import net.quasanor.prometheus_mobile.ui.common.UiVideoEventItem

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ListOfEventsViewModel : BaseViewModel(), TimeIntervalViewModel, KoinComponent {

    private val videoEventsUseCase: VideoEventsUseCase by inject()
    private val objectsUseCase: ObjectsUseCase by inject()
    private val profileInstance: ProfileDataRepository by inject()

    /**
     * Starts as an empty disposable so the first dispose call in onObjectChanged has nothing to
     * cancel.
     */
    private var updateDisposable: Disposable = Disposables.empty()

    /**
     * Emits 0 while requestInProgress is true and Int.MAX_VALUE otherwise, and starts at
     * Int.MAX_VALUE before requestInProgress emits anything.
     */
    val updateProgress = MediatorLiveData<Int>().apply {
        value = Int.MAX_VALUE
        addSource(requestInProgress) {
            if (it) {
                value = 0
            } else {
                value = Int.MAX_VALUE
            }
        }
    }

    private val _unitId = MutableLiveData<Long>()

    private val _type = MutableLiveData<DisplayMod>()
    val type: LiveData<DisplayMod>
        get() = _type
    private val _startTime = MutableLiveData<Calendar>()
    override val startTime: MutableLiveData<Calendar>
        get() = _startTime
    private val _endTime = MutableLiveData<Calendar>()
    override val endTime: MutableLiveData<Calendar>
        get() = _endTime

    private val _data = MutableLiveData<List<UiVideoEventItem>>().apply {
        value = mutableListOf()
    }
    val data: LiveData<List<UiVideoEventItem>>
        get() = _data

    val selectedItem = MutableLiveData<UiVideoEventItem>()
    /**
     * Each change of _unitId first clears the name to "" and then looks it up for non-negative
     * ids. A null id is treated as -1, so the name stays empty.
     */
    val selectedItemName = MediatorLiveData<String>().apply {
        addSource(_unitId) {
            val unitId = it ?: -1L
            value = ""
            if (unitId >= 0) {
                getUnitName(unitId)
            }
        }
    }

    override val timeTemplate = MediatorLiveData<String>().apply {
        value = profileInstance.timeFormatTemplate
    }

    override val dateTemplate = MediatorLiveData<String>().apply {
        value = profileInstance.dateFormatTemplate
    }

    private val _requestError = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Recomputed only when requestInProgress or data changes. A change to _requestError alone does
     * not update it.
     */
    private val _placeHolderVisible = MediatorLiveData<Boolean>().apply {
        addSource(requestInProgress) {
            isPlaceHolderVisible()
        }
        addSource(data) {
            isPlaceHolderVisible()
        }
    }
    /**
     * Recomputed when either the error flag or the placeholder flag changes, so it follows both
     * sources.
     */
    private val _repeatAvailable = MediatorLiveData<Boolean>().apply {
        addSource(_requestError) {
            isRepeatAvailable()
        }
        addSource(_placeHolderVisible) {
            isRepeatAvailable()
        }
    }

    val repeatAvailable: LiveData<Boolean> = _repeatAvailable
    val placeHolderVisible: LiveData<Boolean> = _placeHolderVisible


    private fun isPlaceHolderVisible() {
        // Explicit false checks mean a null requestInProgress or a null error flag hides the
        // placeholder. A null list counts as empty.
        _placeHolderVisible.value = _requestError.value == false &&
                requestInProgress.value == false &&
                (_data.value?.size ?: 0) == 0
    }

    private fun isRepeatAvailable() {
        // A repeat is offered when the list is shown empty or the last request failed.
        _repeatAvailable.value = _placeHolderVisible.value == true ||
                _requestError.value == true
    }

    fun applyTimeInterval(unitId: Long, type: DisplayMod, start: Calendar, end: Calendar) {
        // Changing only the type also triggers a reload. Calendar equality compares the instant
        // and the calendar settings.
        if (_unitId.value != unitId ||
            _type.value != type ||
            _startTime.value != start ||
            _endTime.value != end
        ) {
            // The new values must be stored before the calls below, because onObjectChanged and
            // refreshList read the unit, type and interval from these LiveData fields and not from
            // the parameters.
            _unitId.value = unitId
            _type.value = type
            _startTime.value = start
            _endTime.value = end
            // Both flags are reset so the placeholder and repeat state from the previous interval
            // do not carry over.
            _requestError.value = false
            requestInProgress.value = false

            getUnitName(unitId)
            onObjectChanged(unitId)
            refreshList()
        }

    }

    fun onObjectChanged(objectId: Long) {

        updateDisposable.dispose()

        // The interval is converted to whole seconds, and a missing bound becomes 0.
        val startTimeSec = (_startTime.value?.timeInMillis ?: 0) / 1000
        val endTimeSec = (_endTime.value?.timeInMillis ?: 0) / 1000

        updateDisposable =
            if (_type.value == DisplayMod.EVENT) {
                videoEventsUseCase.getVideoEventsData(objectId, startTimeSec, endTimeSec)
                    .map { events ->
                        val prevTime = Calendar.getInstance().apply { timeInMillis = 0L }
                        val currTime = Calendar.getInstance()
                        val temp: MutableList<UiVideoEventItem> = mutableListOf()
                        if (events.size > 0) {
                            events.forEach {
                                currTime.timeInMillis = it.startTime * 1000
                                // Only the day of the year is compared, so the header is added
                                // when the calendar day changes between consecutive items.
                                if (prevTime[Calendar.DAY_OF_YEAR] != currTime[Calendar.DAY_OF_YEAR]) {
                                    temp.add(UiVideoEventItem(it.startTime))
                                    prevTime.timeInMillis = it.startTime * 1000
                                }
                                temp.add(UiVideoEventItem(it))
                            }

                        }
                        temp
                    }
            } else {
                videoEventsUseCase.getVideoPlaybackData(objectId, startTimeSec, endTimeSec)
                    .map { playbacks ->
                        val prevTime = Calendar.getInstance().apply { timeInMillis = 0L }
                        val currTime = Calendar.getInstance()
                        val temp: MutableList<UiVideoEventItem> = mutableListOf()
                        if (playbacks.size > 0) {
                            playbacks.forEach {
                                currTime.timeInMillis = it.startTime * 1000
                                if (prevTime[Calendar.DAY_OF_YEAR] != currTime[Calendar.DAY_OF_YEAR]) {
                                    // The playback header gets the start and end time of the first
                                    // playback on that day.
                                    temp.add(UiVideoEventItem(it.startTime, it.endTime))
                                    prevTime.timeInMillis = it.startTime * 1000
                                }
                                temp.add(UiVideoEventItem(it))
                            }

                        }
                        temp
                    }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Each emission of the stream replaces the whole list.
                        _data.value = it
                    },
                    {
                        // A stream error is passed to errorEvent and logged. The list keeps its
                        // last value.
                        errorEvent.value = it
                        logger.error(it.message)
                    })

    }

    fun refreshList() {
        // The error flag is cleared before the fetch so a retry starts from a non-error state.
        _requestError.value = false

        // These checks only report an error event and do not return. The fetch below still runs,
        // using 0 for a missing id or bound.
        if (_unitId.value == null) {
            errorEvent.value = AppException(10, "Object ID is not correct")
        }
        if (startTime.value == null || endTime.value == null) {
            errorEvent.value = AppException(1, "Time interval is not correct")
        }

        val startTimeSec = (startTime.value?.timeInMillis ?: 0) / 1000
        val endTimeSec = (endTime.value?.timeInMillis ?: 0) / 1000

        val disposable: Disposable =
            if (_type.value == DisplayMod.EVENT) {
                // The success handler does nothing. _data is only set in the subscription made by
                // onObjectChanged, so the list updates through that stream.
                videoEventsUseCase.fetchVideoEvents(_unitId.value ?: 0, startTimeSec, endTimeSec)
            } else {
                videoEventsUseCase.fetchVideoPlayback(_unitId.value ?: 0, startTimeSec, endTimeSec)
            }
                .compose(WithProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // no need any actions
                    },
                    {
                        logger.error(it.message)
                        errorEvent.value = it
                    })

        // Unlike the other two subscriptions, this one is added to compositeDisposable and is not
        // disposed when refreshList is called again.
        compositeDisposable.add(disposable)
    }

    /**
     * Starts disposed so the first getUnitName call can dispose it without effect.
     */
    private var objectNameDisposable: Disposable = Disposables.disposed()

    private fun getUnitName(id: Long) {
        // Disposing the earlier lookup means only the most recent unit's name is posted, even
        // though applyTimeInterval and the _unitId source can both start lookups.
        objectNameDisposable.dispose()
        objectNameDisposable = objectsUseCase.getObject(id)
            .firstOrError()
            .subscribe(
                {
                    // postValue is used because this chain has no observeOn, so the result may
                    // arrive off the main thread.
                    selectedItemName.postValue(it.name)
                },
                {
                    // supress exception
                })
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ListOfEventsViewModel::class.java)
    }


    override fun onCleared() {
        super.onCleared()

        // These two are disposed here because they are held in fields rather than in
        // compositeDisposable.
        objectNameDisposable.dispose()
        updateDisposable.dispose()
    }
}
