/*
 * Declares the Retrofit endpoints of an analytics service, all on one path and told apart only by
 * the svc query value. Each call sends a token and a lang string, and most add a params object
 * whose toString yields JSON text for the params query value. Results come back as RxJava Single
 * values wrapping the whole HTTP Response, so callers check the status code and body themselves
 * and then read the raw Gson tree.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_analytics.data.net.dto.request.QueryDriverQualityParams;
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.request.QueryGraphDataParams;
import net.quasanor.prometheus.core_feature_analytics.data.net.dto.request.QueryUnitMsgsParams;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

@SuppressWarnings("NullableProblems")
public interface ApiInterface
{
    /**
     * Connection: close asks the server to drop the connection after each reply instead of keeping
     * it open for reuse.
     */
    @Headers("Connection: close")
    @GET("?svc=get_trip_info")
    Single<Response<JsonObject>> getTrackInfo(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitMsgsParams params
    );

    @Headers("Connection: close")
    @GET("?svc=get_drivers")
    Single<Response<JsonObject>> getDrivers(
            @Query("token") String token,
            @Query("lang") String lang
    );

    @Headers("Connection: close")
    @GET("?svc=get_driving_quality_of_driver")
    Single<Response<JsonObject>> getDrivingQuality(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryDriverQualityParams params
    );

    /**
     * Returns JsonElement rather than JsonObject, so callers must check whether the body is an
     * object or an array before reading it.
     */
    @Headers("Connection: close")
    @GET("?svc=get_graph")
    Single<Response<JsonElement>> getGraphData(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryGraphDataParams params
    );

    @Headers("Connection: close")
    @GET("?svc=get_unit_msgs")
    Single<Response<JsonElement>> getUnitMsgs(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitMsgsParams params
    );
}
