/*
 * Holds a zone row and its area row together, both embedded as flat columns.
 */
package net.quasanor.prometheus.core_feature_zone.data.db.entity

import androidx.room.Embedded

data class DBZoneWithArea (
        @Embedded val zone: DBZone,
        @Embedded val area: DBZoneArea)
