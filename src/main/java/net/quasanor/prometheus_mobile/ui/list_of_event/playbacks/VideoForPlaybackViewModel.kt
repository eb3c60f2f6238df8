package net.quasanor.prometheus_mobile.ui.list_of_event.playbacks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_video.domain.VideoEventsUseCase
import net.quasanor.prometheus.core_feature_video.player.widget.UiPlaybackVideoSource
import net.quasanor.prometheus.core_feature_video.player.widget.key
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds the recorded videos of one playback record of a unit (one per camera), with placeholder
 * and retry flags. The playback branch of VideoForEventViewModel, with the records kept as
 * VideoPlayback so the player builds their segment URLs itself.
 */
class VideoForPlaybackViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    private val modelInstance by inject<VideoEventsUseCase>()

    private var updateDisposable: Disposable = Disposables.empty()
    private var fetchDisposable: Disposable = Disposables.empty()

    val unitId = MutableLiveData(-1L)
    val eventId = MutableLiveData("")
    val eventName = MutableLiveData<String?>(null)

    private val _data = MutableLiveData<List<UiPlaybackVideoSource>>(null)
    val data: LiveData<List<UiPlaybackVideoSource>> = _data

    private val _videoTimeOut = MutableLiveData(0)
    val videoTimeOut: LiveData<Int> = _videoTimeOut

    private val _requestError = MutableLiveData(false)

    private val _placeHolderVisible = MediatorLiveData<Boolean>().apply {
        addSource(_requestError) { isPlaceHolderVisible() }
        addSource(requestInProgress) { isPlaceHolderVisible() }
        addSource(data) { isPlaceHolderVisible() }
    }

    private val _repeatAvailable: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_requestError) { isRepeatAvailable() }
        addSource(_placeHolderVisible) { isRepeatAvailable() }
    }

    val progress: LiveData<Boolean> = requestInProgress
    val repeatAvailable: LiveData<Boolean> = _repeatAvailable
    val placeHolderVisible: LiveData<Boolean> = _placeHolderVisible

    private fun isPlaceHolderVisible() {
        _placeHolderVisible.value =
            _requestError.value == false && requestInProgress.value == false && (data.value?.size
                ?: 0) == 0
    }

    private fun isRepeatAvailable() {
        _repeatAvailable.value = _placeHolderVisible.value == true || _requestError.value == true
    }

    fun onObjectChanged(objectId: Long, recordId: String, name: String?) {
        if (this.unitId.value != objectId || this.eventId.value != recordId) {
            updateDisposable.dispose()
            updateList(null)
            this.unitId.value = objectId
            this.eventId.value = recordId
            this.eventName.value = name

            if (objectId > 0 && recordId.isNotEmpty()) {
                updateDisposable = modelInstance.getVideoPlayback(objectId, recordId)
                    .distinctUntilChanged { old, new -> old == new }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        updateList(list.map { UiPlaybackVideoSource(it) })
                    }, {
                        errorEvent.value = it
                        logger.error(it.message)
                    })
            }
        }
    }

    fun fetchVideoSource() {
        val unitId = this.unitId.value ?: -1
        val recordId = this.eventId.value ?: ""
        fetchDisposable.dispose()

        if (unitId > 0 && recordId.isNotEmpty()) {
            fetchDisposable = modelInstance.refreshVideoPlayback(unitId, recordId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(WithProgress())
                .subscribe({
                    _requestError.value = false
                }, {
                    _requestError.value = true
                    errorEvent.value = it
                    logger.error(it.message)
                })
        }
    }

    /**
     * Items are matched across lists by key; a new item takes the playing flag of the one it
     * replaces.
     */
    private fun updateList(newList: List<UiPlaybackVideoSource>?) {
        (newList ?: arrayListOf()).forEach {
            val item = this._data.value?.find { v -> it.key == v.key }
            if (item != null && !item.playing) {
                if (item.refreshing && !it.refreshing) it.playing = true
            } else it.playing = item?.playing ?: false
        }
        this._data.value = newList
    }

    override fun onCleared() {
        updateDisposable.dispose()
        fetchDisposable.dispose()
        super.onCleared()
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(VideoForPlaybackViewModel::class.java)
    }
}
