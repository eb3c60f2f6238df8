/*
 * Robolectric tests drive SelectObjectListActivity through its RecyclerView and check the result
 * it hands back. In the default mode, tapping a group only opens it, and a unit row finishes the
 * activity with RESULT_OK, its id, its name and a false group flag. With SELECTED_TYPE_GROUP set
 * to true, the tapped group itself comes back with the flag true. Each test builds the main screen
 * through AppStart first, opens the picker with an intent made from it, and AppStart.endOfTest
 * runs after each test.
 */
package net.quasanor.prometheus_mobile.ui.select_object

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.visibleTexts
import net.quasanor.prometheus_mobile.AppStart.waitFor
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unit picker the chart and report pages start returns a unit, or a group in group mode. */
@RunWith(RobolectricTestRunner::class)
class UnitPickerJobTest {

    @After
    fun tearDown() = AppStart.endOfTest()

    /**
     * Builds and resumes the picker with the given intent and returns it paired with its list. It
     * blocks in waitFor until both seed group rows are visible, so the row lookups in the tests
     * run on a loaded list.
     */
    private fun picker(intent: Intent): Pair<SelectObjectListActivity, RecyclerView> {
        val picker = Robolectric.buildActivity(SelectObjectListActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler)!!
        waitFor("the groups in the picker") { visibleTexts(list).containsAll(listOf("Berlin fleet", "US fleet")) }
        return picker to list
    }

    @Test
    fun thePickedUnitGoesBackToTheCaller() {
        val main = AppStart.mainScreen()
        val (picker, list) = picker(Intent(main, SelectObjectListActivity::class.java))

        row(list, "Berlin fleet").performClick()
        waitFor("the units of Berlin fleet") { "Volvo FH 4521" in visibleTexts(list) }
        // Checked before the unit tap: in unit mode the group tap only expands the group, so the
        // activity must still be open here.
        assertFalse("a group is not a pick here", picker.isFinishing)
        row(list, "Volvo FH 4521").performClick()

        // The close is polled with waitFor rather than asserted at once, so a finish that happens
        // after the click returns still counts.
        waitFor("the picker to close") { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The extras carry the picked row: its id, its display name and whether it is a group.
        // Here that is 101, the unit's name and a false group flag.
        val result = shadowOf(picker).resultIntent.extras!!
        assertEquals(101L, result.getLong(SelectObjectListActivity.SELECTED_ID))
        assertEquals("Volvo FH 4521", result.getString(SelectObjectListActivity.SELECTED_NAME))
        assertFalse(result.getBoolean(SelectObjectListActivity.SELECTED_TYPE_GROUP))
    }

    @Test
    fun inGroupModeTheTappedGroupGoesBack() {
        val main = AppStart.mainScreen()
        // The same picker with SELECTED_TYPE_GROUP set to true works in group mode, where the
        // first tap on a group row is the pick.
        val (picker, list) = picker(Intent(main, SelectObjectListActivity::class.java)
            .putExtra(SelectObjectListActivity.SELECTED_TYPE_GROUP, true))

        // There is no expand step: this single tap on the group row should finish the activity.
        row(list, "US fleet").performClick()

        waitFor("the picker to close") { picker.isFinishing }
        val result = shadowOf(picker).resultIntent.extras!!
        assertEquals(12L, result.getLong(SelectObjectListActivity.SELECTED_ID))
        assertEquals("US fleet", result.getString(SelectObjectListActivity.SELECTED_NAME))
        assertTrue(result.getBoolean(SelectObjectListActivity.SELECTED_TYPE_GROUP))
    }
}
