/*
 * Keeps the start and end of a track request, defaulting to today from 00:00:00.000 to 23:59:59.
 * Date and time display templates are copied once from the profile repository. executeEnable
 * follows both dates, and executeCreateTrack validates the range, reporting failures through
 * errorEvent or signalling success through command.
 */
package net.quasanor.prometheus_mobile.ui.object_info.track_options

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import org.koin.core.KoinComponent
import org.koin.core.scope.Scope
import org.slf4j.LoggerFactory

class TrackOptionsViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {
    private val rootScope: Scope = this.getKoin().rootScope

    /**
     * Resolved lazily from the Koin root scope, so the first access in init fetches it.
     */
    private val profileData: ProfileDataRepository by lazy {
        rootScope.get(ProfileDataRepository::class, null, null)
    }

    val id = MutableLiveData<Long>().apply { value = -1 }

    val startDate = MutableLiveData<Calendar>()
    val endDate = MutableLiveData<Calendar>()

    val timeTemplate = MediatorLiveData<String>()
    val dateTemplate = MediatorLiveData<String>()

    val executeEnable: MediatorLiveData<Boolean>

    val command = SingleLiveData<Long>()

    companion object {
        private val logger = LoggerFactory.getLogger(TrackOptionsViewModel::class.java)
    }

    init {
        timeTemplate.value = profileData.timeFormatTemplate
        dateTemplate.value = profileData.dateFormatTemplate

        var time = Calendar.getInstance()
        time[Calendar.HOUR_OF_DAY] = 0
        time[Calendar.MINUTE] = 0
        time[Calendar.SECOND] = 0
        time[Calendar.MILLISECOND] = 0

        startDate.value = time

        // A new instance is needed because Calendar is mutable, and reusing it would make both
        // dates the same object. Milliseconds are not cleared, so the end keeps the current
        // millisecond, e.g. 23:59:59.437.
        time = Calendar.getInstance()
        time[Calendar.HOUR_OF_DAY] = 23
        time[Calendar.MINUTE] = 59
        time[Calendar.SECOND] = 59

        endDate.value = time

        // Assigned here after both dates already hold values, and recomputed whenever either date
        // changes; it is true only while both are non-null.
        executeEnable = MediatorLiveData<Boolean>().apply {
            addSource(startDate) {
                checkExecuteEnable()
            }

            addSource(endDate) {
                checkExecuteEnable()
            }
        }
    }

    private fun checkExecuteEnable() {
        with(executeEnable) {
            value = startDate.value != null && endDate.value != null
        }
    }

    /**
     * Equal times pass. A start of 10:00 with an end of 09:00 the same day fails with code 2, and
     * a missing date fails first with code 1.
     */
    fun executeCreateTrack() {
        if (startDate.value == null || endDate.value == null) {
            errorEvent.value = AppException(1, "Date should not be empty")

            return
        }

        if (startDate.value!!.timeInMillis > endDate.value!!.timeInMillis) {
            errorEvent.value = AppException(2, "Start date should not be grater than end time")

            return
        }

        // Emits the current Unix time in seconds, which makes each confirmation a distinct value.
        command.value = System.currentTimeMillis() / 1000
    }

    override fun onCleared() {
        super.onCleared()
    }
}
