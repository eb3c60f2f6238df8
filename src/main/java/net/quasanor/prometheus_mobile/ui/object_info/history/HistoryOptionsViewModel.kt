package net.quasanor.prometheus_mobile.ui.object_info.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import org.slf4j.LoggerFactory

/**
 * Day strip of the chronology tab: the day picked (startDate, at 00:00) and today (currentDate).
 * Picking a day fires command; the tab then rebuilds the chronology for startDate..endDate.
 */
class HistoryOptionsViewModel(app: Application) : BaseCtxViewModel(app) {

    companion object {
        private val logger = LoggerFactory.getLogger(HistoryOptionsViewModel::class.java)
    }

    val currentDate = MutableLiveData<Calendar>().apply { value = dayStart(null) }

    val startDate = MutableLiveData<Calendar>().apply { value = dayStart(null) }

    /**
     * The value only acts as a trigger (epoch seconds); observers read the dates themselves.
     */
    val command = SingleLiveData<Long>()

    /**
     * The last second of the picked day.
     */
    val endDate: Calendar
        get() = (startDate.value!!.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
        }

    /**
     * A null date picks today.
     */
    fun actionSelectDay(date: Calendar?) {
        logger.debug("day selected: ${date?.time}")
        currentDate.value = dayStart(null)
        startDate.value = dayStart(date)
        command.value = System.currentTimeMillis() / 1000
    }

    private fun dayStart(date: Calendar?): Calendar = Calendar.getInstance().apply {
        if (date != null) {
            timeInMillis = date.timeInMillis
        }
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
