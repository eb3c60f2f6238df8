/*
 * Room type converters that store DeviceType, DeviceStatus and VideoType as their integer value
 * field and turn stored integers back into enums.
 */
package net.quasanor.prometheus.core_feature_video.data.db

import androidx.room.TypeConverter

import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType

class Converters {
    @TypeConverter
    fun fromEnum(value: DeviceType): Int {
        return value.value
    }

    /**
     * An integer matching no enum value loads as UNDEFINED instead of failing the read.
     */
    @TypeConverter
    fun toEnum(value: Int): DeviceType =
            DeviceType.values().firstOrNull { it.value == value } ?: DeviceType.UNDEFINED
    @TypeConverter
    fun fromEnumDS(value: DeviceStatus): Int {
        return value.value
    }

    @TypeConverter
    fun toEnumDS(value: Int): DeviceStatus =
            DeviceStatus.values().firstOrNull { it.value == value } ?: DeviceStatus.UNDEFINED

    @TypeConverter
    fun fromEnumVT(value: VideoType): Int {
        return value.value
    }

    /**
     * Unlike the other readers, this uses a fixed code table rather than searching values(), so it
     * agrees with fromEnumVT only while each VideoType's value equals the number listed here. -1
     * and any unlisted code give UNDEFINED.
     */
    @TypeConverter
    fun toEnumVT(value: Int): VideoType =
            when(value) {
                -1 -> VideoType.UNDEFINED
                0 -> VideoType.HLS
                1 -> VideoType.DASH
                2 -> VideoType.FLV
                3 -> VideoType.JPG
                4 -> VideoType.DD
                else -> VideoType.UNDEFINED
            }

}
