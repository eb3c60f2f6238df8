/*
 * Holds the options for the driving-quality analysis: a time interval that defaults to today, a
 * driver, and a maximum speed kept in UIPrefs. executeEnable is recomputed from the times and the
 * driver whenever any of them changes. executeRequest checks all options in order, posts the first
 * failure to errorEvent and otherwise sets command, which the screen observes to open the charts.
 * The date and time templates are read once from the profile repository.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import java.util.Calendar

import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.app.UIPrefs
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class DriverQualityOptionsViewModel(val app: Application) : BaseCtxViewModel(app), TimeIntervalViewModel,
    KoinComponent {
    private val profileData by inject<ProfileDataRepository>()

    private val _startTime: MutableLiveData<Calendar> = MutableLiveData()
    private val _endTime: MutableLiveData<Calendar> = MutableLiveData()

    override val timeTemplate: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        value = profileData.timeFormatTemplate
    }

    override val dateTemplate: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        value = profileData.dateFormatTemplate
    }

    /**
     * Starts from the stored preference; the observer in init writes every later positive value
     * back to it.
     */
    val maxSpeed: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = UIPrefs.drivingQualitySpeed
    }

    val driver: MutableLiveData<Driver> = MutableLiveData<Driver>().apply {
        // Id -1 marks that no driver is selected; checkExecuteEnable and executeRequest both treat
        // it as not ready.
        this.value = Driver(-1, "")
    }

    val executeEnable: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(startTime) { checkExecuteEnable() }
        addSource(endTime) { checkExecuteEnable() }
        addSource(driver) { checkExecuteEnable() }
    }

    override val startTime: MutableLiveData<Calendar>
        get() = _startTime

    override val endTime: MutableLiveData<Calendar>
        get() = _endTime

    init {
        // The default interval covers the current day. Start is 00:00:00.000 and end is 23:59:59,
        // with the milliseconds kept from the current moment, so a call at 14:05:12.345 gives an
        // end of 23:59:59.345.
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        startDate.set(Calendar.MILLISECOND, 0)
        _startTime.value = startDate

        val endDate = Calendar.getInstance()
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
        endDate.set(Calendar.SECOND, 59)
        this._endTime.value = endDate

        this.maxSpeed.observeForever {
            if (it != null && it > 0) {
                UIPrefs.drivingQualitySpeed = it
            }
        }
    }

    private fun checkExecuteEnable() {
        // Only the times and the driver are checked here; the speed is validated only in
        // executeRequest.
        val canExecute = startTime.value != null && endTime.value != null &&
                driver.value != null &&
                driver.value!!.id >= 0
        executeEnable.value = canExecute
    }

    val command: SingleLiveData<Long> = SingleLiveData()

    fun executeRequest() {

        // The checks run in this order and stop at the first failure, so each call posts at most
        // one error.
        if (startTime.value == null || endTime.value == null) {
            errorEvent.value = AppException(1, "Date should not be empty")
            return
        }
        if (startTime.value!!.timeInMillis > endTime.value!!.timeInMillis) {
            errorEvent.value =
                AppException(2, "Start date should not be grater than end time")
            return
        }
        if (driver.value == null || driver.value!!.id == -1L) {
            errorEvent.value = AppException(12, "Select driver")
            return
        }
        if (maxSpeed.value == null || maxSpeed.value!! <= 1) {
            errorEvent.value = AppException(13, "speed not correct")
            return
        }

        // Setting the value notifies the fragment, which launches the chart screen; the number
        // itself is not read there.
        command.value = System.currentTimeMillis() / 1000
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(DriverQualityOptionsViewModel::class.java)
    }
}
