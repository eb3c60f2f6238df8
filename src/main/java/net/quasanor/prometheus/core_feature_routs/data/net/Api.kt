/*
 * Fetches unit messages and track summaries from ApiInterface as RxJava Singles. Each request
 * first obtains a credential key from AuthManager, then calls the endpoint with that key and the
 * current language. The request runs on the io scheduler and results arrive on computation.
 * Responses pass an error transformer for arrays or objects, then a logout transformer bound to
 * the auth manager, before the shared Gson instance converts the JSON. getTrackInfo builds a
 * DtoTrackSummary from four optional response fields. Each field that is missing or fails to parse
 * falls back to an empty array or zero.
 */
package net.quasanor.prometheus.core_feature_routs.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForArrays
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForObject
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerLogout
import net.quasanor.prometheus.core_feature_routs.data.net.dto.request.QueryUnitMsgsParams
import net.quasanor.prometheus.core_feature_routs.data.net.dto.responce.DtoLmsg
import net.quasanor.prometheus.core_feature_routs.data.net.dto.responce.DtoTrackStops
import net.quasanor.prometheus.core_feature_routs.data.net.dto.responce.DtoTrackSummary

import org.koin.core.KoinComponent
import org.slf4j.LoggerFactory

/**
 * AuthManager supplies the key and language for every request; ApiInterface performs the actual
 * HTTP calls.
 */
class Api(private val accountManager: AuthManager, private val api: ApiInterface) {



    companion object:KoinComponent {
        @JvmStatic
        val gson: Gson = GsonBuilder().create()
        private val logger = LoggerFactory.getLogger(Api::class.java)

    }


    /**
     * fields is sent inside QueryUnitMsgsParams as a comma-separated list, as in the overload
     * below; the returned JSON array is parsed into DtoLmsg objects.
     */
    @JvmOverloads
    fun getMessages(unitId:Long, timeFrom: Long, timeTo: Long, fields: String): Single<Array<DtoLmsg>> {
        // subscribeOn moves the credential lookup and request onto io, and observeOn before the
        // transformers means error handling and Gson parsing run on computation.
        return accountManager.getCredential()
                .flatMap { key: String -> api.getUnitMsgs(key, accountManager.getLanguage(),QueryUnitMsgsParams(unitId, timeFrom, timeTo, fields)) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForArrays())
                .compose(ErrorTransformerLogout<JsonElement>(accountManager))
                .map { gson.fromJson(it, Array<DtoLmsg>::class.java) }
    }


    /**
     * Calls with only three arguments resolve to this overload, which always requests the fields
     * "lat,lon,time,speed".
     */
    fun getMessages(unitId:Long, timeFrom: Long, timeTo: Long, withAddress: Boolean = false): Single<Array<DtoLmsg>> {
        return getMessages(unitId,timeFrom,timeTo, "lat,lon,time,speed")
    }
    /**
     * Sends null fields, so the query carries only the unit and time range.
     */
    fun getTrackInfo(unitId:Long, timeFrom: Long, timeTo: Long): Single<DtoTrackSummary> {
        return accountManager.getCredential()
                .flatMap { key: String -> api.getTrackInfo(key, accountManager.getLanguage(),QueryUnitMsgsParams(unitId, timeFrom, timeTo, null)) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(ErrorTransformerForObject())
                .compose(ErrorTransformerLogout<JsonObject>(accountManager))
                .map { jsObject: JsonObject ->
                    var parkingList: Array<DtoTrackStops> = arrayOf()
                    // Both lists start empty, so a response lacking "parking" or "stay" still
                    // yields non-null arrays.
                    var stopsList: Array<DtoTrackStops> = arrayOf()
                    // A parse failure for "parking" is swallowed without logging, and the list
                    // stays empty.
                    try {
                        if (jsObject.has("parking")) {
                            parkingList = gson.fromJson<Array<DtoTrackStops>>(jsObject["parking"], Array<DtoTrackStops>::class.java)
                        }
                    } catch (ignored: Exception) {
                    }
                    // A failure for "stay" is logged, and the list stays empty.
                    try {
                        if (jsObject.has("stay")) {
                            stopsList = gson.fromJson<Array<DtoTrackStops>>(jsObject["stay"], Array<DtoTrackStops>::class.java)
                        }
                    } catch (e: Exception) {
                        logger.error("getTrackInfo stay: " + e.message)
                    }
                    // Defaults to 0.0 when "distance" is absent or not numeric.
                    var totalDistance = 0.0
                    try {
                        if (jsObject.has("distance")) {
                            totalDistance = jsObject["distance"].asDouble
                        }
                    } catch (e: Exception) {
                        logger.error("getTrackInfo stay: " + e.message)
                    }
                    // Defaults to 0 when "motion_time" is absent or not a number.
                    var time:Long=0
                    try {
                        if (jsObject.has("motion_time")) {
                            time = jsObject["motion_time"].asLong
                        }
                    } catch (e: Exception) {
                        logger.error("getTrackInfo stay: " + e.message)
                    }
                    // The summary is filled through setters after all four fields have been
                    // resolved independently, so one bad field never discards the others.
                    val summary=DtoTrackSummary()
                    summary.parkingList=parkingList
                    summary.stopsList=stopsList
                    summary.totalDistance=totalDistance
                    summary.totalTime=time

                    summary
                }
    }
}
