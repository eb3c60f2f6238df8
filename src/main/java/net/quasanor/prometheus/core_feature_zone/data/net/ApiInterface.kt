/*
 * Describes the zone feature's server calls as a Retrofit interface. Each call is a GET whose path
 * picks the operation through the svc query value and that sends the session token and language;
 * all but getGeoZones also send a JSON params value. Results are RxJava Singles of Response, and
 * the request goes out on subscription. An HTTP error status therefore arrives as a response to
 * check, and only a failed request makes the Single fail.
 */
package net.quasanor.prometheus.core_feature_zone.data.net

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryAddZoneOnlyGroupsParams
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryAddZoneParams
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryEditZoneParams
import net.quasanor.prometheus.core_feature_zone.data.net.dto.request.QueryZoneGroupsParams
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Retrofit puts each params object into the "params" query value through its toString(), which
 * gives its Gson JSON.
 */
interface ApiInterface {

    /**
     * Connection: close keeps each call off a reused keep-alive connection.
     */
    @Headers("Connection: close")
    @GET("?svc=get_geozones_groups")
    fun getGeoZonesGroups(
        @Query("token") cc_id: String,
        @Query("lang") language: String,
        @Query("params") params: QueryZoneGroupsParams
    ): Single<Response<JsonElement>>

    /**
     * Replies with JsonElement rather than JsonObject, so the body may be an array or an object.
     */
    @Headers("Connection: close")
    @GET("?svc=get_geozones")
    fun getGeoZones(
        @Query("token") cc_id: String,
        @Query("lang") language: String
    ): Single<Response<JsonElement>>

    @Headers("Connection: close")
    @GET("?svc=create_geozone")
    fun addGeoZones(
        @Query("token") cc_id: String,
        @Query("lang") language: String,
        @Query("params") params: QueryAddZoneParams
    ): Single<Response<JsonObject>>

    /**
     * Same operation as addGeoZones; only the shape of the params differs.
     */
    @Headers("Connection: close")
    @GET("?svc=create_geozone")
    fun addGeoZonesOnlyGroup(
        @Query("token") cc_id: String,
        @Query("lang") language: String,
        @Query("params") params: QueryAddZoneOnlyGroupsParams
    ): Single<Response<JsonObject>>

    @Headers("Connection: close")
    @GET("?svc=edit_geozone")
    fun editGeoZones(
        @Query("token") cc_id: String,
        @Query("lang") language: String,
        @Query("params") params: QueryEditZoneParams
    ): Single<Response<JsonObject>>

    @Headers("Connection: close")
    @GET("?svc=delete_geozone")
    fun deleteGeoZones(
        @Query("token") cc_id: String,
        @Query("lang") language: String,
        @Query("params") params: QueryEditZoneParams
    ): Single<Response<JsonObject>>
}
