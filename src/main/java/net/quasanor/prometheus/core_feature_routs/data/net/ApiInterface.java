package net.quasanor.prometheus.core_feature_routs.data.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_routs.data.net.dto.request.QueryUnitMsgsParams;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Retrofit service where the svc query value picks the server operation. With Response wrappers,
 * HTTP error codes arrive as emitted values; only transport or parsing failures make the Single
 * fail. Connection: close asks for a fresh connection on each call.
 */
public interface ApiInterface {

    /**
     * Get trip info by unit ID
     *
     * @param token  API key for call request
     * @param lang   Language for service response
     * @param params Unit ID, time range and requested fields
     */
    @GET("?svc=get_trip_info")
    @Headers("Connection: close")
    Single<Response<JsonObject>> getTrackInfo(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitMsgsParams params);

    /**
     * Get track points for unit ID
     *
     * @param token  API key for call request
     * @param lang   Language for service response
     * @param params Unit ID, time range and requested fields
     */
    @GET("?svc=get_unit_msgs")
    @Headers("Connection: close")
    Single<Response<JsonElement>> getUnitMsgs(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitMsgsParams params);
}
