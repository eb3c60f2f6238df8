/*
 * Room entity for the object_info table, which keeps per-object details under the same objectId
 * value that the objects table uses; message extras and refrigerator data are embedded as extra
 * columns of the same row.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lastMessageExtra adds time and sensors columns with no prefix, while every refrigerator column
 * gets the refrig prefix. refrigerator has no default value, so each construction must pass it,
 * even when it is null.
 */
@Entity(tableName = "object_info")
data class DBObjectInfo(
    @PrimaryKey
    var objectId: Long,
    var phone: String? = null,
    var driverId: Long? = null,
    var driverName: String? = null,
    var driverPhone: String? = null,
    var motoHoursInSec: Long = 0,
    var isFree: Boolean = true,
    var sensorsInfo: ArrayList<DBSensorInfo> = ArrayList(),
    var commandTemplates: ArrayList<DBCommandTemplate> = ArrayList(),
    var passengersInfo: ArrayList<DBPassengerInfo> = ArrayList(),
    @Embedded
    var lastMessageExtra: DBMessageExtra? = null,
    @Embedded(prefix = "refrig")
    var refrigerator: DBRefrigerator?
)
