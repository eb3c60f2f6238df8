/*
 * Holds the screen state for one object's reefer unit: onObjectChanged subscribes to
 * ObjectsUseCase.getObject, and each emitted object fills the LiveData fields and the sensor list,
 * with temperatures converted into the unit read from the profile. The set-point, defrost and PTI
 * actions send a ReeferCommand for the current id. Each action keeps its button disabled while its
 * command is pending. Pending commands share one CompositeDisposable, which is cleared when the
 * object changes and disposed in onCleared. The command buttons start disabled and are enabled
 * only after a loaded object has a reefer, so onObjectChanged is meant to run before any action.
 */
package net.quasanor.prometheus_mobile.ui.object_info.reefer

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import net.quasanor.prometheus.core_feature_common.domain.MeasureConverter
import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.entity.ReeferCommand
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

/**
 * KoinComponent is what lets the by inject() delegates below resolve the use case and the profile
 * repository.
 */
class ReeferViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    /**
     * The titles are resolved once, at construction, from the application resources, so they keep
     * the locale that was active at that moment.
     */
    val titleReeferCycle = app.applicationContext.resources.getString(R.string.reefer_cycle_on)
    val titleReeferHighSpeed = app.applicationContext.resources.getString(R.string.reefer_h_speed_on)
    val titleReeferMode = app.applicationContext.resources.getString(R.string.reefer_mode)
    val titleReeferVoltage = app.applicationContext.resources.getString(R.string.reefer_voltage)
    val titleReeferExtTempr = app.applicationContext.resources.getString(R.string.reefer_ext_tempr)
    val titleReeferAirSupply = app.applicationContext.resources.getString(R.string.reefer_air_sp_tempr)
    val titleReeferAirReturn = app.applicationContext.resources.getString(R.string.reefer_air_rt_tempr)
    val titleReeferEvaporationCoilTempr = app.applicationContext.resources.getString(R.string.reefer_evap_coil_tempr)

    /**
     * Starts as an empty disposable so that the first dispose() in onObjectChanged or onCleared
     * has something harmless to act on.
     */
    private var updateDisposable: Disposable = Disposables.empty()
    /**
     * Holds every pending command subscription, so one clear() or dispose() reaches all of them at
     * once.
     */
    private var commandsDisposable: CompositeDisposable = CompositeDisposable()
    private val modelInstance: ObjectsUseCase by inject()
    private val profileInstance: ProfileDataRepository by inject()

    /**
     * -1 marks that no object is loaded yet, so the first onObjectChanged call with any real id
     * differs from it and triggers a load.
     */
    val id = MutableLiveData<Long>().apply { value = -1L }

    val temperature = MutableLiveData<String>().apply { value = "" }
    val tMeasure = MutableLiveData<String>().apply { value = "°C" }
    val temperatureSetPoint = MutableLiveData<Float?>().apply { value = null }
    val temperatureSetPointString = MutableLiveData<String>().apply { value = "" }
    val fuelLevel = MutableLiveData<Float>().apply { value = 0f }
    val alarmTriggered = MutableLiveData<Boolean>().apply { value = false }
    val alarmCode = MutableLiveData<String>().apply { value = "" }
    /**
     * The unit is read from the profile only once, when the view model is built, and all
     * conversions below use this value.
     */
    val useTemprUnit = MutableLiveData<TemperatureUnit>().apply { value = profileInstance.isMeasureTemperature }

    // Progress
    val childProgress = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * childProgress is declared above this field, so it already exists when addSource runs. A
     * source that is still null at that point would make addSource fail.
     */
    val progress = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(requestInProgress) { checkProgressBar() }
        addSource(childProgress) { checkProgressBar() }
    }


    /**
     * A null value counts as false, so progress is true only when at least one source explicitly
     * holds true.
     */
    private fun checkProgressBar() {
        progress.value = (childProgress.value == true) || (requestInProgress.value == true)
    }

    // Data from API
    private val _dataSensor = MutableLiveData<List<ListItemSensor>>().apply { value = ArrayList() }
    val dataSensor: LiveData<List<ListItemSensor>> = _dataSensor

    //** Commands
    val btnSetTmprEnable = MutableLiveData<Boolean>().apply { value = false }
    val btnDefrostEnable = MutableLiveData<Boolean>().apply { value = false }
    val btnPTIEnable = MutableLiveData<Boolean>().apply { value = false }

    /**
     * The value arrives in the display unit. Example with unit C: the entered value is compared
     * with the limits unchanged and, if it lies in range, is sent with TEMPR_C.
     */
    fun actionSetPoint(value: Float) {
        logger.debug("refeer value: $value")

        // The limits are checked on the value converted back from the display unit; a value out of
        // range is not sent. The command below carries the value as entered, tagged with the
        // display unit code.
        if (getTemprConvertedUnitBack(value) < ReeferCommand.SETPOINT_TEMPR_MIN ||
            getTemprConvertedUnitBack(value) > ReeferCommand.SETPOINT_TEMPR_MAX) {
            // setValue is used here because this check runs synchronously on the caller's thread,
            // before any Rx work starts.
            errorEvent.value = AppException(60, "value out of range")
            return
        }

        // The command is skipped only when id holds null. Otherwise the current id is used both as
        // the target and inside the command.
        id.value?.let { id ->
            commandsDisposable.add(modelInstance.executeReeferCommand(
                                  id,
                                  ReeferCommand(id,
                                                ReeferCommand.SET_TEMPERATURE,
                                                value,
                                                getReeferCommandUnit()))
                             .observeOn(AndroidSchedulers.mainThread())
                             .doOnSubscribe {
                                 // The button stays disabled from subscription until success,
                                 // error or disposal re-enables it.
                                 btnSetTmprEnable.value = false
                             }
                             .doOnDispose {
                                 // Runs when the subscription is disposed, as onObjectChanged's
                                 // clear() and onCleared do, and reports error code 61.
                                 errorEvent.value = AppException(61, "Command cancelled")
                                 btnSetTmprEnable.value = true
                             }
                             .doOnError {
                                 btnSetTmprEnable.value = true
                             }
                             .doOnSuccess{
                                 btnSetTmprEnable.value = true
                             }
                             .subscribe(
                                     { _ -> },
                                     {
                                         logger.error(it.message)
                                         // postValue delivers the error to errorEvent observers
                                         // asynchronously, after the button has already been
                                         // re-enabled in doOnError.
                                         errorEvent.postValue(it)
                                     })
            )
        }
    }

    /**
     * Same flow as actionSetPoint, with no value, no range check and no unit, and tied to
     * btnDefrostEnable.
     */
    fun actionStartDefrost() {
        id.value?.let { id ->
            commandsDisposable.add(modelInstance.executeReeferCommand(
                                  id,
                             ReeferCommand(id,
                                           ReeferCommand.START_DEFROST))
                             .observeOn(AndroidSchedulers.mainThread())
                             .doOnSubscribe {
                                 btnDefrostEnable.value = false
                             }
                             .doOnDispose {
                                 errorEvent.value = AppException(61, "Command cancelled")
                                 btnDefrostEnable.value = true
                             }
                             .doOnError {
                                 btnDefrostEnable.value = true
                             }
                             .doOnSuccess{
                                 btnDefrostEnable.value = true
                             }
                             .subscribe(
                                     { _ -> },
                                     {
                                         logger.error(it.message)
                                         errorEvent.postValue(it)
                                     })
            )
        }
    }

    /**
     * Same flow as actionStartDefrost, but it sends START_PTI and drives btnPTIEnable.
     */
    fun actionStartPTI() {
        id.value?.let { id ->
            commandsDisposable.add(modelInstance.executeReeferCommand(
                                  id,
                             ReeferCommand(id,
                                           ReeferCommand.START_PTI))
                             .observeOn(AndroidSchedulers.mainThread())
                             .doOnSubscribe {
                                 btnPTIEnable.value = false
                             }
                             .doOnDispose {
                                 errorEvent.value = AppException(61, "Command cancelled")
                                 btnPTIEnable.value = true
                             }
                             .doOnError {
                                 btnPTIEnable.value = true
                             }
                             .doOnSuccess{
                                 btnPTIEnable.value = true
                             }
                             .subscribe(
                                     { _ -> },
                                     {
                                         logger.error(it.message)
                                         errorEvent.postValue(it)
                                     })
            )
        }
    }

    fun onObjectChanged(objectId: Long) {

        // Calling again with the id that is already loaded does nothing, so the running update
        // subscription and any pending commands survive.
        if (id.value == null || id.value != objectId) {
            // Reset update
            updateDisposable.dispose()
            // clear() fires each pending command's doOnDispose, which re-enables its button. That
            // is why the three buttons are reset to false only after this line.
            commandsDisposable.clear()

            btnPTIEnable.value = false
            btnDefrostEnable.value = false
            btnSetTmprEnable.value = false

            // Save object id
            id.value = objectId

            // An id of zero or less is stored but loads nothing. The other fields keep whatever
            // values they held before.
            if (objectId > 0) {
                // Load new data
                updateDisposable = modelInstance.getObject(objectId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { vehicle ->
                            when (vehicle.reefer) {
                                // The command buttons follow whether the latest object has a
                                // reefer, and every emission sets them again.
                                null -> {
                                    btnPTIEnable.value = false
                                    btnDefrostEnable.value = false
                                    btnSetTmprEnable.value = false
                                }
                                else -> {
                                    btnPTIEnable.value = true
                                    btnDefrostEnable.value = true
                                    btnSetTmprEnable.value = true
                                }
                            }

                            // The leading space makes the unit ready to append, for example "4.0"
                            // plus " °C". tMeasure therefore also gets the space, unlike its
                            // initial "°C".
                            val tUnit = " " + getTemprUnit()

                            // Temperature
                            temperature.value = getTemprString(vehicle.reefer?.returnAirTempr)
                            // This is the numeric set point in the display unit, which is null
                            // when there is no reefer or no set point. The line below is its
                            // formatted text.
                            temperatureSetPoint.value = getTemprConvertedUnit(vehicle.reefer?.temperatureSetpoint)
                            temperatureSetPointString.value = getTemprString(vehicle.reefer?.temperatureSetpoint)+ tUnit
                            tMeasure.value = tUnit

                            fuelLevel.value = vehicle.reefer?.fuelLevel ?: 0f

                            // This becomes null, not false, when there is no reefer or no alarm
                            // string. An empty alarm string gives false.
                            alarmTriggered.value = vehicle.reefer?.alarm?.isNotEmpty()
                            alarmCode.value = vehicle.reefer?.alarm ?: ""

                            // The rows are always the same seven, in this fixed order. A missing
                            // reefer shows "-" values followed by the unit suffix.
                            val list = ArrayList<ListItemSensor>().apply {
                                add(ListItemSensor(titleReeferCycle, getSwitchString(vehicle.reefer?.onCycle)))
                                add(ListItemSensor(titleReeferHighSpeed, getSwitchString(vehicle.reefer?.highSpeed)))
                                add(ListItemSensor(titleReeferMode, getModeString(vehicle.reefer?.mode)))
                                add(ListItemSensor(titleReeferVoltage, getFloatString(vehicle.reefer?.voltage)))
                                add(ListItemSensor(titleReeferExtTempr, getTemprString(vehicle.reefer?.temperature) + tUnit))
                                add(ListItemSensor(titleReeferAirSupply, getTemprString(vehicle.reefer?.supplyAirTempr) + tUnit))
                                add(ListItemSensor(titleReeferEvaporationCoilTempr, getTemprString(vehicle.reefer?.evaporationCoilTempr) + tUnit))
                            }
                            _dataSensor.value = list
                        },
                        {
                            errorEvent.value = it
                            logger.error(it.message)
                        })
            }
        }
    }

    /**
     * Converts from the stored value into the display unit, falling back to C when the unit is
     * null, and formats it with one decimal in the default locale. Example: 12 gives "12.0" for C.
     * A null input gives "-".
     */
    private fun getTemprString(data: Float?): String {
        data?.let {
            return String.format("%.1f", when(useTemprUnit.value ?: TemperatureUnit.C) {
                TemperatureUnit.C -> data
                TemperatureUnit.F -> MeasureConverter.temprToF(data)
                TemperatureUnit.K -> MeasureConverter.temprToK(data)
            })
        } ?: return "-"
    }

    /**
     * This is the same conversion as getTemprString without formatting, so the set point can be
     * edited as a number.
     */
    private fun getTemprConvertedUnit(data: Float?): Float? {
        data?.let {
            return when(useTemprUnit.value ?: TemperatureUnit.C) {
                TemperatureUnit.C -> data
                TemperatureUnit.F -> MeasureConverter.temprToF(data)
                TemperatureUnit.K -> MeasureConverter.temprToK(data)
            }
        } ?: return null
    }

    /**
     * This is the inverse conversion, from the display unit back to the stored scale. It is used
     * only for the range check in actionSetPoint.
     */
    private fun getTemprConvertedUnitBack(data: Float): Float {
        return when(useTemprUnit.value ?: TemperatureUnit.C) {
            TemperatureUnit.C -> data
            TemperatureUnit.F -> MeasureConverter.temprFromF(data)
            TemperatureUnit.K -> MeasureConverter.temprFromK(data)
        }
    }

    /**
     * Only Celsius carries the degree sign, so F and K are shown as bare letters.
     */
    private fun getTemprUnit(): String {
        return when(useTemprUnit.value ?: TemperatureUnit.C) {
            TemperatureUnit.C -> "°C"
            TemperatureUnit.F -> "F"
            TemperatureUnit.K -> "K"
        }
    }

    /**
     * Formats the voltage like a temperature, with one decimal and the default locale. A null
     * input gives "-".
     */
    private fun getFloatString(data: Float?): String {
        data?.let {
            return String.format("%.1f", data)
        } ?: return "-"
    }

    /**
     * Codes 0 to 6 map to named modes and any other code maps to the undefined-mode text. A null
     * mode gives "-".
     */
    private fun getModeString(data: Int?): String {
        data?.let {
            val id = when (data) {
                0 -> R.string.reefer_mode_power_off
                1 -> R.string.reefer_mode_cooling
                2 -> R.string.reefer_mode_heating
                3 -> R.string.reefer_mode_defrost
                4 -> R.string.reefer_mode_reserved
                5 -> R.string.reefer_mode_pretrip
                6 -> R.string.reefer_mode_idle
                else -> R.string.reefer_mode_undef
            }
            return app.applicationContext.resources.getString(id)
        }?: return "-"
    }

    /**
     * A null switch state gives "-", while true and false map to the on and off texts.
     */
    private fun getSwitchString(data: Boolean?): String {
        data?.let {
            val id = when (data) {
                true -> R.string.reefer_state_on
                false -> R.string.reefer_state_off
            }
            return app.applicationContext.resources.getString(id)
        }?: return "-"
    }

    /**
     * Tags a set-point command with the unit the entered value is in, using the same C fallback as
     * the conversions.
     */
    private fun getReeferCommandUnit() : String {
        return when(useTemprUnit.value ?: TemperatureUnit.C) {
            TemperatureUnit.C -> ReeferCommand.TEMPR_C
            TemperatureUnit.F -> ReeferCommand.TEMPR_F
            TemperatureUnit.K -> ReeferCommand.TEMPR_K
        }
    }

    /**
     * dispose(), unlike clear(), also makes the composite dispose any command added later straight
     * away, so nothing outlives the view model.
     */
    override fun onCleared() {
        updateDisposable.dispose()
        commandsDisposable.dispose()

        super.onCleared()
    }

    companion object {
        /**
         * A single logger is shared by every instance of this view model.
         */
        private val logger = LoggerFactory.getLogger(ReeferViewModel::class.java)
    }

}
