/*
 * Tests ReportUseCase from reportComponentModule against an AnsweringInterceptor that reads its
 * answers from the mutable templates and exportError fields at request time. One test fetches
 * report templates twice and checks that the stored templates are merged by id. The other runs a
 * report export that the server rejects. It checks that two shapes of error body both become the
 * same localized text through ExceptionMessagesUtils.
 */
package net.quasanor.prometheus.core_feature_reports

import android.app.Application
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_reports.domain.ReportUseCase
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportUseCaseTest {

    /**
     * Empty until a test sets it; each get_list_new_reports request reads the current value.
     */
    private var templates = ""
    /**
     * Error code 9 with the detail in data_error; the export test later swaps in a body that
     * carries msg instead.
     */
    private var exportError = """{"error":9,"data_error":"Unit 77 not found"}"""
    private val server = AnsweringInterceptor { url ->
        when (url.queryParameter("svc")) {
            "get_list_new_reports" -> templates
            // export_report answers an unknown unit with a JSON error body
            "export_report" -> exportError
            else -> "{}"
        }
    }
    private lateinit var useCase: ReportUseCase

    @Before
    fun setUp() {
        server.startKoinWith(RuntimeEnvironment.getApplication(), reportComponentModule)
        useCase = get(ReportUseCase::class.java)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun templatesFromTheServerAreStoredAndListed() {
        templates = """{"reports":[{"id":4,"name":"Trips","type":"trips"},{"id":9,"name":"Zone visits","type":"geozones"}]}"""
        // blockingFirst waits until the fetched templates are stored before they are listed.
        useCase.fetchTemplates().blockingFirst()
        assertEquals(
            listOf(ReportTemplate(4, "Trips", "trips"), ReportTemplate(9, "Zone visits", "geozones")),
            useCase.getTemplates().blockingFirst()
        )

        // A later fetch replaces the stored template with the same id.
        templates = """{"reports":[{"id":9,"name":"Geozones","type":"geozones"}]}"""
        useCase.fetchTemplates().blockingFirst()
        // Template 4 is kept even though the second answer lacks it, and template 9 takes the new
        // name.
        assertEquals(
            listOf(ReportTemplate(4, "Trips", "trips"), ReportTemplate(9, "Geozones", "geozones")),
            useCase.getTemplates().blockingFirst()
        )
    }

    @Test
    fun serverErrorOfAReportExportIsShownAsItsLocalizedText() {
        val context = RuntimeEnvironment.getApplication()
        // Each call runs a new export for unit 77, waits up to ten seconds for it to end in
        // exactly one error, and returns that error; single() fails if the export succeeded.
        val export = {
            useCase.executeReport(77, 0, 3600, "4", longArrayOf(), "pdf", File(context.cacheDir, "r.pdf").path)
                .test().awaitDone(10, TimeUnit.SECONDS).errors().single()
        }

        // The text DownloadService shows for it.
        assertEquals(context.getString(R.string.network_error_unit_not_exist),
            ExceptionMessagesUtils.parseException(context, export()))
        // An error body with only a msg is an error too.
        exportError = """{"error":9,"msg":"Unit 77 not found"}"""
        // The msg-only body maps to the same network_error_unit_not_exist text as the data_error
        // one.
        assertEquals(context.getString(R.string.network_error_unit_not_exist),
            ExceptionMessagesUtils.parseException(context, export()))
    }
}
