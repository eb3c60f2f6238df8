/*
 * Contract for view models exposing the currently chosen object as writable live data shared by
 * observers.
 */
package net.quasanor.prometheus_mobile.ui.common

import androidx.lifecycle.MutableLiveData
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort

interface SelectedObjectViewModel {
  val selectedObject: MutableLiveData<ObjectShort>
}
