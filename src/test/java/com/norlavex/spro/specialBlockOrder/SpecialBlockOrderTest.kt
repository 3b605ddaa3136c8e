/*
 * Checks the special-discount order approval screen against a DriverJobsBackend that answers by
 * request path and records each post. setUp starts the server and loads one pending order with its
 * budget figures. A test may then replace the balance or pending answer, but only before the
 * activity is built, since the screen reads them as it loads. openOrder waits for the order list,
 * opens the single order and returns the activity showing that order's lines; the tests then press
 * submit and inspect the posted form, the toast or the submit button.
 */
package com.norlavex.spro.specialBlockOrder

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.DriverJobsBackend
import com.norlavex.spro.DriverJobsBackend.Companion.waitFor
import com.norlavex.spro.R
import com.norlavex.spro.specialBlockOrder.view.BlockOrderNavActivity
import java.time.Duration
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.CoreUser
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A manager approves a special-discount order within the available balance, against a local server. */
@RunWith(RobolectricTestRunner::class)
class SpecialBlockOrderTest {
    private val backend = DriverJobsBackend()
    private val pending = """{"balance":800.0,"total_budget":1000.0,"budget_spend":200.0,
        "tblt_block_order":{"action":"pending","data":[{"column_id":"1","date":"2024-05-02","order_amount":500.0,"order_id":"ORD-5",
          "ou_id":3,"site_id":501,"site_name":"Shop A","slgp_id":4,"sr_id":"11","sr_name":"Rahim","status_id":0}]},
        "tblt_block_order_line":{"action":"pending","data":[
          {"column_id":"71","confirm_discount":30.0,"order_id":"ORD-5","product_id":1001,"product_name":"Soap","itsg_id":8,"total_amount":300.0,"order_qty":30,"ctn_size":12,"unit_price":10.0},
          {"column_id":"72","confirm_discount":0.0,"order_id":"ORD-5","product_id":1002,"product_name":"Oil","itsg_id":8,"total_amount":200.0,"order_qty":20,"ctn_size":12,"unit_price":10.0},
          {"column_id":"90","confirm_discount":5.0,"order_id":"ORD-6","product_id":1003,"product_name":"Salt","itsg_id":8,"total_amount":50.0,"order_qty":5,"ctn_size":12,"unit_price":10.0}]},
        "category_wise_balance":[]}"""

    @Before
    fun setUp() {
        backend.start()
        backend.answers["pendingSpecialBlockOrder"] = pending
        backend.answers["specialBlockOrderReleaseSave"] = """{"success":1,"message":"Approved"}"""
    }

    private fun openOrder(): AppCompatActivity {
        val activity = Robolectric.buildActivity(BlockOrderNavActivity::class.java).setup().get()
        val orders = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the pending orders") { orders.adapter?.itemCount == 1 }
        assertEquals("1000.0", activity.findViewById<TextView>(R.id.txtTotalBudget).text.toString())
        assertEquals("800.0", activity.findViewById<TextView>(R.id.txtTotalBalance).text.toString())
        // Measures and lays out the list so the first row has a view holder that can be tapped.
        orders.measure(0, 0); orders.layout(0, 0, 1080, 1920)
        orders.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the order's own lines only
        waitFor("the order's lines") { activity.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 2 }
        return activity
    }

    @Test
    fun approvingSendsTheOrdersLinesAndTotals() {
        // A balance of 100.0 is above the order's 30.0 discount, so the approval goes through.
        backend.answers["specialBlockBalance"] = """{"receive_data":{"action":"ok","data":{"balance":100.0}}}"""
        val activity = openOrder()
        activity.findViewById<View>(R.id.submit).performClick()
        waitFor("the approval") { activity.findViewById<View>(R.id.submit).visibility == View.GONE }
        val form = backend.form("specialBlockOrderReleaseSave")
        // special_amount is the sum of the lines' discounts, 30.0 + 0.0 = 30.0. net_amount is the
        // order's 500.0, and status_id 1 goes with the approval.
        assertEquals(listOf("ORD-5", "1", "501", "500.0", "30.0"),
            listOf(form["order_id"], form["status_id"], form["site_id"], form["net_amount"], form["special_amount"]))
        assertEquals(listOf("71", "72"), JSONArray(form["line_data"]).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("column_id") } })
        assertEquals("Approved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inCountriesWithCategoryBudgetsTheSummaryOpensTheBudgets() {
        // Swaps in two category budgets, item groups 8 and 9, which should become two rows once
        // the summary opens.
        backend.answers["pendingSpecialBlockOrder"] = pending.replace(""""category_wise_balance":[]""",
            """"category_wise_balance":[{"itsg_id":8,"itsg_name":"Soaps","total_budget":600.0,"budget_spend":100.0,"balance":500.0},
            {"itsg_id":9,"itsg_name":"Oils","total_budget":400.0,"budget_spend":100.0,"balance":300.0}]""")
        // Sets the signed-in user to emp 42, role 2 and country 3 before the screen is built,
        // because the screen reads the user when it starts.
        CoreApplication.coreUser = CoreUser(empId = 42, roleId = 2, countryId = 3)
        val activity = Robolectric.buildActivity(BlockOrderNavActivity::class.java).setup().get()
        waitFor("the pending orders") { activity.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 1 }
        activity.findViewById<View>(R.id.summaryCard).performClick()
        // the card bounces before it acts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the budgets") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
    }

    @Test
    fun discountsNotBelowTheBalanceAreNotSent() {
        // A balance of 30.0 equals the 30.0 discount, which is not below it, so the save must be
        // refused.
        backend.answers["specialBlockBalance"] = """{"receive_data":{"action":"ok","data":{"balance":30.0}}}"""
        val activity = openOrder()
        activity.findViewById<View>(R.id.submit).performClick()
        waitFor("the balance check") { ShadowToast.getTextOfLatestToast()?.startsWith("The discount amount") == true }
        assertFalse(backend.posted.any { it.first == "specialBlockOrderReleaseSave" })
        // Submit stays visible here, whereas in the approval case it turns GONE.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.submit).visibility)
    }
}
