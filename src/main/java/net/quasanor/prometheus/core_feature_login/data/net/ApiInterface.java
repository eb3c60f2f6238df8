/*
 * Declares the Retrofit calls of the login feature: each is a GET on the base URL whose svc query
 * value picks the server service, and each returns an RxJava Single holding the raw Response with
 * a Gson JsonObject body. Status checks and body parsing are left to the caller. Nothing here
 * stores the token string, so the caller passes it in on every call after the token request.
 */
package net.quasanor.prometheus.core_feature_login.data.net;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_login.data.net.dto.request.QueryAddTokenPapams;
import net.quasanor.prometheus.core_feature_login.data.net.dto.request.QueryCreateUserParams;
import net.quasanor.prometheus.core_feature_login.data.net.dto.request.QueryUserBalanceParams;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Retrofit turns each params object into its "params" query value through toString(), which the
 * request DTOs override to emit Gson JSON. The token call is the only one sent without a token.
 */
@SuppressWarnings("NullableProblems")
public interface ApiInterface
{
    /**
     * Login and password go out as URL query values, like every argument here. The Connection:
     * close header, set on every call, asks the server to drop the connection after each reply.
     */
    @Headers("Connection: close")
    @GET("?svc=get_token")
    Single<Response<JsonObject>> getAuthToken(
            @Query("login") String login,
            @Query("password") String password,
            @Query("lang") String lang
    );

    @Headers("Connection: close")
    @GET("?svc=get_user_info")
    Single<Response<JsonObject>> getUserInfo(
            @Query("token") String token,
            @Query("lang") String lang
    );

    /**
     * addToken and deleteToken share one params type, so both send the same push_token, login and
     * app_name values.
     */
    @Headers("Connection: close")
    @GET("?svc=add_push_token")
    Single<Response<JsonObject>> addToken(
            @Query("token") String token,
            @Query("params") QueryAddTokenPapams params
    );

    @Headers("Connection: close")
    @GET("?svc=delete_push_token")
    Single<Response<JsonObject>> deleteToken(
            @Query("token") String token,
            @Query("params") QueryAddTokenPapams params
    );

    @Headers("Connection: close")
    @GET("?svc=create_user")
    Single<Response<JsonObject>> createUser(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryCreateUserParams params
    );

    /**
     * The user id travels inside params, not as its own query value.
     */
    @Headers("Connection: close")
    @GET("?svc=get_user_balance")
    Single<Response<JsonObject>> getUserBalance(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryUserBalanceParams params
    );
}
