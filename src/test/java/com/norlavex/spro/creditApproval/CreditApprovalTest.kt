/*
 * Drives the credit approval screens under Robolectric against the server from signedInS100, and
 * reads that server's rows back by table and key. The first test opens the first of two pending
 * requests and approves it through btnDeliver and the confirm dialog. It then waits until request
 * 71's status is 1, checks that the SR's budget_spend is 2100, and waits for the list to shrink to
 * one. The second test moves the ViewPager2 to its second page and reads the approved list through
 * CreditReqTabFragment.instance. It then opens the budget screen and compares each row's balance
 * with total_budget minus budget_spend.
 */
package com.norlavex.spro.creditApproval

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.confirm
import com.norlavex.spro.idleUntil
import com.norlavex.spro.row
import com.norlavex.spro.rowAt
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A16/A17 (menu 45): the approver's pending cash-party credit requests, approved against the SR's budget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CreditApprovalTest {
    @Test
    fun approvingARequestSpendsTheSrsBudgetAndTakesItOffThePendingList() {
        val server = signedInS100()
        val activity = Robolectric.buildActivity(CreditApprovalNavActivity::class.java).setup().get()
        // Both seeded requests must be on the list before a row is clicked.
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 2 }
        activity.findViewById<RecyclerView>(R.id.recycler).clickRow(0)
        idleUntil { activity.findViewById<View>(R.id.btnDeliver) != null }
        activity.findViewById<View>(R.id.btnDeliver).performClick()
        // confirm() answers the dialog that btnDeliver opens, before the test waits on the server.
        confirm()
        // The server is polled instead of asserted at once, because the approval reaches it after
        // the click returns.
        idleUntil { server.row("credit_request", "cpcr_id", 71)["status"].asInt == 1 }
        assertEquals(2100.0, server.row("credit_budget", "aemp_id", 101)["budget_spend"].asDouble, 0.001)
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 1 }
    }

    /** A17: the Approved tab lists the approver's approved credits; the budget card opens each SR's budget and balance. */
    @Test
    fun theApprovedTabListsApprovedCreditsAndTheBudgetCardEachSrsBalance() {
        val server = signedInS100()
        val activity = Robolectric.buildActivity(CreditApprovalNavActivity::class.java).setup().get()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 2 }
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        // A lambda and not a value, because the ApprovedFragment and its view exist only after the
        // page change; each call looks them up again.
        val approved = { CreditReqTabFragment.instance.childFragmentManager.fragments.filterIsInstance<ApprovedFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler) }
        idleUntil { approved()?.adapter?.itemCount == 2 }
        // Row order is fixed: INV-4950 first, INV-4962 second.
        assertEquals(listOf("INV-4950", "INV-4962"), (0..1).map { approved()!!.rowAt(it).findViewById<TextView>(R.id.tvOrderId).text.toString() })
        activity.findViewById<View>(R.id.summaryCard).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        // Expected balances follow the server rows in table order, so the screen's rows must come
        // in that order. Both sides pass through Utils.getPriceFormat, so the check compares text
        // with text.
        val balances = server.table("credit_budget").map { it["total_budget"].asDouble - it["budget_spend"].asDouble }
        assertEquals(balances.map { com.norlavex.spro.common.utility.Utils.getPriceFormat(it) },
            (0..1).map { activity.findViewById<RecyclerView>(R.id.recyclerView).rowAt(it).findViewById<TextView>(R.id.txtTotalBalance).text.toString() })
    }
}
