/*
 * Drives the location entry screen under Robolectric. It seeds a small location hierarchy into the
 * device database, then waits for the cascading spinners to fill and lay out. It checks that
 * saving is refused while no code has been scanned and accepted once one arrives. The saved
 * location_details row must hold the scanned code, the typed name and the id picked at every level
 * of the hierarchy.
 */
package com.norlavex.spro.locationEntry

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.norlavex.spro.LocalApi
import com.norlavex.spro.R
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.utility.ScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Location register (menu 30): a scanned code, the cascading location choices and a name are saved on the device. */
@RunWith(RobolectricTestRunner::class)
class LocationEntryTest {

    @Test
    fun scannedLocationIsSavedWithItsChoices() {
        // LocalApi is started before the database is seeded and the activity is built, so it is
        // already running when the screen loads in setup().
        LocalApi.start(roleId = 1)
        // the spinners' rows are inflated with the application's context, which carries the app's theme on a device
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme)
        // The writeable handle is kept for the whole test: it seeds the tables here and reads the
        // saved row back at the end.
        val db = DBHandler.open(RuntimeEnvironment.getApplication()).writeable
        // Company 6 points at location 4, which is never inserted. Under location 3 only company 5
        // can appear, and the single-entry assertion on spAcmp relies on that.
        for ((sql, row) in listOf(
            "insert into location(id,name) values(?,?)" to arrayOf<Any>(3, "Head office"),
            "insert into location_company(id,location_id,name) values(?,?,?)" to arrayOf<Any>(5, 3, "Foods"),
            "insert into location_company(id,location_id,name) values(?,?,?)" to arrayOf<Any>(6, 4, "Elsewhere"),
            "insert into location_dpt(id,company_id,name) values(?,?,?)" to arrayOf<Any>(8, 5, "Sales"),
            "insert into location_section(id,dpt_id,name) values(?,?,?)" to arrayOf<Any>(9, 8, "Depot"),
            "insert into location_type(id,name) values(?,?)" to arrayOf<Any>(2, "Store"),
        )) db.execSQL(sql, row)
        // setup() runs create, start and resume, so the screen starts loading its first list
        // before the wait below.
        val activity = Robolectric.buildActivity(LocationEntryActivity::class.java).setup().get()
        val section = activity.findViewById<Spinner>(R.id.spSection)
        // each choice fills the next list: location -> its companies -> departments -> sections
        LocalApi.waitFor("the section list") {
            // Each poll measures and lays out the whole window, because a Spinner only builds its
            // selectedView during layout. Without this, selectedView would stay null and the wait
            // would time out.
            activity.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            // One section is expected, because section 9 is the only row whose dpt_id is 8.
            section.adapter.count == 1 && section.selectedView != null
        }
        // The company spinner holds only Foods: the Elsewhere company is left out because it
        // belongs to location 4.
        assertEquals(1, activity.findViewById<Spinner>(R.id.spAcmp).adapter.count)

        activity.findViewById<EditText>(R.id.etName).setText("Main depot")
        activity.findViewById<Button>(R.id.btnSave).performClick()
        // A name alone is not enough to save. With no scanned code, the screen shows the
        // required-field toast and stays open.
        assertEquals("Please Check Required Field Missing", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.btnScan).performClick()
        // The scan button is pressed first and the code is then posted to
        // ScannerActivity.response, the order a real scan follows.
        ScannerActivity.response.value = "LOC-77"
        activity.findViewById<Button>(R.id.btnSave).performClick()
        // isFinishing turning true shows that the second save went through and closed the screen.
        assertTrue(activity.isFinishing)
        // Every column is read with getString, so the ids compare as text. They are 3, 5, 8, 9 and
        // 2, matching the seeded location, company, department, section and type rows.
        db.rawQuery("select location_code, location_name, location_id, company_id, department_id, section_id, type_id from location_details", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("LOC-77", "Main depot", "3", "5", "8", "9", "2"), (0 until it.columnCount).map(it::getString))
        }
    }
}
