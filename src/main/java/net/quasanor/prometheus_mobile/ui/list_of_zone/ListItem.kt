/*
 * Holds one row of the zone list, either a group header with its object count or a single geozone,
 * and takes its id from whichever of the two it wraps.
 */
package net.quasanor.prometheus_mobile.ui.list_of_zone

import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort
import net.quasanor.prometheus.core_feature_zone.domain.entity.Group

class ListItem {
    var type: Int = PARENT_TYPE
    var unit: GeozoneShort? = null
        private set
    var id: Long? = null
    var expanded: Boolean = false
    var group: Group? = null
        private set
    var objectsCount: Int = 0
    var checked: Int = 0

    constructor(unit: GeozoneShort) {
        this.type = PARENT_TYPE
        // A row built from a zone always ends up as CHILD_TYPE, collapsed and with no group.
        this.type = CHILD_TYPE
        this.unit = unit
        this.id = unit.zoneId
        this.expanded = false
    }

    /**
     * Group rows stay PARENT_TYPE with a null unit, while expanded and checked keep their
     * defaults.
     */
    constructor(gr: Group, objectsCount: Int) {
        this.type = PARENT_TYPE
        this.group = gr
        this.id = gr.groupId
        this.objectsCount = objectsCount
    }

    companion object {

        val PARENT_TYPE = 0
        val CHILD_TYPE = 1
    }
}
