/*
 * Drives MQROutletRegistrationActivity against LocalApi, which gives one district, one thana and
 * one ward. Each picker's single choice is picked in turn, and the test waits for the request that
 * the choice should trigger. The test then checks that the thana code was posted with the ward
 * request. Next must start MQROutletEntryFormActivity and leave the ward code in App_settings.
 */
package com.norlavex.spro.mqr

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import com.norlavex.spro.LocalApi
import com.norlavex.spro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Menu 37: MQR registration picks the outlet's area from the server and goes on to the MQR entry form. */
@RunWith(RobolectricTestRunner::class)
class MqrRegistrationTest {
    /**
     * This is the LocalApi object itself, so its answers and posted lists are shared with any
     * other test that uses it.
     */
    private val api = LocalApi

    @Test
    fun mqrRegistrationSavesTheAreaAndOpensTheMqrEntryForm() {
        api.answers["govDistrict"] = """[{"district_code":"D1","district_name":"Dhaka"}]"""
        api.answers["govThana"] = """[{"Thana_Code":"T1","Thana_Name":"Gulshan"}]"""
        api.answers["govWard"] = """[{"ward_code":"W1","ward_name":"Ward 1"}]"""
        api.start(roleId = 1)
        val activity = Robolectric.buildActivity(MQROutletRegistrationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MQROutletRegistrationActivity::class.java)).setup().get()
        // Each picker is paired with the request its choice should trigger. Picking a ward
        // triggers none, hence null.
        for ((picker, call) in listOf(R.id.spnDistrict to "govThana", R.id.spnThana to "govWard", R.id.spnWard to null)) {
            val field = activity.findViewById<View>(picker).findViewById<AutoCompleteTextView>(R.id.autoComTv)
            // Each canned answer holds one entry, so the picker is ready once its adapter counts
            // 1.
            api.waitFor("the choices") { field.adapter?.count == 1 }
            // The listener is called directly with position 0. The parent and view are null, so
            // the listener must not depend on them.
            field.onItemClickListener.onItemClick(null, null, 0, 0)
            if (call != null) api.waitFor(call) { api.posted.any { it.first == call } }
        }
        // The last govWard request must carry the thana picked from the govThana answer.
        assertEquals("T1", api.posted.last { it.first == "govWard" }.second["send_thana_code"])
        activity.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(MQROutletEntryFormActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Mode 0 is MODE_PRIVATE. The empty default makes a missing key fail the comparison.
        assertEquals("W1", activity.getSharedPreferences("App_settings", 0).getString("Ward_Code_Send", ""))
    }
}
