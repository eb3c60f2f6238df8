/*
 * Mutable zone record where zoneId defaults to 0 and every field except the two flags is nullable,
 * so shape data may be absent.
 */
package net.quasanor.prometheus.core_feature_zone.domain.entity

data class GeozoneFull(

    var zoneId: Long = 0,
    var name: String? = null,
    var descr: String? = null,
    var isStub: Boolean = false,

    var isSelected: Boolean = false,

    var points: List<Point>? = null,
    var radius: Float? = null,
    var maxPoint: Point? = null,
    var minPoint: Point? = null,

    var color: Int? = null

)
