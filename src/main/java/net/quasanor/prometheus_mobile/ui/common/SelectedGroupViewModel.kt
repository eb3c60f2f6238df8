/*
 * Contract for view models exposing the currently selected object group as writable live data.
 */
package net.quasanor.prometheus_mobile.ui.common

import androidx.lifecycle.MutableLiveData
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group

interface SelectedGroupViewModel {
  val selectedObjectGroup: MutableLiveData<Group>
}
