/*
 * Converts a DBUser row into the domain User by copying fields across and decoding the stored
 * integer temperature code back into a TemperatureUnit. It reverses the codes that DTO_DB_Mapper
 * writes.
 */
package net.quasanor.prometheus.core_feature_login.data.mappers

import net.quasanor.prometheus.core_feature_login.data.db.entity.DBUser
import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit
import net.quasanor.prometheus.core_feature_login.domain.entity.User

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Db_Entity_Mapper {
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(Db_Entity_Mapper::class.java)

        @JvmStatic
        fun map(source: DBUser): User {
            return User(source.id,
                    source.name,
                    source.phone,
                    source.mail,
                    source.balance,
                    source.distanceUnitsMi,
                    source.speedUnitsMph,
                    temperatureUnit = mapTemprUnit(source.temprUnits),
                    timeTemplate = source.timeTemplate,
                    dateTemplate = source.dateTemplate,
                    videoTimeLimit = source.videoTimeLimit ?: User.DEFAULT_VIDEO_TIME
            )
        }


        @JvmStatic
        fun mapTemprUnit(source: Int): TemperatureUnit {
            // Any code outside 0 to 2, for example 5 or -1, decodes to C, matching how
            // DTO_DB_Mapper maps unknown text to 0.
            return when (source) {
                0 -> TemperatureUnit.C
                1 -> TemperatureUnit.F
                2 -> TemperatureUnit.K
                else -> TemperatureUnit.C
            }
        }

    }

}
