/*
 * Data source contract that the analytics use case calls. Driver lists come back as an Observable,
 * and each single result comes back as a Single.
 */
package net.quasanor.prometheus.core_feature_analytics.domain.gateways

import io.reactivex.Observable
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus.core_feature_analytics.domain.entity.GraphData

interface AnalyticDataRepository {
    fun fetchDrivers(): Single<Int>
    fun getDrivers(filter: String): Observable<List<Driver>>
    fun execDriverQuality(
        unitId: Long,
        timeFrom: Long,
        timeTo: Long,
        maxSpeed: Int,
        isMeasureSpeedMph: Boolean,
        isMeasureDistanceMl: Boolean
    ): Single<DriverQualityResult>
    /**
     * The use case calls this once per page, with bounds at most 86400 apart. fields holds named
     * fields such as speed, and sensors holds sensor ids as text.
     */
    fun getGraphData(
        unitId: Long,
        timeFrom: Long,
        timeTo: Long,
        sensors: List<String>,
        fields: List<String>
    ): Single<GraphData>
}
