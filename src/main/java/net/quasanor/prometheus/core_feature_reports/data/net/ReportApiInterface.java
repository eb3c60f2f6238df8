/*
 * Declares the Retrofit endpoints for report templates and report export, each a GET on the base
 * URL that picks the server function through the "svc" query value and sends token and language as
 * query parameters. Results come as an RxJava Single holding the whole Retrofit Response, so
 * callers can check the HTTP status before reading the body.
 */
package net.quasanor.prometheus.core_feature_reports.data.net;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import net.quasanor.prometheus.core_feature_reports.data.net.dto.request.QueryExecGroupReportParams;
import net.quasanor.prometheus.core_feature_reports.data.net.dto.request.QueryExportReportPapams;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ReportApiInterface {

    /**
     * Asks the server to close the connection after each response instead of keeping it alive.
     */
    @Headers({"Connection: close"})
    @GET("?svc=get_list_new_reports")
    Single<Response<JsonObject>> getNewReportTemplates(
            @Query("token") String token,
            @Query("lang") String lang
    );

    @Headers({"Connection: close"})
    @GET("?svc=export_report")
    Single<Response<ResponseBody>> exportReport(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryExportReportPapams query
    );

    @Headers({"Connection: close"})
    @GET("?svc=export_report_group")
    Single<Response<ResponseBody>> exportGroupReport(
            @Query("token") String token,
            @Query("lang") String lang,
            @Query("params") QueryExecGroupReportParams query
    );
}
