package com.ralrorex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.ralrorex.ui.SrCoWorkRequestApprovalList
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Co-work (menu 74) for S100, an SR: the managers' waiting requests listed, one approved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CoWorkJobsTest {

    @Test
    fun anSrApprovesAManagersCoWorkRequest() {
        val server = Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleCoWork)
        idleUntil { (host.current() as? SrCoWorkRequestApprovalList)?.view != null }
        val requests = host.current()!!.requireView().findViewById<RecyclerView>(R.id.rvSr)
        idleUntil { requests.adapter?.itemCount == 2 }
        requests.measure(0, 0); requests.layout(0, 0, 1080, 1920)
        requests.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.approveButton).performClick()
        idleUntil { server.count("api/v2/koWorkStatusApproveOrReject") == 1 }

        assertEquals(mapOf(1 to 1, 2 to 74), server.table("cw_request").associate { it["id"].asInt to it["lfcl_id"].asInt })
    }
}
