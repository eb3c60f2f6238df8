/*
 * Domain logic over the analytics repository. Driver lookups pass straight through, and driver
 * quality adds the user's unit settings. Graph loading splits a time range into pages of at most
 * one day and emits one GraphData per page, in page order.
 */
package net.quasanor.prometheus.core_feature_analytics.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import net.quasanor.prometheus.core_feature_analytics.domain.boundary.AnalyticUpdatePreferences
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus.core_feature_analytics.domain.entity.GraphData
import net.quasanor.prometheus.core_feature_analytics.domain.gateways.AnalyticDataRepository
import org.slf4j.LoggerFactory

class AnalyticUseCase(
    private val dataRepository: AnalyticDataRepository,
    preffs: AnalyticUpdatePreferences
) {

    companion object {
        private val logger = LoggerFactory.getLogger(AnalyticUseCase::class.java)
        /**
         * getPages keeps the span of each page within this value, in the units of the from and to
         * arguments.
         */
        val MAX_TIME_FOR_PAGE = 86400 //  seconds in 24h
    }

    var publisher: Subject<String> = BehaviorSubject.create()

    private val userPreffs = preffs

    fun fetchDrivers(): Observable<Int> {
        return dataRepository.fetchDrivers().toObservable()
    }

    fun getDrivers(filter: String): Observable<List<Driver>> {
        return dataRepository.getDrivers(filter)
    }

    fun onExecuteDriverQuality(
        id: Long,
        from: Long,
        to: Long,
        maxSpeed: Int
    ): Single<DriverQualityResult> {
        // The unit flags are read from the preferences on each call, so a changed setting applies
        // to the next request.
        return dataRepository.execDriverQuality(
            id,
            from,
            to,
            maxSpeed,
            userPreffs.isMeasureSpeedMph,
            userPreffs.isMeasureDistanceMl
        )
    }

    private fun getSensorData(
        id: Long,
        pages: List<Pair<Long, Long>>,
        sensors: ArrayList<String>,
        fields: ArrayList<String>
    ): Observable<GraphData> {
        // concatMapSingle requests one page at a time in list order, so results arrive in time
        // order, and an error on any page ends the stream.
        return Observable.fromIterable(pages).concatMapSingle {
            dataRepository.getGraphData(
                id,
                it.first,
                it.second,
                sensors,
                fields
            )
        }
    }

    fun onLoadGraph(id: Long, from: Long, to: Long, params: LongArray): Observable<GraphData> {
        val pages = getPages(from, to)
        val sensors = arrayListOf<String>()
        val fields = arrayListOf<String>()
        // A value of -1 selects the speed field, and every other value is sent as a sensor id
        // written as decimal text.
        params.forEach {
            when (it) {
                -1L -> fields.add("speed")
                else -> sensors.add(it.toString())
            }
        }

        return getSensorData(
            id,
            pages,
            sensors,
            fields
        )
    }

    /**
     * For example, 0 to 200000 gives (0,86400), (86401,172801) and (172802,200000), so no two
     * pages share a bound. A range of a day or less, or one where toTime is before fromTime, gives
     * the single pair (fromTime, toTime).
     */
    private fun getPages(fromTime: Long, toTime: Long): ArrayList<Pair<Long, Long>> {
        val pages = arrayListOf<Pair<Long, Long>>()
        var lastTime = fromTime
        while (toTime > lastTime + MAX_TIME_FOR_PAGE) {
            pages.add(Pair(lastTime, lastTime + MAX_TIME_FOR_PAGE))
            lastTime += MAX_TIME_FOR_PAGE + 1
        }
        pages.add(Pair(lastTime, toTime))

        return pages
    }
}
