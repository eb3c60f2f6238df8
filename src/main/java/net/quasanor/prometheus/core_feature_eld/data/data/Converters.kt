/*
 * Lets Room store EldState as an integer column: writing keeps the enum ordinal, while reading
 * maps -1 to 3 onto named states and any other number to UNDEFINED.
 */
package net.quasanor.prometheus.core_feature_eld.data.data

import androidx.room.TypeConverter
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState

internal class Converters {

    @TypeConverter
    fun fromEnum(value: EldState): Int {
        return value.ordinal
    }

    @TypeConverter
    fun toEnum(value: Int): EldState {
        return when(value) {
            -1 -> EldState.UNDEFINED
            0 -> EldState.OFF_DUTY
            1 -> EldState.SLEEPER_BERTH
            2 -> EldState.DRIVING
            3 -> EldState.NOT_DRIVING
            else -> EldState.UNDEFINED
        }
    }
}
