/*
 * Room row holding a zone's geometry, keyed by zone id: point list, optional radius, bounding
 * corners and color.
 */
package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DBZoneArea (
    @PrimaryKey
    val zoneId:Long,
    var region: ArrayList<DBPoint>,
    var radius: Double? = null,
    var maxPoint: DBPoint? = null,
    var minPoint: DBPoint? = null,
    var color: Int? = null
)
