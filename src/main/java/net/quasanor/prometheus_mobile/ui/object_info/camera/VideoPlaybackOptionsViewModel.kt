/*
 * Holds the time-interval form state for video playback. The start and end times default to the
 * whole current day, and the date and time templates come from the injected profile repository. A
 * mediator keeps executeEnable in step with both times, and executeDataRequest checks the interval
 * and then emits an error or a one-shot timestamp command.
 */
package net.quasanor.prometheus_mobile.ui.object_info.camera

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel
import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class VideoPlaybackOptionsViewModel: BaseViewModel(), TimeIntervalViewModel, KoinComponent {

    //region Fields
    private val profileData: ProfileDataRepository by getKoin().rootScope.inject()
    //endregion

    //region Observables
    val id: MutableLiveData<Long> = MutableLiveData()

    override val startTime: MutableLiveData<Calendar> = MutableLiveData()
    override val endTime: MutableLiveData<Calendar> = MutableLiveData()

    override val timeTemplate: MediatorLiveData<String> = MediatorLiveData()
    override val dateTemplate: MediatorLiveData<String> = MediatorLiveData()

    val executeEnable: MediatorLiveData<Boolean> = MediatorLiveData()
    //endregion

    //region Events
    val command: SingleLiveData<Long> = SingleLiveData()
    //endregion

    init {
        // Set to -1 at creation; this class never reads id again.
        id.value = -1
        timeTemplate.value = profileData.timeFormatTemplate
        dateTemplate.value = profileData.dateFormatTemplate

        // Today at midnight, with every field below the hour cleared to zero, in the default time
        // zone.
        startTime.value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Today at 23:59:59; the millisecond field is not cleared, so it carries the current
        // milliseconds.
        endTime.value = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        // Each source change re-runs the null check, as long as executeEnable is observed by an
        // active observer.
        executeEnable.addSource(startTime) { checkExecuteEnable() }
        executeEnable.addSource(endTime) { checkExecuteEnable() }
    }

    private fun checkExecuteEnable() {
        executeEnable.value = startTime.value != null && endTime.value != null
    }

    fun executeDataRequest() {
        if (startTime.value != null && endTime.value != null) {
            // Start later than end yields error code 2 and an early return; identical times are
            // allowed because the test uses >.
            if (startTime.value!!.timeInMillis > endTime.value!!.timeInMillis) {
                AppException(2, "Start date should not be grater than end time").also {
                    errorEvent.value = it
                }
                return
            }
            // Posts the present moment in epoch seconds, ignoring the selected range; for example,
            // 1,700,000,000,500 ms yields 1,700,000,000.
            Calendar.getInstance().timeInMillis.div(1000).apply {
                command.value = this
            }
        } else {
            // Both times are set in init, so this branch needs a caller to have cleared one; it
            // reports error code 1.
            AppException(1, "Date should not be empty").let { errorEvent.value = it }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        private val logger: Logger =
            LoggerFactory.getLogger(VideoPlaybackOptionsViewModel::class.java)
    }

}
