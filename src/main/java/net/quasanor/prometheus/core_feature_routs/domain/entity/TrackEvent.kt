/*
 * Holds one movement or parking segment of a track: its start time, duration, mileage, top speed,
 * address and covered point index range.
 */
package net.quasanor.prometheus.core_feature_routs.domain.entity

data class TrackEvent(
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
    enum class ItemType {
        MOVEMENT,
        PARKING
    }
}
