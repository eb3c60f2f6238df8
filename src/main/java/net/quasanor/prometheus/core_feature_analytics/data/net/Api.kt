/*
 * Wraps three remote calls in the same Rx chain. Each one fetches a credential from the auth
 * manager, calls the endpoint with it and the current language, subscribes on the io scheduler and
 * delivers on the computation scheduler. The raw JSON then passes through an error transformer
 * (the array form for graph data, the object form otherwise) and then the logout transformer.
 * After that, the shared Gson maps it to a DTO. Graph data is the only call that reshapes the
 * payload, turning a list of per-time rows into one value array per sensor and per field.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.request.QueryDriverQualityParams
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.request.QueryGraphDataParams
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce.DtoDriver
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce.DtoDriverQualityResult
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce.DtoGraphData
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForArrays
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForObject
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerLogout
import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Api(private val accountManager: AuthManager, private val api: ApiInterface) {

    fun getGraphData(unitId: Long, timeFrom: Long, timeTo: Long, sensors: List<String>, fields: List<String>): Single<DtoGraphData> {
        return accountManager.getCredential()
            .flatMap {
                api.getGraphData(
                    it,
                    accountManager.getLanguage(),
                    QueryGraphDataParams(unitId, timeFrom, timeTo, sensors, fields)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForArrays())
            .compose(ErrorTransformerLogout<JsonElement>(accountManager))
            .map { response ->
                val resultMap = HashMap<String, Array<Float?>>()

                // Expects a JSON array of objects; any other shape makes Gson throw inside map,
                // which surfaces as an error of the returned Single.
                val messages = getGson().fromJson(response, Array<JsonObject>::class.java)
                // Each array is pre-sized to the row count and filled with null, so a reading
                // absent from a row stays null at that row's index. A field named like a sensor
                // replaces that sensor's array on the next line, and both loops then write into
                // the same array.
                sensors.forEach { resultMap[it] = arrayOfNulls(messages.size) }
                fields.forEach { resultMap[it] = arrayOfNulls(messages.size) }
                val time = arrayOfNulls<Long>(messages.size)
                messages.indices.forEach { index ->
                    val element = messages[index]
                    // Every row must carry time; a missing key fails on asLong.
                    time[index] = element["time"].asLong
                    // Sensor values are keyed "s-<sensor>", field values "f-<field>"
                    sensors.forEach { sensor ->
                        element["s-$sensor"]
                            ?.let {
                                // Example: rows {time:1, s-a:2.5} and {time:2, s-a:null} with
                                // sensors [a] give time [1, 2] and a [2.5, null].
                                if (!it.isJsonNull) {
                                    resultMap[sensor]?.set(index, it.asFloat)
                                }
                            }
                    }
                    fields.forEach { field ->
                        element["f-$field"]
                            ?.let {
                                if (!it.isJsonNull) {
                                    resultMap[field]?.set(index, it.asFloat)
                                }
                            }
                    }

                }
                DtoGraphData(time, resultMap)
            }
    }

    /**
     * Unlike graph data, the driver list sits under the result member of the response object.
     */
    fun getDrivers(): Single<Array<DtoDriver>> {
        return accountManager.getCredential()
            .flatMap { api.getDrivers(it, accountManager.getLanguage()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map { response ->
                getGson().fromJson(response["result"], Array<DtoDriver>::class.java)
            }
    }

    /**
     * Same chain as the driver list. The speed limit and the mph and miles flags travel in the
     * query params, and the result member is mapped to the quality DTO.
     */
    fun execDriverQuality(
        driverId: Long, timeFrom: Long, timeTo: Long,
        maxSpeed: Int, isMeasureSpeedMph: Boolean, isMeasureDistanceMl: Boolean
    ): Single<DtoDriverQualityResult> {
        return accountManager.getCredential()
            .flatMap {
                api.getDrivingQuality(
                    it, accountManager.getLanguage(),
                    QueryDriverQualityParams(
                        driverId, timeFrom, timeTo,
                        maxSpeed, isMeasureSpeedMph, isMeasureDistanceMl
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map { response ->
                getGson().fromJson(response["result"], DtoDriverQualityResult::class.java)
            }
    }

    companion object : KoinComponent {
        @JvmStatic
        fun getGson(): Gson = gson

        /**
         * One default Gson instance serves every mapping in this class and any caller of getGson.
         */
        private val gson: Gson = GsonBuilder().create()
        private val logger: Logger = LoggerFactory.getLogger(Api::class.java)
    }
}
