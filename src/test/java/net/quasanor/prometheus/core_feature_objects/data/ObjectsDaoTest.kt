/*
 * Exercises the objects DAO on an in-memory PrometheusObjectDb. setUp stores three named units,
 * then two groups whose cross references put units 1 and 2 in Trucks and unit 3 in Vans. The tests
 * read the groups with their units through DB_Entity_Mapper. They also follow how setGroupSelected
 * toggles the checked flag of a group's units, with and without a name filter.
 */
package net.quasanor.prometheus.core_feature_objects.data

import android.app.Application
import androidx.room.Room
import net.quasanor.prometheus.core_feature_objects.data.db.ObjectsAllDao
import net.quasanor.prometheus.core_feature_objects.data.db.PrometheusObjectDb
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupObjectCrossRef
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessage
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPoint
import net.quasanor.prometheus.core_feature_objects.data.mappers.DB_Entity_Mapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Groups with their units and the checked state, through the committed PrometheusObjectDb_Impl / ObjectsAllDao_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectsDaoTest {
    private lateinit var db: PrometheusObjectDb
    private lateinit var dao: ObjectsAllDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrometheusObjectDb::class.java)
            .allowMainThreadQueries()
            .build()
        dao = db.objectsDao()
        // The units are stored with names before the group insert, so the name-less stubs passed
        // with the groups do not replace them.
        dao.insertObjectsSync(listOf(unit(1, "Alpha"), unit(2, "Bravo"), unit(3, "Charlie")))
        // The cross references alone decide which group each unit belongs to.
        dao.insertGroupIgnoringExistingObject(
            arrayListOf(DBGroup(10, "Trucks", 100), DBGroup(20, "Vans", 100)),
            // stubs for units already stored (1, 2) are ignored, so their names stay
            arrayListOf(DBObject(1), DBObject(2), DBObject(3)),
            arrayListOf(DBGroupObjectCrossRef(10, 1), DBGroupObjectCrossRef(10, 2), DBGroupObjectCrossRef(20, 3)),
            100
        )
    }

    @After
    fun tearDown() = db.close()

    /**
     * Each unit has a last message at a nonzero position and load timestamp 100, the same value
     * the groups are stored with.
     */
    private fun unit(id: Long, name: String) =
        DBObject(id, name, lastMessage = DBMessage(time = 10, position = DBPoint(55.0, 37.0)), loadTimeStamp = 100)

    /**
     * Reduces the DAO result to group name to (unit name, checked) pairs for plain comparison.
     */
    private fun checkedByGroup() = DB_Entity_Mapper.mapGroupObject(dao.getGroupWithObjects().blockingFirst())
        .associate { g -> g.group.name to g.objects.map { it.name to it.isSelected } }

    @Test
    fun groupsComeWithTheirUnits() {
        assertEquals(
            mapOf(
                "Trucks" to listOf("Alpha" to false, "Bravo" to false),
                "Vans" to listOf("Charlie" to false)
            ),
            checkedByGroup()
        )
    }

    @Test
    fun checkingAGroupChecksItsUnitsAndCheckingItAgainClearsThem() {
        dao.setObjectSelected(1)
        // partly checked -> every unit of the group whose name contains the filter
        dao.setGroupSelected(10, "")
        // Alpha was already checked, so Trucks was partly checked, and the call checked both of
        // its units rather than clearing them.
        assertEquals(listOf("Alpha" to true, "Bravo" to true), checkedByGroup()["Trucks"])
        // A call on group 10 leaves Vans untouched.
        assertEquals(listOf("Charlie" to false), checkedByGroup()["Vans"])
        // Only the two checked units, 1 and 2, are returned.
        assertEquals(listOf(1L, 2L), dao.getObjectsSelectedAndValid(true).blockingFirst().map { it.objectId })

        // With every Trucks unit now checked, the same call clears them all.
        dao.setGroupSelected(10, "")
        assertEquals(listOf("Alpha" to false, "Bravo" to false), checkedByGroup()["Trucks"])

        // With filter rav, only Bravo's name matches, so Bravo alone is checked and Alpha stays
        // clear.
        dao.setGroupSelected(10, "rav")
        assertEquals(listOf("Alpha" to false, "Bravo" to true), checkedByGroup()["Trucks"])
    }
}
