package net.quasanor.prometheus.core_feature_zone.data.db.entity

/**
 * Stored area of one zone. maxPoint and minPoint are the corners of the bounding box of region.
 * color is a packed RGB int.
 */
data class DBZoneArea (
    val zoneId:Long,
    var region: ArrayList<DBPoint>,
    var radius: Double? = null,
    var maxPoint: DBPoint? = null,
    var minPoint: DBPoint? = null,
    var color: Int? = null
)
