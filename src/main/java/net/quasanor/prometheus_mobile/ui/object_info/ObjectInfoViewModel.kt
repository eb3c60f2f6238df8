/*
 * Shows the latest state of one tracked object: name, address, speed, mileage and a list of sensor
 * rows built from its last message. onObjectChanged subscribes to the object's stream, and each
 * emission rewrites these LiveData values on the main thread. A separate periodic unit update runs
 * only while the id is non-negative, the view is visible and it is not stopped. The id, visible
 * and stopped values all feed updateUnitTimer, which starts or stops that update. progress merges
 * requestInProgress with childProgress, and onCleared ends both subscriptions and stops the
 * update.
 */
package net.quasanor.prometheus_mobile.ui.object_info

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.entity.Point
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus.core_feature_video.domain.VideoUseCase
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.Utils
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor
import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

class ObjectInfoViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    companion object {
        private val logger = LoggerFactory.getLogger(ObjectInfoViewModel::class.java)
    }

    /**
     * Row labels are read from string resources once, at construction, and head the six fixed rows
     * built in onObjectChanged.
     */
    val sensorTitleSats =
        app.applicationContext.resources.getString(R.string.satellites)
    val altTitleSats = app.applicationContext.resources.getString(R.string.altitude)
    val bearingTitleSats = app.applicationContext.resources.getString(R.string.bearing)
    val coordTitleSats = app.applicationContext.resources.getString(R.string.coordinates)
    val driverTitleSats = app.applicationContext.resources.getString(R.string.driver)
    val phoneTitleSats = app.applicationContext.resources.getString(R.string.phone)

    /**
     * Resolved from the Koin root scope on first use. profileInstance is used by the useMph
     * initializer below, so it is in fact resolved during construction.
     */
    private val modelInstance: ObjectsUseCase by lazy {
        getKoin().rootScope.get(ObjectsUseCase::class, null, null)
    }

    private val videoModelInstance: VideoUseCase by lazy {
        getKoin().rootScope.get(VideoUseCase::class, null, null)
    }

    private val profileInstance: ProfileDataRepository by lazy {
        getKoin().rootScope.get(ProfileDataRepository::class, null, null)
    }

    private var updateDisposable: Disposable = Disposables.empty()
    private var fetchDisposable: Disposable = Disposables.empty()

    /**
     * -1 marks "no object": updateUnitTimer keeps the timer stopped for it, and any real id passed
     * to onObjectChanged differs from it.
     */
    val id = MutableLiveData<Long>().apply { value = -1 }
    val name = MutableLiveData<String>().apply { value = "" }
    val address = MutableLiveData<String>().apply { value = "" }
    val lastMessageTime = MutableLiveData<Long?>(null)
    val lastTimeInMove = MutableLiveData<Long?>(null)
    val distanceToday = MutableLiveData<Float?>(null)
    val speed = MutableLiveData<Int?>(null)
    /**
     * Starts true, then follows speed: a null or 0 speed hides it, and speed 12 shows it.
     */
    val speedVisible =
        MediatorLiveData<Boolean>().apply { value = true; addSource(speed) { value = it != null && it > 0 } }
    val hasReefer = MutableLiveData<Boolean>(false)

    /**
     * These unit flags are read once, at construction, and are not refreshed from the profile
     * afterwards.
     */
    val useMph = MutableLiveData<Boolean>().apply {
        value = profileInstance.isMeasureSpeedMph
    }
    val useMile = MutableLiveData<Boolean>().apply {
        value = profileInstance.isMeasureDistanceMl
    }
    val useTemprUnit = MutableLiveData<TemperatureUnit>().apply {
        value = profileInstance.isMeasureTemperature
    }

    val childProgress = MediatorLiveData<Boolean>().apply {
        value = false
    }

    /**
     * This is declared after childProgress so that childProgress is already initialized when it is
     * added as a source.
     */
    val progress = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(
            requestInProgress,
            { checkProgressBar() })
        addSource(
            childProgress,
            { checkProgressBar() })
    }

    /**
     * Only an exact true counts, so a null value in either source reads as no progress.
     */
    private fun checkProgressBar() {
        progress.value =
            childProgress.value == true || requestInProgress.value == true
    }

    private val _dataSensor = MutableLiveData<List<ListItemSensor>>().apply { value = mutableListOf() }
    val dataSensor: LiveData<List<ListItemSensor>> = _dataSensor

    /**
     * Writes only on a real change, so repeated calls do not re-run updateUnitTimer and restart
     * the update.
     */
    fun viewVisible(value: Boolean) {
        if(visible.value != value) {
            visible.value = value
        }
    }

    fun viewStopped(value: Boolean) {
        if(stopped.value != value) {
            stopped.value = value
        }
    }

    private val visible = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val stopped = MutableLiveData<Boolean>().apply {
        value = true
    }

    /**
     * Anything other than stopped == false, visible == true and id >= 0 stops the update. For
     * example, the initial stopped = true stops it even when id is 5.
     */
    private fun updateUnitTimer() {
        if(stopped.value != false || visible.value != true || id.value == null || id.value!! < 0) stopTimerUpdate() else startTimerUpdate(id.value!!)
    }

    /**
     * This must stay below the visible and stopped initializers, because registering an observer
     * delivers the current value at once and so calls updateUnitTimer immediately. At construction
     * that call stops the update.
     */
    init {
        id.observeForever { updateUnitTimer() }
        visible.observeForever { updateUnitTimer() }
        stopped.observeForever { updateUnitTimer() }
    }

    /**
     * A repeated id does nothing. A new id disposes the old subscription before id is set, so late
     * emissions for the previous object cannot overwrite the fields. Setting id re-runs
     * updateUnitTimer. Ids of 0 or less fetch nothing and leave the previous values in place.
     */
    fun onObjectChanged(objectId: Long) {
        if (id.value == null || id.value!! != objectId) {
            updateDisposable.dispose()
            id.value = objectId

            if (objectId > 0) {
                updateDisposable = modelInstance.getObject(objectId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { object_ ->
                            this.name.value = object_.name
                            // Without a last message, the address shows "-" and the other message
                            // fields become null.
                            this.address.value =
                                object_.lastMessage?.address ?: "-"
                            this.lastMessageTime.value =
                                object_.lastMessage?.time
                            this.lastTimeInMove.value =
                                object_.lastMessage?.lastTimeInMove
                            this.distanceToday.value =
                                object_.lastMessage?.mileage
                            this.speed.value =
                                object_.lastMessage?.speed
                            this.hasReefer.value =
                                object_.reefer != null
                            // Rows appear in a fixed order: satellites, altitude, coordinates
                            // (flagged true), bearing, driver, phone, then one row for each sensor
                            // in message order.
                            val dataSensor = mutableListOf<ListItemSensor>()

                            val coord = getCoordString(object_.lastMessage?.position)
                            val alt = getAltString(object_.lastMessage?.position)

                            dataSensor.add(ListItemSensor(sensorTitleSats, object_.lastMessage?.sats?.toString() ?: "-"))
                            dataSensor.add(ListItemSensor(altTitleSats, alt))
                            dataSensor.add(ListItemSensor(coordTitleSats, coord, true))
                            dataSensor.add(ListItemSensor(bearingTitleSats, object_.lastMessage?.bearing?.toString() ?: "-"))
                            dataSensor.add(ListItemSensor(driverTitleSats, object_.driverName ?: "-"))
                            dataSensor.add(ListItemSensor(phoneTitleSats, object_.phone ?: "-"))

                            object_.lastMessage?.sensors?.forEach() { sensor ->
                                if (sensor.type == "temp") {
                                    // Temperature sensors are converted using the unit captured at
                                    // construction.
                                    val temp = Utils.convertTempr(this.useTemprUnit.value, sensor)
                                    dataSensor.add(temp)
                                } else {
                                    dataSensor.add(ListItemSensor(sensor.name, sensor.measure))
                                }
                            }

                            // The whole list is replaced on each emission rather than merged.
                            _dataSensor.value = dataSensor
                        }, { e ->
                            errorEvent.setValue(
                                e
                            )
                            // After an error the subscription ends, so this object gets no more
                            // updates until a different id is passed in.
                            logger.error(e.message)
                        })
            }
        }
    }

    /**
     * The previous update subscription is disposed first, so at most one exists at a time.
     */
    private fun startTimerUpdate(id: Long) {
        fetchDisposable.dispose()
        fetchDisposable = modelInstance
            .startUpdateUnit(
                id
            )
            .compose(WithProgress())
            .subscribe(
                {
                    // postValue can be called from any thread, and this callback is not moved to
                    // the main thread.
                    requestInProgress.postValue(false)
                },
                { e ->
                    logger.error(
                        e.message
                    )
                }
            )
    }

    /**
     * stopUpdateUnit is called even if no update was ever started, for example on the first
     * updateUnitTimer call.
     */
    private fun stopTimerUpdate() {
        fetchDisposable.dispose()
        modelInstance.stopUpdateUnit()
    }

    /**
     * Reads the distance unit from the profile on every call, unlike the useMile LiveData. For
     * example, an altitude of 100 m in mile mode is passed through meterToYard and formatted with
     * template_yard; a missing altitude gives "-".
     */
    private fun getAltString(position: Point?): String {
        val useMile = this.profileInstance.isMeasureDistanceMl
        val formatString: String =
            if (useMile) app.applicationContext.resources.getString(R.string.template_yard) else app.applicationContext.resources.getString(
                R.string.template_meter
            )

        val altValue = position?.alt
        return altValue?.let {
            if (useMile) {
                String.format(formatString, Utils.meterToYard(altValue.toFloat()))
            } else {
                String.format(formatString, altValue.toFloat())
            }
        } ?: "-"
    }

    /**
     * Each coordinate is formatted to six decimals with the default locale, so the decimal
     * separator may be a comma. A value of 55.7512345 gives "55.751235", and a missing position
     * gives "-; -".
     */
    private fun getCoordString(position: Point?): String {
        val lon: Double? = position?.lon
        val lat: Double? = position?.lat

        val latString: String = lat?.let {String.format("%.6f", lat)} ?: "-"
        val lonString: String = lon?.let {String.format("%.6f", lon)} ?: "-"

        return latString + "; " + lonString
    }

    /**
     * Besides disposing both subscriptions, this stops the unit update directly, because disposing
     * fetchDisposable alone does not call stopUpdateUnit.
     */
    override fun onCleared() {
        updateDisposable.dispose()
        fetchDisposable.dispose()
        modelInstance.stopUpdateUnit()
        super.onCleared()
    }
}
