/*
 * Loads chart series for one object over a time range and exposes them as LiveData for the chart
 * screen. executeRequest stores the request, computes the start of the UTC day containing the
 * range start and cancels any earlier subscription. It then combines sensor display names from the
 * object with graph data from the analytics use case. Each combined emission becomes a list of
 * named point series, with times made relative to that day start, posted to data on the main
 * thread. Failures go to errorEvent, and onCleared disposes whatever request is still running.
 */
package net.quasanor.prometheus_mobile.ui.analytic_charts.charts

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TreeMap
import net.quasanor.prometheus.core_feature_analytics.domain.AnalyticUseCase
import net.quasanor.prometheus.core_feature_analytics.domain.entity.GraphData
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class ChartViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {
    companion object {
        private val logger = LoggerFactory.getLogger(ChartViewModel::class.java)
    }

    private val objectUseCase by inject<ObjectsUseCase>()
    private val analyticUseCase by inject<AnalyticUseCase>()
    private val profileData by inject<ProfileDataRepository>()

    // 0 while a request is running, Int.MAX_VALUE otherwise
    val updateProgress = MediatorLiveData<Int>().apply {
        addSource(requestInProgress) { value = if (it) 0 else Int.MAX_VALUE }
    }

    val objectName = MediatorLiveData<String>()
    /**
     * Starts as an already-disposed handle so the first dispose in executeRequest needs no null
     * check.
     */
    private var requestDisposable: Disposable = Disposables.disposed()

    /**
     * The unit flags and time template are read from the profile once, at construction, and
     * nothing here updates them later.
     */
    val useMph = MediatorLiveData<Boolean>().apply {
        value = profileData.isMeasureSpeedMph
    }
    val useMiles = MediatorLiveData<Boolean>().apply {
        value = profileData.isMeasureDistanceMl
    }
    val timeTemplate = MediatorLiveData<String>().apply {
        value = profileData.timeFormatTemplate
    }

    val data = MediatorLiveData<List<Pair<String, List<ChartPoint>>>>()

    private val SENSON_NAME_SPEED = app.resources.getString(R.string.speed)

    /**
     * Takes only the first emitted object and builds a TreeMap keyed by sensor id as a string. Ids
     * in params with no matching sensorInfo are skipped, so their series fall back to "-" later. A
     * null sensorsInfo gives a map holding only the speed entry.
     */
    private fun getSensorsNames(id: Long, params: LongArray): Single<Map<String, String>> {
        return objectUseCase.getObject(id)
            .firstOrError()
            .observeOn(Schedulers.computation())
            .map {
                it.sensorsInfo ?: arrayListOf()
            }
            .map { sList ->
                val sensorNames = TreeMap<String, String>()

                // Added before the loop so this entry exists even when params is empty.
                sensorNames["speed"] = SENSON_NAME_SPEED

                for (paramId in params) {
                    for (sensorInfo in sList) {
                        if (sensorInfo.id == paramId) {
                            sensorNames[sensorInfo.id.toString()] = sensorInfo.name
                            break
                        }
                    }
                }

                sensorNames
            }
    }

    fun executeRequest(
        start: Long,
        end: Long,
        objectId: Long,
        objectName: String,
        params: LongArray
    ) {
        this.start = start
        this.end = end
        this.objectId = objectId
        this.objectName.value = objectName
        this.sensorsIds = params

        // start of the UTC day containing "start", in seconds
        val tz = Calendar.getInstance()
        tz.timeZone = SimpleTimeZone(0, "UTC")
        tz.timeInMillis = start * 1000L
        tz.set(Calendar.SECOND, 0)
        tz.set(Calendar.MINUTE, 0)
        tz.set(Calendar.HOUR_OF_DAY, 0)
        // Example: start 90000 (01:00 UTC on the second epoch day) gives timeOffset 86400, so a
        // sample at 90000 is drawn at 3600.
        val timeOffset = tz.timeInMillis / 1000L

        logger.debug("$timeOffset")

        requestDisposable.dispose()
        // A recreated chart must not draw a page of the earlier request before this one's pages.
        data.value = null
        // combineLatest emits only once both sources have emitted, then again on each new graph
        // emission, rebuilding the whole list from the latest pair.
        requestDisposable =
            Observable.combineLatest(getSensorsNames(objectId, params).toObservable(),
                analyticUseCase.onLoadGraph(objectId, start, end, params),
                BiFunction<Map<String, String>, GraphData, ArrayList<Pair<String, List<ChartPoint>>>> { sensorNames, graphData ->
                    val result = arrayListOf<Pair<String, List<ChartPoint>>>()

                    // An empty time array yields an empty list rather than series with no points.
                    if (graphData.time.isNotEmpty()) {
                        for ((key, data) in graphData.value) {
                            val name = sensorNames[key] ?: "-"

                            val newData: MutableList<ChartPoint> = arrayListOf()

                            // Values are aligned to time by index, and null values are dropped.
                            // For time [100, 200, 300] and values [1, null, 3] with offset 0, the
                            // points are (100, 1) and (300, 3).
                            for (idx in graphData.time.indices) {
                                if (data[idx] != null) {
                                    newData.add(ChartPoint(graphData.time[idx] - timeOffset, data[idx]!!))
                                }
                            }
                            val mp = name to newData
                            result += mp
                        }
                    }
                    result
                })
                .compose(WithProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = it
                }, {
                    logger.error(it.message)
                    // data keeps whatever it last held, which is null if no result arrived before
                    // the error.
                    errorEvent.value = it
                })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the subscription so it cannot post to LiveData after the view model is gone.
        requestDisposable.dispose()
    }

    private var start: Long? = null
    private var end: Long? = null
    private var objectId: Long? = null
    private var sensorsIds: LongArray? = null
}
