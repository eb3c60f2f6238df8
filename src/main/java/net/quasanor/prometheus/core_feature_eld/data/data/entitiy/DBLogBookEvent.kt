/*
 * Room row in table logBookEvent, keyed by an eventId string, recording when a driver entered a
 * duty status.
 */
package net.quasanor.prometheus.core_feature_eld.data.data.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState

@Entity(tableName = "logBookEvent")
data class DBLogBookEvent(
    @PrimaryKey
    val eventId: String,
    val driverId: Long,
    val time: Long,
    val status: EldState,
)
