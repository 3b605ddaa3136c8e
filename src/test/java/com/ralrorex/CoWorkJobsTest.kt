/*
 * Opens menu 74 through openFromMenu and drives its lists against the server from
 * Backend.forApp(). S100 sees the approval list and M104, with a fixed device position, sees the
 * SR picker. Each test waits until host.current() is the expected fragment, then until its rvSr
 * list holds two rows. It then taps and waits on server.count for the endpoint before reading
 * server.table or server.uploaded.
 */
package com.ralrorex

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.clickRow
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.ralrorex.ui.CoWorkSrSelectionFragment
import com.ralrorex.ui.SrCoWorkRequestApprovalList
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.search.DevicePosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Co-work (menu 74): S100, an SR, sees the managers' waiting requests and approves one; M104, a manager, asks a nearby SR to co-work. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CoWorkJobsTest {
    @After
    fun answersLand() = letAnswersLand()

    @Test
    fun anSrApprovesAManagersCoWorkRequest() {
        val server = Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleCoWork)
        idleUntil { (host.current() as? SrCoWorkRequestApprovalList)?.view != null }
        val requests = host.current()!!.requireView().findViewById<RecyclerView>(R.id.rvSr)
        idleUntil { requests.adapter?.itemCount == 2 }
        // Forces a layout pass so row 1's view holder is bound; the approve button tapped belongs
        // to the second request.
        requests.measure(0, 0); requests.layout(0, 0, 1080, 1920)
        requests.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.approveButton).performClick()
        idleUntil { server.count("api/v2/koWorkStatusApproveOrReject") == 1 }

        // Row 2's lfcl_id becomes 74 while row 1 keeps 1, so only the tapped request changed.
        assertEquals(mapOf(1 to 1, 2 to 74), server.table("cw_request").associate { it["id"].asInt to it["lfcl_id"].asInt })
    }

    @Test
    fun theWaitingRequestsShowTheProgressDialogWhileTheyLoad() {
        Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleCoWork)
        idleUntil { (host.current() as? SrCoWorkRequestApprovalList)?.view != null }
        val requests = host.current()!!.requireView().findViewById<RecyclerView>(R.id.rvSr)
        idleUntil { requests.adapter?.itemCount == 2 }
        // getShownDialogs lists every dialog shown during the test, dismissed ones included, so
        // the check still passes after loading has finished.
        assertTrue(ShadowDialog.getShownDialogs().any { it is ProgressDialog })
    }

    @Test
    @Config(shadows = [DevicePosition::class])
    fun aManagerAsksANearbySrToCoWork() {
        val server = Backend.forApp()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DevicePosition.at(app, 23.8069, 90.3687)
        val host = openFromMenu(R.id.action_navMain_to_moduleCoWork, "M104", "hill55")
        idleUntil { (host.current() as? CoWorkSrSelectionFragment)?.view != null }
        val srs = host.current()!!.requireView().findViewById<RecyclerView>(R.id.rvSr)
        idleUntil { srs.adapter?.itemCount == 2 }
        srs.clickRow(1) // Nasir Uddin, SR202
        // btnYes confirms in the dialog that the row click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        idleUntil { server.count("api/v2/koWorkStatus") == 1 }

        // The single upload carries M104's id 104 as aemp_id and SR202's 202 as receiver_id.
        assertEquals(listOf("104", "202"), server.uploaded("api/v2/koWorkStatus").single().let { listOf(it["aemp_id"].asString, it["receiver_id"].asString) })
        // single() also fails if a second cw_request row joins 104 to 202; the new row is expected
        // with lfcl_id 1.
        assertEquals(1, server.table("cw_request").single { it["req_id"].asInt == 104 && it["resp_id"].asInt == 202 }["lfcl_id"].asInt)
    }
}
