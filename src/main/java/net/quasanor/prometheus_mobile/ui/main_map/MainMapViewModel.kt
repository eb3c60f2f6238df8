/*
 * Exposes map data to the UI as LiveData: the selected, valid objects from the objects use case
 * become MapObject lists in units, and the selected geozones fill zones. Both streams are
 * subscribed in init, moved to the Android main thread before assignment and held in
 * compositeDisposable. Errors are only logged, so the last list stays in place. Non-null values
 * set on visibleArea are pushed into a PublishSubject.
 */
package net.quasanor.prometheus_mobile.ui.main_map

import android.app.Application
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MainMapViewModel constructor(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(MainMapViewModel::class.java)
        private const val NEW_POSITION_DEBOUNCE_TIME_MILLIS: Long = 200L
    }

    private val modelObjectInstance: ObjectsUseCase by inject()
    private val modelZoneInstance: ZonesUseCase by inject()

    /**
     * A PublishSubject keeps no history, so a subscriber gets only the locations emitted after it
     * subscribes.
     */
    private var visibleAreaPublisher: PublishSubject<Location> = PublishSubject.create()

    /**
     * Starts as an empty list, so observers see a non-null value before the first emission
     * arrives.
     */
    private val _units = MediatorLiveData<List<MapObject>>().apply { value = ArrayList() }
    val units = _units as LiveData<List<MapObject>>

    // Every non-null visible area is forwarded to the publisher and stored
    val visibleArea: MutableLiveData<Location> = MutableLiveData<Location>().apply {
        // observeForever has no lifecycle owner, so this observer stays attached for as long as
        // the LiveData object lives.
        this.observeForever {
            if (it != null) {
                visibleAreaPublisher.onNext(it)
                saveLocationToDb(it)
            }
        }
    }

    private fun saveLocationToDb(location: Location) {
    }


    /**
     * Starts at -1 rather than null, so the first read already returns a Long.
     */
    val focusedId = MutableLiveData<Long>().apply { value = -1L }

    private val _zones = MediatorLiveData<List<GeozoneFull>>().apply { value = ArrayList() }
    val zones = _zones as LiveData<List<GeozoneFull>>


    init {

        compositeDisposable.add(modelObjectInstance.getObjectsSelectedAndValid()
            .map { mapObjs ->
                mapObjs.map {
                    // Every lastMessage field is read through safe calls, so an object with no
                    // last message yields nulls here, which MapObject then defaults or keeps.
                    MapObject(
                        id = it.objectId, name = it.name, icon = it.icon,
                        lat = it.lastMessage?.position?.lat,
                        lon = it.lastMessage?.position?.lon,
                        bearing = it.lastMessage?.bearing,
                        time = it.lastMessage?.time,
                        lastTimeInMove = it.lastMessage?.lastTimeInMove,
                        ignition = it.lastMessage?.ignition,
                        speed = it.lastMessage?.speed
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaces the whole list on each emission; this runs on the main thread, where
                // setting a LiveData value is allowed.
                _units.value = it
            }, { logger.error("obtain available: ${it.message}") }))

        compositeDisposable.add(modelZoneInstance.getZonesSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _zones.value = it
            }, { logger.error("obtain available: ${it.message}") }))

    }

}
