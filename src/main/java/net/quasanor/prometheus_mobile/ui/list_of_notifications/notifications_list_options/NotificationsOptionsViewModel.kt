/*
 * Holds the time range for the notification request and checks it before telling the fragment to
 * run the request. The range starts as today from midnight to 23:59:59. executeEnable is
 * recomputed whenever either time changes. executeNotificationRequest sends an AppException
 * through errorEvent, or emits the current time in seconds through command. The date and time
 * display templates come from the profile repository.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import java.util.Calendar

import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class NotificationsOptionsViewModel constructor(val app: Application) : BaseCtxViewModel(app),
    TimeIntervalViewModel, KoinComponent {

    companion object {
        private val logger = LoggerFactory.getLogger(NotificationsOptionsViewModel::class.java)
    }

    /**
     * Koin resolves this lazily on first access, which happens in the timeTemplate initializer.
     */
    private val profileData by inject<ProfileDataRepository>()

    val id: MutableLiveData<Long> = MutableLiveData<Long>().apply {
        value = -1L
    }

    private val _startTime = MutableLiveData<Calendar>()

    private val _endTime = MutableLiveData<Calendar>()

    override val timeTemplate = MediatorLiveData<String>().apply {
        value = profileData.timeFormatTemplate
    }

    override val dateTemplate = MediatorLiveData<String>().apply {
        value = profileData.dateFormatTemplate
    }

    init {
        // This sets today at 00:00:00.000 in the default time zone.
        _startTime.value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Milliseconds are not cleared here, so the end falls between 23:59:59.000 and
        // 23:59:59.999.
        _endTime.value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    /**
     * The init block has already run, so both sources hold values and the mediator computes true
     * when it becomes active.
     */
    val executeEnable = MediatorLiveData<Boolean>().apply {
        addSource(_startTime) {
            checkExecuteEnable()
        }
        addSource(_endTime) {
            checkExecuteEnable()
        }
    }

    val command = SingleLiveData<Long>()

    /**
     * These return the private backing objects, so writes through two-way binding reach the
     * executeEnable sources.
     */
    override val startTime: MutableLiveData<Calendar>
        get() = _startTime

    override val endTime: MutableLiveData<Calendar>
        get() = _endTime

    private fun checkExecuteEnable() {
        // This only checks that both times are present. The order of the times is checked in
        // executeNotificationRequest.
        executeEnable.value = (_startTime.value != null && _endTime.value != null)
    }

    fun executeNotificationRequest() {
        when {
            _startTime.value == null || _endTime.value == null -> errorEvent.value = AppException(
                1,
                "Date should not be empty"
            )

            // Equal times pass. A start of 10:00 and an end of 09:00 on the same day gives error
            // code 2.
            _startTime.value!!.timeInMillis > _endTime.value!!.timeInMillis -> errorEvent.value =
                AppException(2, "Start date should not be grater than end time")
            else -> command.value = System.currentTimeMillis() / 1000
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
