/*
 * Models one row of an expandable object list: either a group header built from a Group with its
 * object count, or a child row built from an ObjectShort.
 */
package net.quasanor.prometheus_mobile.ui.common

import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort

class ListItemObject {
  /**
   * Set by the constructor that runs: PARENT_TYPE (0) for a group row, CHILD_TYPE (1) for an
   * object row; only group or only unit is then non-null.
   */
  var type = 0
  var group: Group? = null
    private set
  /**
   * Takes groupId for a group row and objectId for an object row.
   */
  var id: Long?
  var checked = 0
  var objectsCount = 0
  var unit: ObjectShort? = null
    private set
  var expanded: Boolean = false

  constructor(gr: Group, objectsCount: Int) {
    type = PARENT_TYPE
    group = gr
    id = gr.groupId
    this.objectsCount = objectsCount
  }

  constructor(unit: ObjectShort) {
    type = PARENT_TYPE
    type = CHILD_TYPE
    this.unit = unit
    id = unit.objectId
    expanded = false
  }

  companion object {
    val PARENT_TYPE = 0
    val CHILD_TYPE = 1
  }
}
