package net.quasanor.prometheus.core_feature_eld.data.net;

import com.google.gson.JsonElement;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_eld.data.net.dto.query.QueryEldParams;
import net.quasanor.prometheus.core_feature_eld.data.net.dto.query.QueryLogBookParams;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * ELD endpoints. Each params object goes out as the "params" query value through its toString(),
 * which returns its JSON. Both answers are arrays.
 */
@SuppressWarnings("NullableProblems")
public interface ApiInterface
{
    @Headers("Connection: close")
    @GET("?svc=get_eld_data")
    Single<Response<JsonElement>> getEldData(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryEldParams params
    );

    @Headers("Connection: close")
    @GET("?svc=get_logbook")
    Single<Response<JsonElement>> getLogBookData(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryLogBookParams params
    );
}
