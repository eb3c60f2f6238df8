package net.quasanor.prometheus.core_feature_objects.data.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

//точка с координатами и временем
@Entity(tableName = "message")
@Keep
data class DBMessage(
    @PrimaryKey
    var time: Long = 0L,
    @Embedded
    var position: DBPoint = DBPoint(),
    @ColumnInfo(name = "speed")
    var speed: Int = 0,
    @ColumnInfo(name = "mileage")
    var mileage: Float? = 0f,
    @ColumnInfo(name = "course")
    var course: Int = 0,
    @ColumnInfo(name = "lastTimeInMove")
    var lastTimeInMove: Long = 0L,
    @ColumnInfo(name = "sats")
    var sats: Int = 0,
    @ColumnInfo(name = "address")
    var address: String = "",
    @ColumnInfo(name = "ignition")
    var ignition: Boolean = false,
    @ColumnInfo(name = "isLocValid")
    var isLocValid: Boolean = true
)
