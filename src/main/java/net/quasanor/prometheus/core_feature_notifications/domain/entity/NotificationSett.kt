/*
 * Holds one notification rule's editable settings. Every field except id is mutable, and because
 * this is a data class, changing a field also changes its equality and hash code.
 */
package net.quasanor.prometheus.core_feature_notifications.domain.entity

data class NotificationSett(
    val id: Long,
    var name: String,
    var typeOfEvent: Int = TYPE_UNDEFINED,
    var action: Int = ACTION_ONLINE,
    var idUnits: ArrayList<Long>? = null,
    var geozoneId: Long? = null,
    var textMessage: String? = null,
    var isForGroup: Boolean = false
) {
    companion object {
        const val TYPE_UNDEFINED = -1
        const val TYPE_IN = 2
        const val TYPE_IN_OUT = 15
        const val TYPE_OUT = 3
        const val ACTION_ONLINE = 3
    }
}
