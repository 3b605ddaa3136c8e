/*
 * Signs in S100 on the test server, opens tele-sales delivery from the main menu's nav host, and
 * cancels the first of two listed orders with the second reason. The checks read the order's
 * status in the server's tele_order table and the reason id the cancel call uploaded.
 */
package com.velsator.tele_delivery

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.row
import com.norlavex.spro.signedInS100
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** TD-1/TD-2 (menu 64): the undelivered tele-sales orders, one of them cancelled with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class TeleOrderListTest {
    /**
     * Returns the newest shown AlertDialog that is still showing and has a list, or null. It is
     * used both to wait for the reason list and to click in it.
     */
    private fun reasonDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.listView != null }

    @Test
    fun undeliveredOrdersAreListedAndOneIsCancelledWithAReason() {
        val server = signedInS100()
        // Stores true under today's date in server format before the menu activity is built.
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        // The module is reached through the nav controller of the activity's main nav host.
        val nav = (menu.supportFragmentManager.findFragmentById(com.norlavex.spro.R.id.main_nav_host) as NavHostFragment).navController
        nav.navigate(com.norlavex.spro.R.id.action_navMain_to_moduleTelesalesDelivery)
        idleUntil { menu.findViewById<RecyclerView>(R.id.rvOrder)?.adapter?.itemCount == 2 }
        menu.findViewById<RecyclerView>(R.id.rvOrder).clickRow(0)
        idleUntil { menu.findViewById<View>(R.id.btnCancel)?.isShown == true }
        menu.findViewById<View>(R.id.btnCancel).performClick()
        idleUntil { reasonDialog() != null }
        // Position 1 is the second reason. The upload is expected to carry reason_id "2".
        reasonDialog()!!.listView.performItemClick(null, 1, 1)
        // Polls the server until order TSO-7401 reaches status 18, and only then reads the upload.
        idleUntil { server.row("tele_order", "ordm_ornm", "TSO-7401")["order_status_id"].asInt == 18 }
        assertEquals("2", server.uploaded("api/v1/preOrderCancel").single()["reason_id"].asString)
    }
}
