/*
 * Holds one row of a two-level zone list: a parent row made from a group and its object count, or
 * a child row made from a zone under a group.
 */
package net.quasanor.prometheus_mobile.ui.select_zone

import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group

class ListItem {
  var group: Group? = null
    private set

  var unit: GeozoneShort? = null
    private set

  var type = PARENT_TYPE
  var id: Long? = null
  var groupId: Long? = null
  var expanded = false
  var objectsCount = 0
  var checked = 0

  constructor(gr: Group, objectsCount: Int) {
      group = gr
      id = gr.groupId
      this.objectsCount = objectsCount
  }

  /**
   * Child rows keep the owning group's id in groupId; parent rows leave groupId null and put the
   * group's own id in id.
   */
  constructor(unit: GeozoneShort, groupId: Long) {
      type = CHILD_TYPE
      this.unit = unit
      id = unit.zoneId
      this.groupId = groupId
      expanded = false
  }

  companion object {
      val PARENT_TYPE = 0
      val CHILD_TYPE = 1
  }
}
