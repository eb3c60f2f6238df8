/*
 * Contract for view models holding an editable start and end time, plus date and time template
 * strings.
 */
package net.quasanor.prometheus_mobile.ui.common

import androidx.lifecycle.MutableLiveData
import java.util.Calendar

interface TimeIntervalViewModel {
  val startTime: MutableLiveData<Calendar>
  val endTime: MutableLiveData<Calendar>
  val dateTemplate: MutableLiveData<String>
  val timeTemplate: MutableLiveData<String>
}
