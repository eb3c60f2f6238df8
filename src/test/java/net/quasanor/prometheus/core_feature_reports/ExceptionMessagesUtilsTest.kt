package net.quasanor.prometheus.core_feature_reports

import android.app.Application
import androidx.room.Room
import com.google.gson.JsonObject
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_reports.data.ReportRepository
import net.quasanor.prometheus.core_feature_reports.data.db.PrometheusReportsDb
import net.quasanor.prometheus.core_feature_reports.data.net.Api
import net.quasanor.prometheus.core_feature_reports.data.net.ReportApiInterface
import net.quasanor.prometheus.core_feature_reports.data.net.dto.request.QueryExecGroupReportParams
import net.quasanor.prometheus.core_feature_reports.data.net.dto.request.QueryExportReportPapams
import net.quasanor.prometheus.core_feature_reports.domain.ReportUseCase
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.File

/** The error a failed report export hands to DownloadService, turned into the text it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExceptionMessagesUtilsTest {

    @Test
    fun serverErrorOfAReportExportIsShownAsItsLocalizedText() {
        val context = RuntimeEnvironment.getApplication()
        val auth = object : AuthManager {
            override fun getCredential(): Single<String> = Single.just("token")
            override fun getLanguage(): String = "en"
            override fun tokenTimeoutError(): Single<Boolean> = Single.just(true)
            override fun tokenAuthError(code: Int) {}
        }
        // export_report answers an unknown unit with a JSON error body.
        val server = object : ReportApiInterface {
            override fun getNewReportTemplates(token: String, lang: String): Single<Response<JsonObject>> =
                throw UnsupportedOperationException()

            override fun exportReport(token: String, lang: String, query: QueryExportReportPapams): Single<Response<ResponseBody>> =
                Single.just(Response.success(ResponseBody.create(MediaType.get("application/json"),
                    """{"error":9,"data_error":"Unit 77 not found"}""")))

            override fun exportGroupReport(token: String, lang: String, query: QueryExecGroupReportParams): Single<Response<ResponseBody>> =
                throw UnsupportedOperationException()
        }
        val db = Room.inMemoryDatabaseBuilder(context, PrometheusReportsDb::class.java).build()
        val useCase = ReportUseCase(ReportRepository(db.reportsDao(), Api(auth, server)))

        val error = useCase.executeReport(77, 0, 3600, "4", longArrayOf(), "pdf",
            File(context.cacheDir, "report.pdf").path).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().single()

        assertEquals(context.getString(R.string.network_error_unit_not_exist),
            ExceptionMessagesUtils.parseException(context, error))
        db.close()
    }
}
