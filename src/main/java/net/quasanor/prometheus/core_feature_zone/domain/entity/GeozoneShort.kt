package net.quasanor.prometheus.core_feature_zone.domain.entity

/**
 * geozone
 */
data class GeozoneShort(
    var zoneId: Long = 0,
    var name: String? = null,
    var descr: String? = null,
    var isStub: Boolean = false,

    var isSelected: Boolean = false,

    var maxSpeed: Float? = null
)
