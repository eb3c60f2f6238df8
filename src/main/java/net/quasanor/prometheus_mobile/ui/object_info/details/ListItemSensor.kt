/*
 * Holds one sensor row as name and value text, with copying off by default.
 */
package net.quasanor.prometheus_mobile.ui.object_info.details

class ListItemSensor(val name: String?, val value: String?, val enableCopy: Boolean = false) {

    val id: Long? = null
    val measure: String? = null
}
