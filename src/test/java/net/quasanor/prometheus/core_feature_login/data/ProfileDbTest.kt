/*
 * Room tests of the profile database held in memory. One test stores a DBUser directly and clears
 * it. The other feeds a server user JSON through AuthApi.gson, DTO_DB_Mapper, the DAO and
 * Db_Entity_Mapper. setUp makes a new database for each test and tearDown closes it, so no rows
 * carry over between tests.
 */
package net.quasanor.prometheus.core_feature_login.data

import android.app.Application
import androidx.room.Room
import net.quasanor.prometheus.core_feature_login.data.db.ProfileDb
import net.quasanor.prometheus.core_feature_login.data.db.entity.DBUser
import net.quasanor.prometheus.core_feature_login.data.mappers.DTO_DB_Mapper
import net.quasanor.prometheus.core_feature_login.data.mappers.Db_Entity_Mapper
import net.quasanor.prometheus.core_feature_login.data.net.AuthApi
import net.quasanor.prometheus.core_feature_login.data.net.dto.responce.DtoUser
import net.quasanor.prometheus.core_feature_login.domain.entity.TemperatureUnit
import net.quasanor.prometheus.core_feature_login.domain.entity.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The profile database through the hand-written ProfileDb_Impl and UserDao_Impl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileDbTest {
    private lateinit var db: ProfileDb

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the synchronous DAO calls and blockingGet run on the test
        // thread without Room rejecting them.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProfileDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun insertedUserIsTheFirstUserUntilAllTablesAreCleared() {
        val user = DBUser(7, "demo", "+100", "demo@example.org", true, false, 2, "HH:mm", "dd.MM.yyyy", null, "12.5")
        db.userDao().insertUserSync(user)
        assertEquals(user, db.userDao().getFirstUser().blockingGet())

        // clearAllTables empties every table, after which getFirstUser completes with null.
        db.clearAllTables()
        assertNull(db.userDao().getFirstUser().blockingGet())
    }

    @Test
    fun serverUserJsonReachesTheDomainUserThroughTheDatabase() {
        val json = """{"id":3,"login":"fleet","phone":null,"email":"f@example.org",
            "custom_fields":[{"name":"speed_units","value":"mph"},{"name":"distance_units","value":"mi"},
            {"name":"temperature_units","value":"f"},{"name":"stream_time_restriction","value":"30"}],
            "datetime_format":{"date":"MM/dd/yyyy","time":"hh:mm a"}}"""
        // Parsed with the same Gson instance the API uses, so its field naming and adapters apply.
        val dto = AuthApi.gson.fromJson(json, DtoUser::class.java)
        // blockingGet runs the insert and waits for it before the row is read back.
        db.userDao().insertUser(DTO_DB_Mapper.map(dto)).blockingGet()

        // !! fails the test at once if no user was stored.
        val user = Db_Entity_Mapper.map(db.userDao().getFirstUser().blockingGet()!!)
        // Traced through the mappers: mph and mi set the two unit flags, f gives
        // TemperatureUnit.F, both templates come from datetime_format, and stream_time_restriction
        // 30 becomes videoTimeLimit 1800, that is 30 × 60.
        assertEquals(User(3, "fleet", null, "f@example.org", null, distanceUnitsMile = true, speedUnitsMph = true,
            temperatureUnit = TemperatureUnit.F, timeTemplate = "hh:mm a", dateTemplate = "MM/dd/yyyy",
            videoTimeLimit = 1800), user)
    }
}
