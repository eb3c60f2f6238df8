/*
 * Drives ObjectsUseCase as Koin builds it from objectComponentModule plus a test
 * ObjectUpdatePreferences, with an AnsweringInterceptor returning canned JSON per svc. setUp runs
 * updateGroupsAndUnits to the end, so every test starts with three units stored in two groups. The
 * fields refreshInterval and unitInfoFailures are read by the preferences object and the
 * interceptor at call time. A test therefore changes them before starting the work that reads
 * them.
 */
package net.quasanor.prometheus.core_feature_objects

import android.app.Application
import net.quasanor.prometheus.core_feature_common.AnsweringInterceptor
import net.quasanor.prometheus.core_feature_objects.data.ObjectMappersTest
import net.quasanor.prometheus.core_feature_objects.domain.boundary.ObjectUpdatePreferences
import net.quasanor.prometheus.core_feature_objects.domain.entity.PassengerInfo
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The units job as objectComponentModule wires it, against server answers given in-process. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectsUseCaseTest {

    /**
     * Read through getRefreshInterval() whenever the preferences are asked; the polling test
     * lowers it to 1.
     */
    private var refreshInterval = 30
    /** How many of the next get_unit_info calls fail. */
    private var unitInfoFailures = 0

    /**
     * unitInfoFailures-- > 0 compares the old value and then decrements it: with 1, the first
     * get_unit_info gets the error body and the count drops to 0, so the next call gets UNIT.
     * Unknown svc values always get error code 5.
     */
    private val server = AnsweringInterceptor { url ->
        when (url.queryParameter("svc")) {
            "get_units_count" -> """{"count":3}"""
            "get_units_paging" -> """[${unit(1, "Alpha")},${unit(2, "Bravo")},${unit(3, "Charlie")}]"""
            "get_groups_ids" -> "[10,20]"
            "get_groups" -> """[{"id":10,"creator":1,"name":"Trucks","units":[1,2]},{"id":20,"creator":1,"name":"Vans","units":[3]}]"""
            "get_unit_info" -> if (unitInfoFailures-- > 0) """{"error":5}""" else ObjectMappersTest.UNIT
            else -> """{"error":5}"""
        }
    }
    private lateinit var useCase: ObjectsUseCase

    /**
     * Minimal unit JSON with an empty sensor list and a last message at a nonzero position.
     */
    private fun unit(id: Long, name: String) =
        """{"id":$id,"name":"$name","lmsg":{"time":1700000000,"lat":55.7,"lon":37.6,"sensors":[]}}"""

    @Before
    fun setUp() {
        // The preferences come from a separate module that startKoinWith loads next to
        // objectComponentModule.
        val prefs = module {
            single<ObjectUpdatePreferences> {
                object : ObjectUpdatePreferences {
                    override val selectAllUnits = false
                    override fun getAutomaticUpdate() = false
                    override fun getRefreshInterval() = refreshInterval
                }
            }
        }
        server.startKoinWith(RuntimeEnvironment.getApplication(), objectComponentModule, prefs)
        useCase = get(ObjectsUseCase::class.java)
        // blockingSubscribe waits until the groups and units are stored, so no test races the
        // initial load.
        useCase.updateGroupsAndUnits().blockingSubscribe()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Reduces the stored groups to group name to (unit name, checked) pairs, so assertions compare
     * plain values.
     */
    private fun checkedByGroup() = useCase.getGroupsWithObjects().blockingFirst()
        .associate { g -> g.group.name to g.objects.map { it.name to it.isSelected } }

    @Test
    fun unitsJobLoadsTheGroupsWithTheirUnits() {
        assertEquals(
            mapOf("Trucks" to listOf("Alpha" to false, "Bravo" to false), "Vans" to listOf("Charlie" to false)),
            checkedByGroup()
        )
        // associate keeps the last request per svc if one was sent more than once.
        val params = server.urls.associate { it.queryParameter("svc") to it.queryParameter("params") }
        // The group ids from get_groups_ids come back in the get_groups request with a 0 appended.
        assertEquals("""{"ids":[10,20,0]}""", params["get_groups"])
        // Units are fetched as page 1 with a limit of 100, and all three fit in that one page.
        assertEquals("""{"page":1,"limit":100}""", params["get_units_paging"])
    }

    @Test
    fun checkingAGroupChecksItsUnits() {
        // Group 20, Vans, holds only unit 3; the empty string is the name filter, which every name
        // matches.
        useCase.setGroupChecked(20, "").blockingGet()

        assertEquals(listOf("Charlie" to true), checkedByGroup()["Vans"])
        assertEquals(listOf("Charlie"), useCase.getObjectsSelectedAndValid().blockingFirst().map { it.name })
    }

    @Test
    fun unitDetailsAreStoredAndReadBack() {
        // Every get_unit_info is answered with ObjectMappersTest.UNIT, whatever the id, so the
        // driver, passenger and reefer values below come from that sample.
        useCase.updateUnit(7).blockingSubscribe()

        val unit = useCase.getObject(7).blockingFirst()
        // The requested id goes out as params {"id":7}.
        assertTrue(server.urls.any { it.queryParameter("params") == """{"id":7}""" })
        assertEquals("Anna", unit.driverName)
        assertEquals(listOf(PassengerInfo(3, "Ivan")), unit.passengersInfo)
        assertEquals(-18.5f, unit.reefer!!.temperature)
    }

    @Test
    fun watchingAUnitGoesOnPollingAfterAFailedFetch() {
        // With a one-unit interval and one failure queued, the first get_unit_info fails, so the
        // watch has to issue a second call by itself.
        refreshInterval = 1
        unitInfoFailures = 1
        useCase.startUpdateUnit(7)
        // Waits at most five seconds for the second call, so a watch that stopped polling fails
        // the test instead of hanging it.
        val end = System.currentTimeMillis() + 5000
        while (unitInfoCalls() < 2 && System.currentTimeMillis() < end) Thread.sleep(50)
        // Stopped before the assertion so the polling does not run on into the next test.
        useCase.stopUpdateUnit()
        assertTrue(unitInfoCalls() >= 2)
    }

    /**
     * Counted while holding the list's monitor, because the polling thread may append to it during
     * the count.
     */
    private fun unitInfoCalls() = synchronized(server.urls) { server.urls.count { it.queryParameter("svc") == "get_unit_info" } }
}
