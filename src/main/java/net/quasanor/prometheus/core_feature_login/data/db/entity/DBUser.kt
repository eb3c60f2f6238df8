/*
 * Maps one row of the users table, with contact details, unit choices and display templates.
 */
package net.quasanor.prometheus.core_feature_login.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
data class DBUser(

        @PrimaryKey val id: Long,

        var name: String = "",

        var phone: String? = null,

        var mail: String? = null,

        var distanceUnitsMi: Boolean = false,
        var speedUnitsMph: Boolean = false,
        var temprUnits: Int = 0,

        var timeTemplate: String,
        var dateTemplate: String,

        @ColumnInfo(name = "video_time_limit")
        val videoTimeLimit: Int?,

        var balance: String? = null
)
