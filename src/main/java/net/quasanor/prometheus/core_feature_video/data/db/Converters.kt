package net.quasanor.prometheus.core_feature_video.data.db

import androidx.room.TypeConverter

import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceStatus
import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType

/**
 * Enums are stored as their Int value. An Int that matches no constant reads back as UNDEFINED
 * instead of throwing.
 */
class Converters {
    @TypeConverter
    fun fromEnum(value: DeviceType): Int {
        return value.value
    }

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

    @TypeConverter
    fun toEnumVT(value: Int): VideoType =
            VideoType.values().firstOrNull { it.value == value } ?: VideoType.UNDEFINED

}
