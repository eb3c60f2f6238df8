package net.quasanor.prometheus.core_feature_reports.data

import android.app.Application
import androidx.room.Room
import com.google.gson.JsonParser
import net.quasanor.prometheus.core_feature_reports.data.db.PrometheusReportsDb
import net.quasanor.prometheus.core_feature_reports.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_reports.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_reports.data.net.Api
import net.quasanor.prometheus.core_feature_reports.data.net.dto.response.DtoReportTemplate
import net.quasanor.prometheus.core_feature_reports.domain.entity.ReportTemplate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Report templates from the server JSON through the hand-written PrometheusReportsDb_Impl and ReportsDao_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportsDbTest {
    private lateinit var db: PrometheusReportsDb

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrometheusReportsDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /** The "reports" array as Api.getNewReportTemplates reads it. */
    private fun templatesFrom(json: String): Array<DtoReportTemplate> =
        Api.gson.fromJson(JsonParser.parseString(json).asJsonObject.get("reports").asJsonArray, Array<DtoReportTemplate>::class.java)

    @Test
    fun serverTemplatesAreStoredAndReadBackAsReportTemplates() {
        val dao = db.reportsDao()
        dao.insert(DTO_DB_Mapper.mapReportTeplates(templatesFrom(
            """{"reports":[{"id":4,"name":"Trips","type":"trips"},{"id":9,"name":"Zone visits","type":"geozones"}]}"""
        ))).blockingGet()

        assertEquals(
            listOf(ReportTemplate(4, "Trips", "trips"), ReportTemplate(9, "Zone visits", "geozones")),
            Db_Entity_Mapper.mapReportTeplates(dao.getGetTemplatesAll().blockingFirst())
        )
        assertEquals(1, dao.getTemplateByIdSync(9)!!.order)

        // A later fetch replaces the rows with the same id instead of failing.
        dao.insert(DTO_DB_Mapper.mapReportTeplates(templatesFrom(
            """{"reports":[{"id":9,"name":"Geozones","type":"geozones"}]}"""
        ))).blockingGet()
        assertEquals("Geozones", dao.getTemplateById(9).blockingFirst().single().name)
        assertEquals(0, dao.getTemplateByIdSync(9)!!.order)
        assertEquals(2, dao.getGetTemplatesAll().blockingFirst().size)
    }
}
