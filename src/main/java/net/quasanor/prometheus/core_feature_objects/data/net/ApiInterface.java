/*
 * Declares the remote calls for units, groups, commands and messages as Retrofit GET requests.
 * Each path carries only the svc selector, and Retrofit appends token, lang and the JSON params
 * text after it as further query parameters, URL-encoding each value. Every method returns a
 * Single of a Retrofit Response, so an HTTP error status arrives as a Response whose
 * isSuccessful() is false, while a network or conversion failure errors the Single. Several
 * methods share one params type, so a change to a params class reaches every call that uses it.
 */
package net.quasanor.prometheus.core_feature_objects.data.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryAddUnitParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryDeleteUnitParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryGroupsParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryReeferCommandParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryRenameUnitParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QuerySendCommandParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitIdParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitMsgsParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitsPagingParams;
import net.quasanor.prometheus.core_feature_objects.data.net.dto.request.QueryUnitsParams;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Retrofit turns each params object into its "params" query value through toString(); a null
 * params object leaves the key out.
 */
@SuppressWarnings("NullableProblems")
public interface ApiInterface
{
    /**
     * Connection: close asks the server to drop the connection after each response, so no call
     * reuses a pooled connection; this body must parse as a JSON object.
     */
    @Headers("Connection: close")
    @GET("?svc=get_units_count")
    Single<Response<JsonObject>> getUnitsCount(
            @Query("token") String token,
            @Query("lang") String lang
    );

    /**
     * JsonElement leaves the body shape open, so either an array or an object converts; page and
     * limit come from QueryUnitsPagingParams.
     */
    @Headers("Connection: close")
    @GET("?svc=get_units_paging")
    Single<Response<JsonElement>> getUnitsPaging(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitsPagingParams params
    );

    /**
     * Shares QueryGroupsParams with getGroupsOfUnitById; only the svc value differs between the
     * two.
     */
    @Headers("Connection: close")
    @GET("?svc=get_groups_ids")
    Single<Response<JsonElement>> getGroupsOfUnit(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryGroupsParams params
    );

    /**
     * Sends the same QueryGroupsParams shape under get_groups, so a list of ids or the all flag
     * goes out exactly as for get_groups_ids.
     */
    @Headers("Connection: close")
    @GET("?svc=get_groups")
    Single<Response<JsonElement>> getGroupsOfUnitById(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryGroupsParams params
    );

    /**
     * Shares QueryUnitIdParams with getCommandTemplates and getUnitIcon, all sending a single id.
     */
    @Headers("Connection: close")
    @GET("?svc=get_unit_info")
    Single<Response<JsonObject>> getUnitInfo(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitIdParams params
    );

    /**
     * The type and text of QuerySendCommandParams travel with the unit id as one JSON value.
     */
    @Headers("Connection: close")
    @GET("?svc=send_cmd")
    Single<Response<JsonObject>> sendCommand(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QuerySendCommandParams params
    );

    /**
     * QueryReeferCommandParams accepts a null value and measure alongside the unit id and command.
     */
    @Headers("Connection: close")
    @GET("?svc=send_cmd_reefer")
    Single<Response<JsonObject>> sendCommandReefer(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryReeferCommandParams params
    );

    /**
     * Selects units by the single group id held in QueryUnitsParams.
     */
    @Headers("Connection: close")
    @GET("?svc=get_units")
    Single<Response<JsonElement>> getUnits(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitsParams params
    );

    /**
     * Shares QueryUnitMsgsParams with getCommandHistory: both send a unit id, from/to bounds and
     * an optional fields list.
     */
    @Headers("Connection: close")
    @GET("?svc=get_unit_msgs")
    Single<Response<JsonElement>> getUnitMsgs(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitMsgsParams params
    );

    @Headers("Connection: close")
    @GET("?svc=get_templates_cmd")
    Single<Response<JsonElement>> getCommandTemplates(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitIdParams params
    );

    @Headers("Connection: close")
    @GET("?svc=get_history_cmd")
    Single<Response<JsonElement>> getCommandHistory(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUnitMsgsParams params
    );

    /**
     * Which QueryAddUnitParams constructor built the params decides whether is_free or phone holds
     * a value.
     */
    @Headers("Connection: close")
    @GET("?svc=create_unit")
    Single<Response<JsonObject>> addNewUnit(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryAddUnitParams params
    );

    @Headers("Connection: close")
    @GET("?svc=delete_unit")
    Single<Response<JsonObject>> deleteUnit(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryDeleteUnitParams params
    );

    @Headers("Connection: close")
    @GET("?svc=rename_unit")
    Single<Response<JsonObject>> renameUnit(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryRenameUnitParams params
    );

    /**
     * Unlike every other call here, this one sends no lang parameter.
     */
    @Headers("Connection: close")
    @GET("?svc=get_unit_icon")
    Single<Response<JsonObject>> getUnitIcon(
            @Query("token") String token,
            @Query("params") QueryUnitIdParams params
    );
}
