/*
 * A row for a selectable sensor: toString returns its name for display, and checked can be
 * changed.
 */
package net.quasanor.prometheus_mobile.ui.analytic_charts.options

data class SensorListItem(val id: Long, val name: String, var checked: Boolean = false) {
    override fun toString(): String {
        return name
    }
}
