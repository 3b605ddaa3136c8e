/*
 * Runs the van dashboard and its view model against DriverJobsBackend. That local server answers
 * by endpoint name from its answers map, and form(name) returns the fields the app posted. setUp
 * starts the server and stores the trip and empty pending lists before any screen opens. Each
 * dashboard test opens the activity, waits for the trip header, then checks the shown amounts, the
 * end-of-trip call or the load-reverse call. The last test uses VanSalesVM alone, with no server
 * call.
 */
package com.norlavex.spro.vanSales

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.DriverJobsBackend
import com.norlavex.spro.DriverJobsBackend.Companion.waitFor
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.vanSales.model.ResponseVanDetails
import com.norlavex.spro.vanSales.model.SiteDetails
import com.norlavex.spro.vanSales.view.VanSalesNavActivity
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM
import com.velsator.core.promoRecal.model.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The van seller's trip dashboard and load reverse, against a local server. */
@RunWith(RobolectricTestRunner::class)
class VanSalesTest {
    private val backend = DriverJobsBackend()
    /**
     * The first test's figures trace from here: 5000 confirmed less 1200 delivered is 3800 stock,
     * a site limit of 10000 less 3800 is 6200 balance, and 300 cash plus 200 cheque plus 100
     * online is 600 in hand.
     */
    private val trip = """{"trip_details":{"trip_id":301,"trip_code":"TR-301","vehicle":"VAN-7","trip_date":"2024-05-02",
        "WH_ID":"WH1","ibs_com_code":"C9","load_re_amt":5200.0,"load_conf_amt":5000.0,"trip_status_id":2,"trip_status":"Running",
        "personal_credit_limit":900.0,"personal_credit_amount":150.0},
        "site_details":{"Outlet_ID":7,"Outlet_Code":"O7","Outlet_Name":"Van Site","Site_Limit":10000.0,"Site_Balance":100.0},
        "van_ho_collection":{"COLLECTION_AMNT":1000.0,"DELV_AMNT":1200.0,"CASH_IN_HAND":300.0,"CHEQUE_IN_HAND":200.0,"ONLINE_IN_HAND":100.0,"TRIP_NO":"TR-301"},
        "dealers":[{"dlrm_id":5,"dlrm_name":"Depot","ou_id":1}]}"""

    @Before
    fun setUp() {
        // The server is started before any answer is stored or any screen opens, so the
        // dashboard's first calls reach it.
        backend.start()
        backend.answers["getVanTripDetails"] = trip
        // Both lists are empty, so the dashboard has no pending collection or delivery for this
        // trip.
        backend.answers["getVanpending_collection"] = """{"pending_collection":[],"pending_delivery":[]}"""
    }

    private fun openDashboard(): AppCompatActivity {
        val activity = Robolectric.buildActivity(VanSalesNavActivity::class.java).setup().get()
        // Polls until the header shows trip id 301 with its code TR-301 in brackets, which means
        // the trip answer has been applied.
        waitFor("the trip") { activity.findViewById<TextView>(R.id.tvTripId).text.toString() == "301 (TR-301)" }
        return activity
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsTheTripsStockBalanceAndCashInHand() {
        val activity = openDashboard()
        // This is the form the dashboard posts for the trip, with site_id and slgp_id sent as 0.
        assertEquals(mapOf("emp_id" to "42", "country_id" to "2", "site_id" to "0", "slgp_id" to "0", "emp_code" to "sv1"),
            backend.form("getVanTripDetails"))
        // stock is what was loaded less what was delivered, the balance what the site's limit leaves of it
        assertEquals(Utils.getPriceFormat(3800.0), activity.text(R.id.tvStockAmount))
        assertEquals(Utils.getPriceFormat(6200.0), activity.text(R.id.tvBalance))
        assertEquals("600.0", activity.text(R.id.tvTotalInHand))
        assertEquals("400.0", activity.text(R.id.tvHoCollection))
        // ViewModelProvider keyed on the activity returns the instance already stored for that
        // activity.
        val vm = ViewModelProvider(activity)[VanSalesVM::class.java]
        assertEquals(6200.0, vm.availableLoadReqAmount, 0.001)
    }

    @Test
    fun endingTheTripSendsItsNumberAndClosesTheButton() {
        val activity = openDashboard()
        // This answer is only needed by the button's call, so it is set after the dashboard has
        // opened.
        backend.answers["SubmitTripEOT"] = """{"success":1,"message":"Trip closed"}"""
        activity.findViewById<View>(R.id.btnEot).performClick()
        // The Eot button opens a dialog, and only its positive button sends SubmitTripEOT.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        // The button stays enabled until the success answer of 1 has been handled.
        waitFor("the trip's end") { !activity.findViewById<View>(R.id.btnEot).isEnabled }
        assertEquals(mapOf("country_id" to "2", "TRIP_NO" to "TR-301", "DM_ID" to "42"), backend.form("SubmitTripEOT"))
        assertEquals("Trip closed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadReverseSendsTheTripAndDepotAndReportsARefusal() {
        val activity = openDashboard()
        val vm = ViewModelProvider(activity)[VanSalesVM::class.java]
        // success 0 is a refusal, and its message is expected to reach onFailed.
        backend.answers["submitLoadReverseData"] = """{"success":0,"message":"Trip already closed"}"""
        var failed: String? = null
        vm.submitLoadReverseItems(activity, "V-7", "[]", onSuccess = { }, onFailed = { failed = it })
        // The callback runs after the answer arrives, so the test polls for it instead of reading
        // failed at once.
        waitFor("the refusal") { failed != null }
        assertEquals("Trip already closed", failed)
        val form = backend.form("submitLoadReverseData")
        // ou_id carries the ibs_com_code C9, depo_id carries the dealer's dlrm_id 5, and V_ID
        // carries the vehicle passed in.
        assertEquals(listOf("301", "TR-301", "WH1", "C9", "5", "V-7"),
            listOf(form["trip_id"], form["trip_code"], form["WH_ID"], form["ou_id"], form["depo_id"], form["V_ID"]))
    }

    @Test
    fun anOrderOverTheSitesBalanceExceedsTheLimit() {
        val vm = VanSalesVM()
        // Builds one order line whose total is price times quantity, picked unless told otherwise.
        fun row(price: Double, qty: Int, picked: Boolean = true) =
            OrderProduct(Order(quantity = qty, totalPrice = price * qty), Product(price = price), isPicked = picked)
        // The only site details given carry a balance of 100.
        vm.vanDetails.value = ResponseVanDetails(null, null, SiteDetails(7, "O7", "S", "", 0.0, 0.0, 1, 10000.0, 0.0, 100.0, 0, 0.0, 0, ""), null, null)
        vm.items.value = listOf(row(20.0, 2), row(60.0, 1), row(500.0, 1, picked = false))
        // Picked lines total 20×2 + 60 = 100, which does not pass the balance of 100, and the
        // unpicked 500 line is not counted.
        assertFalse(vm.isExceedLimit())
        vm.items.value = listOf(row(20.0, 2), row(70.0, 1))
        // 20×2 + 70 = 110, which is over the balance of 100.
        assertTrue(vm.isExceedLimit())
    }
}
