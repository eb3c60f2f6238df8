/*
 * Wraps the report REST interface in RxJava Singles. Each call first asks AuthManager for a
 * credential, then calls ReportApiInterface with that credential and the current language. Each
 * request runs on the io scheduler and delivers its result on the computation scheduler, after
 * passing through shared error transformers. The template list is decoded from JSON with a shared
 * Gson instance, while report exports return the raw HTTP response so the caller can read the file
 * body.
 */
package net.quasanor.prometheus.core_feature_reports.data.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.utils.ConnectionErrorTransformer
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerForObject
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerLogout
import net.quasanor.prometheus.core_feature_common.data.net.utils.ErrorTransformerRaw
import net.quasanor.prometheus.core_feature_reports.data.net.dto.request.QueryExecGroupReportParams
import net.quasanor.prometheus.core_feature_reports.data.net.dto.request.QueryExportReportPapams
import net.quasanor.prometheus.core_feature_reports.data.net.dto.response.DtoReportTemplate
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Response

class Api(
    private val accountManager: AuthManager,
    private val reportApi: ReportApiInterface
) {

    /**
     * Fetches the template list. The response object must hold a "reports" array, which Gson turns
     * into DTOs. Unlike the export paths, this chain also passes the AuthManager to the logout
     * transformer.
     */
    fun getNewReportTemplates(): Single<Array<DtoReportTemplate>> {
        return accountManager.getCredential().flatMap { credential ->
            reportApi.getNewReportTemplates(credential, accountManager.getLanguage())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ErrorTransformerForObject())
            .compose(ErrorTransformerLogout<JsonObject>(accountManager))
            .map { jsonObject ->
                gson.fromJson<Array<DtoReportTemplate>>(
                    jsonObject.get("reports").getAsJsonArray(),
                    Array<DtoReportTemplate>::class.java
                )
            }
    }

    fun getReport(
        unitId: Long, from: Long, to: Long, reportId: String,
        format: String
    ): Single<Response<ResponseBody>> {
        // Makes the same request as the overload below, with zonesId left null.
        return getReport(unitId, from, to, reportId, null, format)
    }

    fun getReport(
        unitId: Long, from: Long, to: Long, reportId: String,
        zonesId: LongArray?, format: String
    ): Single<Response<ResponseBody>> {
        // The language is read from AuthManager twice, once here for the query parameters and
        // again for the call itself.
        val papams = QueryExportReportPapams(
            unitId, from, to, accountManager.getLanguage(),
            reportId, zonesId, format
        )
        return accountManager.getCredential().flatMap { credential ->
            reportApi.exportReport(credential, accountManager.getLanguage(), papams)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ConnectionErrorTransformer<Response<ResponseBody>>())
            .compose(ErrorTransformerRaw())
    }

    fun getReportsGroup(
        unitId: Long, from: Long, to: Long, reportId: String,
        format: String
    ): Single<Response<ResponseBody>> {
        return getReportsGroup(unitId, from, to, reportId, null, format)
    }

    fun getReportsGroup(
        unitId: Long, from: Long, to: Long, reportId: String,
        zonesId: LongArray?, format: String
    ): Single<Response<ResponseBody>> {
        // Same shape as getReport, but it builds QueryExecGroupReportParams and calls
        // exportGroupReport instead.
        val params =
            QueryExecGroupReportParams(
                unitId, from, to,
                accountManager.getLanguage(), reportId, zonesId, format
            )
        return accountManager.getCredential().flatMap { credential ->
            reportApi.exportGroupReport(credential, accountManager.getLanguage(), params)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .compose(ConnectionErrorTransformer<Response<ResponseBody>>())
            .compose(ErrorTransformerRaw())
    }

    companion object : KoinComponent {

        /**
         * A single Gson built with default settings, shared by all Api instances and exposed to
         * Java as a static field.
         */
        @JvmStatic
        val gson: Gson = GsonBuilder()
            .create()

        private val logger: Logger = LoggerFactory.getLogger(Api::class.java)

    }
}
