/*
 * Loads the video sources of one selected object and turns device state into screen state for a
 * camera view. onObjectChanged resets all state, subscribes to the getVideoSourceData stream and
 * then starts a fetch through fetchVideoSource. Stream results reach _data through updateList,
 * which keeps the per-item playing flags. Mediator LiveData objects recompute wake-up visibility,
 * placeholder text and visibility, and retry availability whenever error, progress, list, device
 * type or status changes. A wake-up request disables its own button until it finishes.
 */
package net.quasanor.prometheus_mobile.ui.object_info.camera

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_video.domain.VideoUseCase
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoSource
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource
import net.quasanor.prometheus_mobile.ui.common.getKey
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CameraViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(CameraViewModel::class.java)
        val TEST_LINK_1 = "http://video.camera-host.example:12060/live.flv?devid=0089004D7B&chl=1&svrid=127.0.0.1&svrport=17891&st=1&audio=1"
        val TEST_LINK_2 = "http://media3.tripsmarter.com:1935/schoonerssunsetHDCam392023487563/schsun/chunklist.m3u8"
        val TEST_LINK_3 = "https://videos3.earthcam.com/fecnetwork/9974.flv/chunklist_w1802587375.m3u8"
        val TEST_LINK_4 = "https://videos3.earthcam.com/fecnetwork/AbbeyRoadHD1.flv/chunklist_w1096421812.m3u8"
        val TEST_LINK_5 = "https://streaming.airmax.pl/atlantiskspj21/tracks-v1/index.m3u8"
        val TEST_LINK_6 = "http://video.camera-host.example:12060/live.flv?devid=0089004D7B&chl=2&svrid=127.0.0.1&svrport=17891&st=1&audio=1"
        val TEST_LINK_7 = "https://video.camera-host.example:9095/live.flv?ngnixport=12060&devid=002B000B23&chl=1&st=0&isaudio=1"
        val TEST_LINK_8 = "http://video.camera-host.example:12060/live.flv?devid=002B000B23&chl=1&svrid=127.0.0.1&svrport=17891&st=1&audio=1"
        val TEST_LINKS = arrayListOf(
            VideoSource(0, "12", "2", DeviceType.SURFSIGHT, VideoType.HLS, "v_pl 2", TEST_LINK_2, false),
            VideoSource(0, "12", "4", DeviceType.SURFSIGHT, VideoType.HLS, "v_pl 4", TEST_LINK_4, false),
        )
    }

    /**
     * Resolved from resources once, when the view model is constructed.
     */
    private val STR_CAMERA_NOT_READY = app.resources.getString(R.string.video_error_video_not_supported)
    private val STR_CAMERA_ERROR = app.resources.getString(R.string.video_error_camera_config_error)
    private val STR_CAMERA_STANDBY = app.resources.getString(R.string.video_error_camera_in_standby)

    // Disables the wake-up action while the request is running
    inner class WithAwakeEnableSingle<T> :
        SingleTransformer<T, T> {
        // Uses postValue rather than setting the value, because wakeUpDevice is subscribed without
        // observeOn and its callbacks may run off the main thread. Every terminal path (error,
        // dispose, success) re-enables the action, so a cancelled request cannot leave it
        // disabled.
        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream
                .doOnSubscribe {
                    _wakeUpEnable.postValue(false)
                }
                .doOnError {
                    _wakeUpEnable.postValue(true)
                }
                .doOnDispose {
                    _wakeUpEnable.postValue(true)
                }
                .doOnSuccess {
                    _wakeUpEnable.postValue(true)
                }
        }
    }

    /**
     * Koin resolves these lazily on first access. profileInstance is first read while
     * _videoTimeOut is built below.
     */
    private val modelInstance: VideoUseCase by inject()
    private val profileInstance: ProfileDataRepository by inject()
    private var updateDisposable = Disposables.empty()
    private var fetchEldDisposable = Disposables.empty()

    /**
     * -1 means no object is selected. onObjectChanged compares incoming ids against this value to
     * skip repeated calls.
     */
    val id = MutableLiveData<Long>().apply { value = -1L }
    private val _data = MutableLiveData<List<UiVideoSource>?>().apply { value = null }
    val data: LiveData<List<UiVideoSource>?> = _data

    private val _videoTimeOut = MutableLiveData<Int>().apply { value = profileInstance.videoTimeOutSec}
    val videoTimeOut: LiveData<Int> = _videoTimeOut

    private val _requestError = MutableLiveData<Boolean>().apply { value = false }
    private val _isSurfSightType = MutableLiveData<Boolean>().apply { value = false }
    private val _deviceStatus = MutableLiveData<DeviceStatus>().apply { value = DeviceStatus.UNDEFINED }
    private val _wakeUpEnable = MutableLiveData<Boolean>().apply { value = true }

    val progress: LiveData<Boolean> = requestInProgress

    /**
     * Shown only when there is no error, the request has finished, the device is SurfSight and it
     * is in STAND_BY. A null progress value does not equal false, so it keeps the button hidden.
     */
    private val _awakeVisible =
        MediatorLiveData<Boolean>()
            .apply {
                value = false
                addSource(_requestError) { isWakeUpVisible() }
                addSource(requestInProgress) { isWakeUpVisible() }
                addSource(data) { isWakeUpVisible() }
                addSource(_isSurfSightType) { isWakeUpVisible() }
                addSource(_deviceStatus) { isWakeUpVisible() }
            }
    val awakeVisible: LiveData<Boolean> = _awakeVisible

    val wakeUpEnable: LiveData<Boolean> = _wakeUpEnable

    private fun isWakeUpVisible() {
        _awakeVisible.value = _requestError.value == false &&
                requestInProgress.value == false &&
                _isSurfSightType.value == true &&
                _deviceStatus.value == DeviceStatus.STAND_BY
    }

    /**
     * An error takes priority over standby, and standby takes priority over the generic not-ready
     * text.
     */
    private val _placeHolderText =
        MediatorLiveData<String>()
            .apply {
                value = STR_CAMERA_NOT_READY
                addSource(_requestError) { isPlaceHolderText() }
                addSource(_deviceStatus) { isPlaceHolderText() }
            }

    private fun isPlaceHolderText() {
        val newValue = when {
            _requestError.value == true -> STR_CAMERA_ERROR
            _deviceStatus.value == DeviceStatus.STAND_BY -> STR_CAMERA_STANDBY
            else -> STR_CAMERA_NOT_READY
        }
        _placeHolderText.value = newValue
    }

    /**
     * Has no initial value, so it stays null until one of its sources emits.
     */
    private val _placeHolderVisible =
        MediatorLiveData<Boolean>()
            .apply {
                addSource(_requestError) { isPlaceHolderVisible() }
                addSource(requestInProgress) { isPlaceHolderVisible() }
                addSource(data) { isPlaceHolderVisible() }
            }
    val placeHolderText: LiveData<String> = _placeHolderText
    val placeHolderVisible: LiveData<Boolean> = _placeHolderVisible

    /**
     * A null list counts as empty. For example, progress false with data null gives true, and
     * progress false with one item gives false.
     */
    private fun isPlaceHolderVisible() {
        _placeHolderVisible.value = requestInProgress.value == false  && (data.value?.size ?: 0) == 0
    }

    private val _repeatAvailable =
        MediatorLiveData<Boolean>()
            .apply {
                addSource(_requestError) { isRepeatAvailable() }
                addSource(_deviceStatus) { isRepeatAvailable() }
                addSource(_placeHolderVisible) { isRepeatAvailable() }
            }
    val repeatAvailable: LiveData<Boolean> = _repeatAvailable

    /**
     * For example, with the placeholder visible and status UNDEFINED, retry is offered. With
     * STAND_BY and no error it is not, since the wake-up action covers that case. Any request
     * error offers retry regardless of the placeholder.
     */
    private fun isRepeatAvailable() {
        _repeatAvailable.value =
                ((_placeHolderVisible.value == true && _deviceStatus.value != DeviceStatus.STAND_BY) || _requestError.value == true)
    }

    fun onObjectChanged(objectId: Long) {
        // Passing the current id again does nothing, so repeated calls do not restart the
        // subscriptions.
        if (id.value == null || id.value != objectId) {
            updateDisposable.dispose()
            // Clearing this also cancels a pending wake-up request. Its dispose hook then
            // re-enables the wake-up action.
            compositeDisposable.clear()
            _isSurfSightType.value = false
            _deviceStatus.value = DeviceStatus.UNDEFINED
            _wakeUpEnable.value = true
            _requestError.value = false
            // Runs before the new id is stored, so no playing state is carried over from the
            // previous object's list.
            updateList(null)
            id.value = objectId
            if (objectId > 0) {
                // The comparator drops a new emission only when it equals the previous one and has
                // the same video list, so an identical repeat does not rebuild the list.
                updateDisposable = modelInstance.getVideoSourceData(objectId)
                    .distinctUntilChanged { t1, t2 ->
                        (t1 == t2 && t1.video == t2.video)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { device ->
                            _isSurfSightType.value = device.deviceType == DeviceType.SURFSIGHT
                            _deviceStatus.value = device.deviceStatus
                            _wakeUpEnable.value = true
                            updateList(device.video?.map {
                                UiVideoSource(it)
                            })
                        },
                        { e ->
                            errorEvent.value = e
                            logger.error(e.message)
                            // Set directly here. The next change to any of its sources recomputes
                            // the value again.
                            _awakeVisible.value = false
                        }
                    )
            } else {
                _isSurfSightType.value = false
                _deviceStatus.value = DeviceStatus.UNDEFINED
                _wakeUpEnable.value = true
                updateList(null)
            }
            // Called for every id. For ids of 0 or less it only cancels a pending fetch.
            fetchVideoSource()
        }
    }

    /**
     * The success value is not used here. _data changes only through the getVideoSourceData
     * subscription or the error path below.
     */
    fun fetchVideoSource() {
        val objectId = id.value ?: -1L
        // Cancels the previous fetch so that only the most recent request sets the error flag.
        fetchEldDisposable.dispose()
        if (objectId > 0) {
            objectId.also {
                fetchEldDisposable = modelInstance.fetchVideoSourceData(objectId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(WithProgress())
                    .subscribe({
                        _requestError.value = false
                    }, { e ->
                        _requestError.value = true
                        errorEvent.value = e
                        logger.error(e.message)
                        // Clearing the list makes the placeholder visible, and with the error flag
                        // set it shows the error text.
                        updateList(null)
                    })
            }
        }
    }

    fun actionAwakeDevice() {
        logger.debug("actionAwakeDevice")
        // Adding to compositeDisposable lets onObjectChanged cancel the request when the object
        // changes.
        id.value?.let {
            compositeDisposable.add(
                modelInstance.wakeUpDevice(it)
                    .compose(WithAwakeEnableSingle())
                    .subscribe(
                        {
                            logger.debug("actionAwakeDevice Complete")
                        },
                        { ex: Throwable ->
                            logger.error("actionAwakeDevice ${ex.message}")
                        })
            )
        }
    }

    fun actionReloadLink(data: UiVideoSource?) {
        logger.debug("link reload")
        // Marks the matching item as refreshing in place, without emitting a new list value.
        // updateList later uses this flag to resume playback when the reloaded item arrives.
        _data.value?.find { getKey(it) == (data?.let { getKey(it) }) }?.refreshing = true
        fetchVideoSource()
    }

    fun linkBroken(data: UiVideoSource?) {
        logger.debug("link error")
        // Changes the item in place, so observers of data are not notified.
        _data.value?.find { getKey(it) == (data?.let { getKey(it) }) }?.broken = true
    }

    fun linkPlaying(data: UiVideoSource?, playing: Boolean) {
        logger.debug("link playing")
        // Changes the item in place. updateList reads this flag to keep playback across list
        // refreshes.
        _data.value?.find { getKey(it) == (data?.let { getKey(it) }) }?.playing = playing
    }

    // Carries the playing state of already shown sources over to the new list
    private fun updateList(newList: List<UiVideoSource>?) {
        // A null list skips the merge and just clears data.
        newList?.also {
            it.forEach { inList ->
                val liveItem = _data.value?.find { item ->
                    getKey(inList) == getKey(item)
                }
                // For example, if the old item is paused and refreshing and the new one is not
                // refreshing, the new item plays. If the old item is paused and not refreshing,
                // the new item keeps its own flag. If the old item is playing, or there is no
                // match, the new item copies the old playing value or false.
                if (liveItem != null && !liveItem.playing) {
                    if (liveItem.refreshing && !inList.refreshing)
                        inList.playing = true
                } else {
                    inList.playing = liveItem?.playing ?: false
                }
            }
        }
        _data.value = newList
    }

    override fun onCleared() {
        // Disposes both stream subscriptions before the base class cleanup runs.
        fetchEldDisposable.dispose()
        updateDisposable.dispose()
        super.onCleared()
    }
}
