/*
 * Fetches analytics data from the Api and turns each response into domain entities through
 * DTO_Entity_Mapper's overloaded map functions. Driver quality and graph data are one-shot Singles
 * whose result is the mapped response. Drivers take two steps. fetchDrivers loads the list and
 * pushes it into a shared BehaviorSubject. getDrivers streams that subject through a name filter,
 * so subscribers see nothing until a fetch succeeds and then receive every later fetch.
 */
package net.quasanor.prometheus.core_feature_analytics.data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import net.quasanor.prometheus.core_feature_analytics.data.mappers.DTO_Entity_Mapper
import net.quasanor.prometheus.core_feature_analytics.data.net.Api
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus.core_feature_analytics.domain.entity.GraphData
import net.quasanor.prometheus.core_feature_analytics.domain.gateways.AnalyticDataRepository

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class AnalyticRepository(
    private val apiRepository: Api
) : AnalyticDataRepository {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(AnalyticRepository::class.java)
    }

    // -- Variables
    private var driverPublisher: BehaviorSubject<List<Driver>> = BehaviorSubject.create()

    /**
     * All six arguments go to the Api unchanged. Only the success value is converted, so an API
     * error reaches the subscriber as it is and the mapper is never called.
     */
    override fun execDriverQuality(
        unitId: Long,
        timeFrom: Long,
        timeTo: Long,
        maxSpeed: Int,
        isMeasureSpeedMph: Boolean,
        isMeasureDistanceMl: Boolean
    ): Single<DriverQualityResult> =
        apiRepository.execDriverQuality(unitId, timeFrom, timeTo, maxSpeed, isMeasureSpeedMph, isMeasureDistanceMl)
            .map { DTO_Entity_Mapper.map(it) }

    /**
     * Follows the same pattern as execDriverQuality: the sensor and field lists are forwarded
     * untouched and the response becomes a GraphData.
     */
    override fun getGraphData(
        unitId: Long,
        timeFrom: Long,
        timeTo: Long,
        sensors: List<String>,
        fields: List<String>
    ): Single<GraphData> =
        apiRepository.getGraphData(unitId, timeFrom, timeTo, sensors, fields)
            .map { DTO_Entity_Mapper.map(it) }

    /**
     * Each call wraps the shared subject in a new stream. A subscriber first gets the last list
     * fetched, if there is one, then every list pushed later, each filtered separately.
     */
    override fun getDrivers(filter: String): Observable<List<Driver>> {
        return driverPublisher.map {
            // The match ignores case and accepts any substring, so filter "an" keeps "Anna" and
            // "Ivan". An empty filter passes the whole list through.
            if (filter.isNotEmpty()) {
                it.filter { item ->
                    item.name.contains(filter, true)
                }
            } else {
                it
            }
        }
    }

    /**
     * getDrivers subscribers receive the list only when the request succeeds; on error the subject
     * keeps its previous list. The returned Single then emits the constant 100 however many
     * drivers came back.
     */
    override fun fetchDrivers(): Single<Int> {
        return apiRepository.getDrivers()
            .map { DTO_Entity_Mapper.map(it) }
            .doOnSuccess { driverPublisher.onNext(it) }
            .map { 100 }
    }

    /** STUB **/
    private fun getStub(): Single<DriverQualityResult> {
        val timeIdle = mutableListOf<DriverQualityResult.StatisticRange>()
        timeIdle.add(
            DriverQualityResult.StatisticRange(
                "10-20",
                31f,
                33
            )
        )
        timeIdle.add(
            DriverQualityResult.StatisticRange(
                "21-30",
                41f,
                43
            )
        )
        val quality = DriverQualityResult.Quality(
            "poor",
            2f,
            23f,
            23f
        )
        val violationStatistics = DriverQualityResult.ViolationStatistics(
            30,
            20,
            10,
            0,
            2,
            1
        )
        val statistics = DriverQualityResult.Statistics(
            7200,
            1000.0,
            3,
            4,
            5,
            60F,
            timeIdle,
            7
        )

        val speedBehavior = mutableListOf<DriverQualityResult.StatisticRange>()
        speedBehavior.add(
            DriverQualityResult.StatisticRange(
                "50-70",
                11f,
                4
            )
        )

        val violation = mutableListOf<DriverQualityResult.Violation>()
        violation.add(
            DriverQualityResult.Violation(
                "driverName",
                "unitName",
                "mnType1",
                1,
                123123122L,
                53.0,
                27.0,
                "address"
            )
        )
        violation.add(
            DriverQualityResult.Violation(
                "driverName",
                "unitName",
                "mnType2",
                2,
                123123190L,
                54.0,
                26.0,
                "address"
            )
        )

        // Arguments follow the same order as in DTO_Entity_Mapper's map for
        // DtoDriverQualityResult, with speed ranges before statistics and violations last.
        return Single.just(
            DriverQualityResult(
                123,
                "Driver Name",
                quality,
                violationStatistics,
                speedBehavior,
                statistics,
                violation
            )
        )
    }
}
