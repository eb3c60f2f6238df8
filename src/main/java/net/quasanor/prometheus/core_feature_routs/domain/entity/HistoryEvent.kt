/*
 * Describes one history entry, either movement or parking, with mutable timing, mileage, top
 * speed, address and point index bounds.
 */
package net.quasanor.prometheus.core_feature_routs.domain.entity

data class HistoryEvent(
    val id: Long,
    val type: ItemType,
    var startTime: Long,
    var duration: Long,
    var mileage: Float,
    var maxSpeed: Int,
    var address: String,
    var startPointIndex: Int,
    var endPointIndex: Int
) {
    enum class ItemType { MOVEMENT, PARKING }
}
