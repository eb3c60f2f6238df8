/*
 * Runs the zones use case as the Koin graph of zonesComponentModule builds it, with only the
 * Retrofit interface and the update preferences replaced. Setup stores one full update of groups
 * and zones. The interceptor picks a JSON body by the svc query parameter and records each
 * requested URL. The tests read the stored state back through the use case, or call Api directly
 * and inspect the params query of the last recorded URL.
 */
package net.quasanor.prometheus.core_feature_zone

import android.app.Application
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_zone.data.mappers.DTO_Entity_Mapper
import net.quasanor.prometheus.core_feature_zone.data.net.Api
import net.quasanor.prometheus.core_feature_zone.data.net.ApiInterface
import net.quasanor.prometheus.core_feature_zone.domain.ZonesUseCase
import net.quasanor.prometheus.core_feature_zone.domain.boundary.ZoneUpdatePreferences
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.Point
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The zones job as zonesComponentModule wires it (its Room database through the hand-written
 * _Impls), against server answers given in-process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZonesUseCaseTest {

    /**
     * The answer depends only on svc, and any other service gets an error object. Group 1 lists
     * zones 100 and 101, and group 2 lists 102. Zone 100 is a three-pair polygon with radius "0",
     * and the other two are single points with a radius.
     */
    private val server = AnsweringInterceptor { url ->
        when (url.queryParameter("svc")) {
            "get_geozones_groups" -> """[{"id":1,"name":"Depots","zones":[100,101]},{"id":2,"name":"Clients","zones":[102]}]"""
            "get_geozones" -> """[
                {"id":100,"name":"North depot","radius":"0","descr":"gate 2","max_speed":60,"color":"#FF0000","points":"55.0,37.0;55.2,37.0;55.2,37.4;"},
                {"id":101,"name":"South depot","radius":"150.0","descr":"","max_speed":0,"color":"#00FF00","points":"54.0,36.0,0"},
                {"id":102,"name":"Client A","radius":"200.0","descr":"","max_speed":0,"color":"#0000FF","points":"53.0,35.0,0"}]"""
            "create_geozone" -> """{"id":"103"}"""
            else -> """{"error":5}"""
        }
    }
    private lateinit var useCase: ZonesUseCase

    @Before
    fun setUp() {
        // The module builds its own OkHttp client; the same Retrofit interface is given the
        // answering interceptor instead.
        val net = module(override = true) {
            // This is the interface the module would bind, but its client carries the answering
            // interceptor, which supplies every response. Gson comes from the graph, so requests
            // and answers are converted as in the app.
            single<ApiInterface> {
                Retrofit.Builder().baseUrl("http://localhost/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(get()))
                    .client(OkHttpClient.Builder().addInterceptor(server).build())
                    .build().create(ApiInterface::class.java)
            }
            // A fixed preferences object with selectAllUnits false keeps the result from depending
            // on any stored preference.
            single<ZoneUpdatePreferences> { object : ZoneUpdatePreferences { override val selectAllUnits = false } }
        }
        // net comes after zonesComponentModule so that, with override = true, its two definitions
        // replace the module's.
        server.startKoinWith(RuntimeEnvironment.getApplication(), zonesComponentModule, net)
        useCase = GlobalContext.get().koin.get()
        // Each test starts with the groups and zones of one finished update already stored.
        useCase.updateGroupsAndZones().blockingSubscribe()
    }

    /**
     * Stops Koin so the next setUp can start it again, since starting a context that is already
     * running fails.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Maps each group name to its zones' (name, checked) pairs, in the order the use case emits
     * them. blockingFirst reads only the first emission.
     */
    private fun checkedByGroup() = useCase.getGroupsWithObjects().blockingFirst()
        .associate { g -> g.group.name to g.objects.map { it.name to it.isSelected } }

    @Test
    fun zonesJobLoadsGroupsWithTheirZonesAndAreas() {
        assertEquals(
            mapOf("Depots" to listOf("North depot" to false, "South depot" to false), "Clients" to listOf("Client A" to false)),
            checkedByGroup()
        )
        // Zone 100 is expected in parsed form. Each "lat,lon;" pair becomes a point with altitude
        // 0.0, radius "0" becomes 0f and "#FF0000" becomes 0xFF0000. The bounds run from lat 55.0
        // to 55.2 and lon 37.0 to 37.4.
        assertEquals(
            GeozoneFull(
                zoneId = 100, name = "North depot", descr = "gate 2",
                points = listOf(Point(55.0, 37.0, 0.0), Point(55.2, 37.0, 0.0), Point(55.2, 37.4, 0.0)),
                radius = 0f, maxPoint = Point(55.2, 37.4, 0.0), minPoint = Point(55.0, 37.0, 0.0), color = 0xFF0000
            ),
            useCase.getZone(100).blockingFirst()
        )
        // The radius text "150.0" of the single-point zone 101 comes through as 150f.
        assertEquals(150f, useCase.getZone(101).blockingFirst().radius)
    }

    @Test
    fun checkingAGroupChecksItsZones() {
        // Checking group 1 (Depots) ticks both its zones. Group 2 stays unchecked, and only 100
        // and 101 count as selected.
        useCase.setGroupChecked(1, "").blockingGet()

        assertEquals(listOf("North depot" to true, "South depot" to true), checkedByGroup()["Depots"])
        assertEquals(listOf("Client A" to false), checkedByGroup()["Clients"])
        assertEquals(setOf(100L, 101L), useCase.getZonesSelected().blockingFirst().map { it.zoneId }.toSet())
    }

    @Test
    fun aCircleZoneIsSentWithItsRadiusAndAPolygonWithout() {
        // Api is built from the graph with the session as its parameter, and its calls pass the
        // same answering interceptor.
        val api: Api = GlobalContext.get().koin.get { parametersOf(AnsweringInterceptor.SESSION) }
        val circle = GeozoneFull(name = "Yard", points = listOf(Point(1.5, 2.5, null)), radius = 50f)
        // The polygon keeps radius 50f from copy, yet its expected params have no radius key.
        val polygon = circle.copy(points = listOf(Point(1.0, 2.0, null), Point(1.0, 3.0, null), Point(2.0, 3.0, null)))

        assertEquals("103", api.addGeozone(DTO_Entity_Mapper.map(circle), listOf(1L)).blockingGet())
        // A single point with null altitude is written as "1.5,2.5,0". The group list and the
        // radius follow it in the params JSON.
        assertEquals("""{"name":"Yard","points":"1.5,2.5,0","group_id":[1],"radius":50.0}""", server.urls.last().queryParameter("params"))

        api.addGeozone(DTO_Entity_Mapper.map(polygon), listOf(1L)).blockingGet()
        // Three points give "lat,lon;" pairs, each ending with a semicolon and carrying no
        // altitude.
        assertEquals("""{"name":"Yard","points":"1.0,2.0;1.0,3.0;2.0,3.0;","group_id":[1]}""", server.urls.last().queryParameter("params"))
    }
}
