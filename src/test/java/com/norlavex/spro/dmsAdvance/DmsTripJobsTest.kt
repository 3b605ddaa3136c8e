package com.norlavex.spro.dmsAdvance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.dmsAdvance.view.DmsNavActivity
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.signIn
import com.velsator.core.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** DMS (menu 55) for S100: a trip created for a delivery man with a vehicle joins the open trips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DmsTripJobsTest {

    @Test
    fun aTripIsCreatedForADeliveryManWithAVehicle() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        idleUntil { CoreApplication.coreUser?.userName == "S100" }
        val dms = Robolectric.buildActivity(DmsNavActivity::class.java).setup().get()
        idleFor(500)
        dms.findViewById<View>(R.id.cardManageTrip).performClick()
        idleUntil { dms.findViewById<RecyclerView>(R.id.pendingTripRv)?.adapter?.itemCount == 2 }
        dms.findViewById<View>(R.id.fabAdd).performClick()
        lateinit var men: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmListRv)?.takeIf { it.adapter?.itemCount == 2 }?.also { men = it } != null }
        men.clickRow(0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        idleUntil { server.count("api/v3/CreateTripForDM") == 1 }

        val trip = server.uploaded("api/v3/CreateTripForDM").single()
        assertEquals(listOf("210", "51"), listOf(trip["DM_ID"].asString, trip["V_ID"].asString))
        assertEquals(listOf("Open", "Open", "Open"), server.table("dms_open_trip").map { it["STATUS"].asString })
    }
}
