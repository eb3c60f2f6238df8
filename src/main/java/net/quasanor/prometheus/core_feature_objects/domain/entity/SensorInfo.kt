package net.quasanor.prometheus.core_feature_objects.domain.entity

/**
 * A sensor the unit reports (its description, not a reading); measure may be null.
 */
data class SensorInfo(
    val id: Long,
    val name: String,
    val key: String,
    val measure: String?
)
