/*
 * Converts network response DTOs into domain entities through overloaded map functions on a
 * companion object, which @JvmStatic exposes as Java statics. The map for DtoDriverQualityResult
 * calls the nested overloads, and these call the list helpers for arrays, so one call converts the
 * whole tree. Values are copied field by field without conversion. A null array becomes an empty
 * list instead of null.
 */
package net.quasanor.prometheus.core_feature_analytics.data.mappers

import net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce.DtoDriver
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce.DtoDriverQualityResult
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce.DtoGraphData
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus.core_feature_analytics.domain.entity.GraphData

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Suppress("unused")
internal class DTO_Entity_Mapper {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(DTO_Entity_Mapper::class.java)

        /**
         * Pairs the DTO time and value into a GraphData as they arrive, with no sorting or length
         * check here.
         */
        @JvmStatic
        fun map(source: DtoGraphData): GraphData {
            return GraphData(
                source.time,
                source.value
            )
        }

        /**
         * Keeps the server's order. A null array yields an empty list, so callers never receive
         * null.
         */
        @JvmStatic
        fun map(items: Array<DtoDriver>?): List<Driver> {
            val res = mutableListOf<Driver>()
            items?.forEach {
                res.add(map(it))
            }
            return res
        }

        @JvmStatic
        fun map(source: DtoDriver): Driver {
            return Driver(
                source.id,
                source.name
            )
        }

        /**
         * Both helpers are named mapRanges, so the one that handles speedBehavior and the one that
         * handles violation are chosen at compile time from each DTO field's array element type.
         */
        @JvmStatic
        fun map(source: DtoDriverQualityResult): DriverQualityResult {
            return DriverQualityResult(
                source.driverId,
                source.driverName,
                map(source.quality),
                map(source.violationStatistics),
                mapRanges(source.speedBehavior),
                map(source.statistics),
                mapRanges(source.violation)
            )
        }

        /**
         * The DTO field ranking is stored as the entity field ranking. The three shares are copied
         * unchanged.
         */
        @JvmStatic
        fun map(source: DtoDriverQualityResult.DtoQuality): DriverQualityResult.Quality {
            return DriverQualityResult.Quality(
                source.ranking,
                source.efficiently,
                source.medium,
                source.inefficiently
            )
        }

        @JvmStatic
        fun map(source: DtoDriverQualityResult.DtoViolationStatistics): DriverQualityResult.ViolationStatistics {
            return DriverQualityResult.ViolationStatistics(
                source.speeding,
                source.acceleration,
                source.braking,
                source.turns,
                source.adas,
                source.other
            )
        }

        /**
         * timeIdle is an array of range rows, so it goes through mapRanges and becomes a list of
         * StatisticRange, like the speed ranges.
         */
        @JvmStatic
        fun map(source: DtoDriverQualityResult.DtoStatistics): DriverQualityResult.Statistics {
            return DriverQualityResult.Statistics(
                source.timeInMotion,
                source.mileage,
                source.aggressive,
                source.dayDriving,
                source.dangerous,
                source.maxSpeed,
                mapRanges(source.timeIdle),
                source.nightDriving
            )
        }

        /**
         * Converts each violation in array order, and null gives an empty list. It shares its name
         * with the range helper below and is overloaded by parameter type.
         */
        @JvmStatic
        fun mapRanges(items: Array<DtoDriverQualityResult.DtoViolation>?): List<DriverQualityResult.Violation> {
            val res = mutableListOf<DriverQualityResult.Violation>()
            items?.forEach {
                res.add(map(it))
            }
            return res
        }

        /**
         * Copies the eight fields position by position. lat and lon are passed through as
         * received, with no rounding or validation.
         */
        @JvmStatic
        fun map(source: DtoDriverQualityResult.DtoViolation): DriverQualityResult.Violation {
            return DriverQualityResult.Violation(
                source.driver,
                source.unit,
                source.typeName,
                source.type,
                source.date,
                source.lat,
                source.lon,
                source.address
            )
        }

        /**
         * Works like the violation helper but for range rows. For example, two DTO rows "10-20"
         * and "21-30" give a two-element list in that order.
         */
        @JvmStatic
        fun mapRanges(items: Array<DtoDriverQualityResult.DtoStatisticRange>?): List<DriverQualityResult.StatisticRange> {
            val res = mutableListOf<DriverQualityResult.StatisticRange>()
            items?.forEach {
                res.add(map(it))
            }
            return res
        }

        /**
         * The DTO field ranges becomes ranges, e.g. "10-20" stays "10-20". percent and count are
         * copied unchanged.
         */
        @JvmStatic
        fun map(source: DtoDriverQualityResult.DtoStatisticRange): DriverQualityResult.StatisticRange {
            return DriverQualityResult.StatisticRange(
                source.ranges,
                source.percent,
                source.count
            )
        }
    }
}
