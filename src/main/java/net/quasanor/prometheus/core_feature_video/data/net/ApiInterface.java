package net.quasanor.prometheus.core_feature_video.data.net;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_video.data.net.dto.QueryIdParams;
import net.quasanor.prometheus.core_feature_video.data.net.dto.QuerySurfsightUrlParams;
import net.quasanor.prometheus.core_feature_video.data.net.dto.QueryVideoHistoryParams;
import net.quasanor.prometheus.core_feature_video.data.net.dto.QueryVideoParams;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit endpoints for live video, video events, Surfsight file links and playback. Each params
 * object goes out as the "params" query value through its toString(), which returns its JSON.
 */
public interface ApiInterface {

    @Headers("Connection: close")
    @GET("?svc=get_video_live")
    Single<Response<JsonObject>> getVideoData(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryVideoParams params);

    /**
     * Asks the server to wake the unit's camera; it answers like getVideoData. No lang is sent.
     */
    @Headers("Connection: close")
    @GET("?svc=wake_up_device")
    Single<Response<JsonObject>> awakeDevice(
            @Query("token") String token,
            @Query("params") QueryIdParams params);

    /**
     * Calls the absolute wake-up address that the playback answer carries in streams_url.
     */
    @Headers("Connection: close")
    @GET
    Single<Response<JsonObject>> awakeDevice(@Url String url);

    @Headers("Connection: close")
    @GET("?svc=get_video_events")
    Single<Response<JsonObject>> getVideoEvent(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryVideoHistoryParams params);

    @Headers("Connection: close")
    @GET("?svc=get_surfsight_url")
    Single<Response<JsonObject>> getSurfsightVideoUrl(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QuerySurfsightUrlParams params);

    @Headers("Connection: close")
    @GET("?svc=get_video_playback")
    Single<Response<JsonObject>> getVideoPlayback(
            @Query("token") String token, @Query("lang") String lang,
            @Query("params") QueryVideoHistoryParams params);
}
