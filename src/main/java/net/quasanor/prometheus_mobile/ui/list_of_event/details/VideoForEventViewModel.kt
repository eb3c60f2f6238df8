/*
 * Turns a selected unit, event id and display mode into a live list of video sources that the UI
 * can observe, along with placeholder, retry and progress flags. onObjectChanged drops the old
 * stream and subscribes to event or playback sources from the injected use case, and every result
 * goes through updateList. The fetch and resolve calls only ask the use case to refresh or
 * resolve; they change the error flag but never the list itself. The link callbacks find an entry
 * by getKey and flip its flags in place. Shared state is the current ids, the list and two
 * disposables, which onCleared releases.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_video.domain.VideoEventsUseCase
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoSource
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource
import net.quasanor.prometheus_mobile.ui.common.getKey
import net.quasanor.prometheus_mobile.ui.list_of_event.DisplayMod
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class VideoForEventViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    private val modelInstance by inject<VideoEventsUseCase>()
    private val profileInstance by inject<ProfileDataRepository>()

    /**
     * Each disposable starts out empty so dispose() can be called before the first subscription
     * exists.
     */
    private var updateDisposable: Disposable = Disposables.empty()
    private var fetchEldDisposable: Disposable = Disposables.empty()

    /**
     * The values -1 and "" mean nothing is selected yet; every request method checks for a
     * positive unit id and a non-empty event id.
     */
    public val unitId = MutableLiveData(-1L)
    public val eventId = MutableLiveData("")
    public val eventType = MutableLiveData(DisplayMod.EVENT)
    public val eventName = MutableLiveData<String?>(null)

    private val _data = MutableLiveData<List<UiVideoSource>>(null)
    val data: LiveData<List<UiVideoSource>> = _data


    /**
     * The placeholder shows only when there is no error, no request is running and the list is
     * null or empty. A null progress value counts as not running and blocks it.
     */
    private fun isPlaceHolderVisible() {
        _placeHolderVisible.value =
            _requestError.value == false && requestInProgress.value == false && (data.value?.size
                ?: 0) == 0
    }

    /**
     * Retry is offered when the placeholder is shown or the last refresh failed.
     */
    private fun isRepeatAvailable() {
        _repeatAvailable.value = _placeHolderVisible.value == true || _requestError.value == true
    }

    private val _videoTimeOut = MutableLiveData(0)
    val videoTimeOut: LiveData<Int> = _videoTimeOut

    private val _requestError = MutableLiveData(false)
    /**
     * Properties initialize in declaration order, so _requestError and data must be declared above
     * this point. A MediatorLiveData only listens to its sources while something observes it.
     */
    private val _placeHolderVisible = MediatorLiveData<Boolean>().apply {
        addSource(_requestError) { isPlaceHolderVisible() }
        addSource(requestInProgress) { isPlaceHolderVisible() }
        addSource(data) { isPlaceHolderVisible() }
    }

    /**
     * This uses _placeHolderVisible as a source, so observing repeatAvailable also keeps the
     * placeholder mediator active.
     */
    private val _repeatAvailable: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_requestError) { isRepeatAvailable() }
        addSource(_placeHolderVisible) { isRepeatAvailable() }
    }

    val progress: LiveData<Boolean> = requestInProgress
    val repeatAvailable: LiveData<Boolean> = _repeatAvailable
    val placeHolderVisible: LiveData<Boolean> = _placeHolderVisible

    fun onObjectChanged(
        objectId: Long,
        eventId: String,
        type: DisplayMod,
        eventName: String?,
    ) {
        // A change to eventName alone is ignored. Any change of unit, event or mode cancels the
        // old stream and clears the list to null before the new ids are stored.
        if (this.unitId.value != objectId || this.eventId.value != eventId || type != this.eventType.value) {
            updateDisposable.dispose()
            updateList(null)
            this.unitId.value = objectId
            this.eventId.value = eventId
            this.eventType.value = type
            this.eventName.value = eventName

            if (objectId > 0 && eventId.isNotEmpty()) {
                updateDisposable = when (type) {
                    DisplayMod.EVENT -> {
                        // distinctUntilChanged drops an emission that equals the one before it, so
                        // repeated identical lists don't rebuild the UI list.
                        modelInstance.getVideoEventsSource(objectId, eventId)
                            .distinctUntilChanged { old, new -> old == new }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ it ->
                                updateList(
                                    it.map {
                                        // Only a fileType of exactly "video" maps to UNDEFINED;
                                        // any other value, null included, is treated as JPG.
                                        val videoType =
                                            if (it.fileType == "video") VideoType.UNDEFINED else VideoType.JPG
                                        UiVideoSource(
                                            VideoSource(
                                                it.unitId,
                                                it.deviceId,
                                                it.cameraId,
                                                it.cameraType,
                                                videoType,
                                                it.name,
                                                it.url,
                                                it.url.isNullOrEmpty(),
                                            )
                                        )
                                    }
                                )
                            }, {
                                // In RxJava an error ends the stream, so no further updates arrive
                                // until onObjectChanged subscribes again with different ids.
                                errorEvent.value = it
                                logger.error(it.message)
                            })

                    }
                    else -> {
                        // Every mode other than EVENT reads playback entries. Each entry is named
                        // from its camera id, so camera 3 becomes "Video3".
                        modelInstance.getVideoPlayback(objectId, eventId)
                            .distinctUntilChanged { old, new -> old == new }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ it ->
                                updateList(
                                    it.map {
                                        val url: String? = resolvePlaybackUrl(it)
                                        UiVideoSource(
                                            VideoSource(
                                                it.unitId,
                                                it.deviceId,
                                                it.cameraId,
                                                it.cameraType,
                                                VideoType.UNDEFINED,
                                                "Video${it.cameraId}",
                                                url
                                            )
                                        )
                                    }
                                )
                            }, {
                                errorEvent.value = it
                                logger.error(it.message)
                            })

                    }
                }
            } else {
                updateList(null)
            }
        }
    }

    /**
     * Only one refresh runs at a time because the previous one is disposed first. Success only
     * clears the error flag, so the list changes only through the onObjectChanged stream.
     */
    fun fetchVideoSource() {
        val unitId = this.unitId.value ?: -1
        val eventId = this.eventId.value ?: ""
        fetchEldDisposable.dispose()

        if (unitId > 0 && eventId.isNotEmpty()) {

            fetchEldDisposable =
                (if (eventType.value == DisplayMod.EVENT)
                    modelInstance.refreshVideoEvent(unitId, eventId)
                else modelInstance.refreshVideoPlayback(unitId, eventId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(WithProgress())
                    .subscribe({
                        _requestError.value = false
                    }, {
                        // Setting the error to true hides the placeholder and turns on
                        // repeatAvailable through the mediators.
                        _requestError.value = true
                        errorEvent.value = it
                        logger.error(it.message)
                    })
        }
    }

    /**
     * The matched entry is changed in place and _data is not set again, so observers are not
     * notified of the flag itself.
     */
    fun actionReloadLink(data: UiVideoSource?) {
        logger.debug("link reload")
        val item = this._data.value?.find { it.getKey() == data?.getKey() }
        item?.refreshing = true
        fetchVideoSource()
    }

    /**
     * The flag is set in place without notifying observers; a null argument or an entry with no
     * match changes nothing.
     */
    fun linkBroken(data: UiVideoSource?) {
        logger.debug("link error")
        val item = this._data.value?.find { it.getKey() == data?.getKey() }
        item?.broken = true
    }

    fun linkPlaying(data: UiVideoSource?, playing: Boolean) {
        logger.debug("link playing")
        val item = this._data.value?.find { it.getKey() == data?.getKey() }
        item?.playing = playing
    }

    /**
     * This marks the entry as both refreshing and playing before resolving it. When no entry
     * matches, the resolve request is not sent at all.
     */
    fun actionResolveLink(data: UiVideoSource?) {
        logger.debug("start resolve link")
        val item = this._data.value?.find { it.getKey() == data?.getKey() }
        if (item != null) {
            item.refreshing = true
            item.playing = true
            this.resolveLink(item)
        }
    }

    /**
     * Always calls resolveVideoEvent, whatever the current mode, and requires cameraId to be
     * non-null or the !! throws. Success does nothing here.
     */
    fun resolveLink(data: UiVideoSource) {
        val unitId = this.unitId.value ?: -1
        val eventId = this.eventId.value ?: ""
        if (unitId > 0 && eventId.isNotEmpty()) {

            compositeDisposable.add(
                modelInstance.resolveVideoEvent(unitId, eventId, data.cameraId!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                    }, {
                        errorEvent.value = it
                        logger.error(it.message)
                    })
            )
        }
    }

    /**
     * Each new entry takes its playing flag from the entry with the same key. If the old entry was
     * playing, the new one plays too; if there was no old entry, it does not. If the old entry was
     * stopped but refreshing and the new one is not refreshing, the new one starts playing, for
     * example after a reload finishes. A null list clears the data.
     */
    private fun updateList(newList: List<UiVideoSource>?) {
        // carry the playing state over from the sources already shown
        (newList ?: arrayListOf()).forEach {
            val item = this._data.value?.find { v -> it.getKey() == v.getKey() }
            if (item != null && !item.playing) {
                if (item.refreshing && !it.refreshing) it.playing = true
            } else it.playing = item?.playing ?: false
        }
        this._data.value = newList
    }

    /**
     * A null template gives a null url. For STREAMAX the template gets start and end times. Other
     * types get start and a duration, so start 100 and end 160 give 60.
     */
    private fun resolvePlaybackUrl(item: VideoPlayback): String? {
        return (if (item.cameraType == DeviceType.STREAMAX)
            item.urlTemplate?.replace("{start}", item.startTime.toString())
                ?.replace("{end}", item.endTime.toString())
        else
            item.urlTemplate?.replace("{start}", item.startTime.toString())
                ?.replace("{duration}", (item.endTime - item.startTime).toString()))
    }

    /**
     * Only the two subscriptions kept in fields are disposed here; resolve requests went into the
     * base class's compositeDisposable.
     */
    override fun onCleared() {
        fetchEldDisposable.dispose()
        updateDisposable.dispose()
        super.onCleared()
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(VideoForEventViewModel::class.java)
    }
}
