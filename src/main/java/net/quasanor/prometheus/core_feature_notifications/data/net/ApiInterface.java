/*
 * Declares the notification endpoints as Retrofit GET calls against one base URL, with the svc
 * query value picking the operation and token, lang and a params object as further query values.
 * QueryNotificationCreateParams, QueryNotificationDeleteParams and
 * QueryNotificationSettingsListParams override toString to emit Gson JSON, which Retrofit sends
 * for a non-String @Query argument when no string converter is registered. Because each result is
 * wrapped in Response, HTTP error codes arrive as successful emissions, so callers must check the
 * code themselves.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationCreateParams;
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationDeleteParams;
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationSettingsListParams;
import net.quasanor.prometheus.core_feature_notifications.data.net.dto.request.QueryNotificationsParams;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Connection: close asks the server to drop the socket after this reply, so the connection is
     * not reused for the next call.
     */
    @Headers("Connection: close")
    @GET("?svc=get_stats_notifications")
    Single<Response<JsonElement>> getNotifications(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryNotificationsParams params);

    @Headers("Connection: close")
    @GET("?svc=get_list_notification")
    Single<Response<JsonElement>> getNotificationsSett(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryNotificationSettingsListParams params);

    /**
     * Edit and create share one params type; createEditRequest sets notif_id while
     * createNewRequest leaves it null.
     */
    @Headers("Connection: close")
    @GET("?svc=edit_notification")
    Single<Response<JsonObject>> editNotificationsSett(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryNotificationCreateParams params);

    @Headers("Connection: close")
    @GET("?svc=create_notification")
    Single<Response<JsonObject>> createNotificationsSett(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryNotificationCreateParams params);

    @Headers("Connection: close")
    @GET("?svc=delete_notification")
    Single<Response<JsonObject>> deleteNotificationsSett(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryNotificationDeleteParams params);
}
