/*
 * Drives the DMS screens for user S100 against the server from Backend.forApp, then checks what
 * the app uploaded to each endpoint and the server's tables. openDmsScreen signs in, waits until
 * CoreApplication.coreUser is S100, builds DmsNavActivity and idles 500 ms; openDms returns that
 * activity. Tests click dashboard cards and wait for lists of known sizes. Extension helpers hold
 * the shared multi-step paths: closing and printing the first transit trip, opening the
 * add-distributor screen, and linking D301 with the code the server sent. letAnswersLand is called
 * after every test.
 */
package com.norlavex.spro.dmsAdvance

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.dmsAdvance.view.DmsNavActivity
import com.norlavex.spro.dmsAdvance.view.print.DmsProductsActivity
import com.norlavex.spro.dmsAdvance.view.print.PrintViewActivity
import com.norlavex.spro.dmsAdvance.view.settings.DmsSettingsFragment
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.nextStarted
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.velsator.core.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** DMS (menu 55) for S100: a trip created for a delivery man with a vehicle joins the open trips; an SR's order, its invoice lowered before dispatch, pushed to a trip; a new delivery man and a new vehicle join their lists; a returned trip closed; a trip's memos shown to print; the SR-wise route visit report; a van's load request accepted; an item's counted stock saved; a distributor code linked from the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DmsTripJobsTest {
    /**
     * Runs after every test, including the one that destroys its screen while a request is in
     * flight.
     */
    @After
    fun answersLand() = letAnswersLand()

    /**
     * The controller is dropped; only the activity is kept.
     */
    private fun openDms(): DmsNavActivity = openDmsScreen().get()

    private fun openDmsScreen(): ActivityController<DmsNavActivity> {
        // signIn returns null on success; assertNull fails with whatever else it returns.
        assertNull(signIn("S100", "river42"))
        // The activity is built only after the signed-in core user reads S100.
        idleUntil { CoreApplication.coreUser?.userName == "S100" }
        // After setup, idleFor(500) gives the dashboard time before callers start clicking.
        return Robolectric.buildActivity(DmsNavActivity::class.java).setup().also { idleFor(500) }
    }

    /** The first transit trip (TRP-903, back from its round) closed up to its last question: that question's yes button. */
    private fun DmsNavActivity.closingFirstTransitTrip(): View {
        findViewById<View>(R.id.cardTransitTrip).performClick()
        // A lateinit local set inside the wait lambda once the list holds two trips, so later code
        // uses the same view that passed the check.
        lateinit var trips: RecyclerView
        idleUntil { findViewById<RecyclerView>(R.id.rv)?.takeIf { it.adapter?.itemCount == 2 }?.also { trips = it } != null }
        trips.clickRow(0)
        idleUntil { findViewById<View>(R.id.btnEOT)?.isShown == true }
        findViewById<View>(R.id.btnEOT).performClick()
        // Gives the first close dialog time to show before its buttons are read.
        idleFor(300)
        // with goods coming back, the first question offers to check them; the trip is closed instead
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnNeg)?.takeIf { it.text == getString(R.string.close_trip) }?.performClick()
        idleFor(300)
        // Returns the yes button without clicking it, so the caller chooses the moment of the
        // close.
        return ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive)
    }

    @Test
    fun aTripIsCreatedForADeliveryManWithAVehicle() {
        val server = Backend.forApp()
        val dms = openDms()
        dms.findViewById<View>(R.id.cardManageTrip).performClick()
        idleUntil { dms.findViewById<RecyclerView>(R.id.pendingTripRv)?.adapter?.itemCount == 2 }
        // fabAdd on the manage-trip screen opens the delivery-man list.
        dms.findViewById<View>(R.id.fabAdd).performClick()
        lateinit var men: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmListRv)?.takeIf { it.adapter?.itemCount == 2 }?.also { men = it } != null }
        men.clickRow(0)
        // Accepts the dialog that follows the choice of a delivery man.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        // Waits on the upload count, because the upload is what the test checks.
        idleUntil { server.count("api/v3/CreateTripForDM") == 1 }

        val trip = server.uploaded("api/v3/CreateTripForDM").single()
        // The first delivery man's ID, 210, and his vehicle, 51, are sent.
        assertEquals(listOf("210", "51"), listOf(trip["DM_ID"].asString, trip["V_ID"].asString))
        // Three open trips: the two listed before, plus the new one.
        assertEquals(listOf("Open", "Open", "Open"), server.table("dms_open_trip").map { it["STATUS"].asString })
    }

    @Test
    fun aDeliveryManOrSrWithoutAVehicleIsAskedForOneAndGetsNoTrip() {
        val server = Backend.forApp()
        val dms = openDms()
        // Taps a row, accepts a dialog if one is showing, waits, then expects the toast asking for
        // a vehicle.
        fun tapAndAccept(rows: RecyclerView, row: Int) {
            rows.clickRow(row)
            // The ?. chain skips the button when no dialog is showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnPositive)?.performClick()
            idleFor(500)
            assertEquals(dms.getString(R.string.assign_vehicle_to_create_trip), ShadowToast.getTextOfLatestToast())
        }
        dms.findViewById<View>(R.id.cardManageTrip).performClick()
        idleUntil { dms.findViewById<RecyclerView>(R.id.pendingTripRv)?.adapter?.itemCount == 2 }
        dms.findViewById<View>(R.id.fabAdd).performClick()
        lateinit var men: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmListRv)?.takeIf { it.adapter?.itemCount == 2 }?.also { men = it } != null }
        tapAndAccept(men, 1) // DM211, no vehicle
        // Two back presses, each followed by an idle, return to the dashboard where
        // cardCreateVanTrip sits.
        repeat(2) { dms.onBackPressedDispatcher.onBackPressed(); idleFor(300) }
        dms.findViewById<View>(R.id.cardCreateVanTrip).performClick()
        lateinit var srs: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmListRv)?.takeIf { it.adapter?.itemCount == 2 }?.also { srs = it } != null }
        tapAndAccept(srs, 0) // SR201, no vehicle

        // Neither trip endpoint was called, for the delivery man or for the SR.
        assertEquals(listOf(0, 0), listOf(server.count("api/v3/CreateTripForDM"), server.count("api/v3/CreateVanTripForDM")))
    }

    @Test
    fun anOrdersInvoiceEditedBeforeDispatchIsPushedToTheTripWithItsNewQuantity() {
        val server = Backend.forApp()
        val dms = openDms()
        // Looks inside the current destination: the primary navigation fragment's child host, then
        // its primary fragment's view. Returns null until that view exists.
        fun shown(id: Int) = (dms.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.view)?.findViewById<View>(id)
        dms.findViewById<View>(R.id.cardManageTrip).performClick()
        lateinit var trips: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.pendingTripRv)?.takeIf { it.adapter?.itemCount == 2 }?.also { trips = it } != null }
        // A manual measure and layout give the RecyclerView its children, so
        // findViewHolderForAdapterPosition returns a holder.
        trips.measure(0, 0); trips.layout(0, 0, 1080, 1920)
        val trip = trips.findViewHolderForAdapterPosition(0)!!.itemView
        // The trip number is read from the row so the push can be matched to this trip.
        val tripNo = trip.findViewById<TextView>(R.id.tripNo).text.toString()
        trip.findViewById<View>(R.id.btnAssignOrder).performClick()
        idleUntil { shown(R.id.btnAdd) != null }
        shown(R.id.btnAdd)!!.performClick()
        lateinit var srs: RecyclerView
        idleUntil { (shown(R.id.recycler) as? RecyclerView)?.takeIf { it.adapter?.itemCount == 2 }?.also { srs = it } != null }
        srs.clickRow(0)
        lateinit var orders: RecyclerView
        // Several screens reuse R.id.recycler, so cbStockCheck being present is what identifies
        // the order list.
        idleUntil { (shown(R.id.recycler) as? RecyclerView)?.takeIf { shown(R.id.cbStockCheck) != null && it.adapter?.itemCount == 2 }?.also { orders = it } != null }
        (shown(R.id.cbStockCheck) as android.widget.CheckBox).isChecked = false
        orders.measure(0, 0); orders.layout(0, 0, 1080, 1920)
        orders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDeliveryStatus).performClick() // ORD-5101: 48 mango juice
        shown(R.id.btnNext)!!.performClick()
        lateinit var chosen: RecyclerView
        // btnAddMore and a single row identify the chosen-orders screen.
        idleUntil { (shown(R.id.recycler) as? RecyclerView)?.takeIf { shown(R.id.btnAddMore) != null && it.adapter?.itemCount == 1 }?.also { chosen = it } != null }
        chosen.clickRow(0)
        lateinit var lines: RecyclerView
        idleUntil { (shown(R.id.recycler) as? RecyclerView)?.takeIf { shown(R.id.btnDelivery) != null && it.adapter?.itemCount == 1 }?.also { lines = it } != null }
        lines.measure(0, 0); lines.layout(0, 0, 1080, 1920)
        // Tapping the quantity opens the carton and piece dialog.
        lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvQuantity).performClick()
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.edtCtnQty).setText("1")
            // 1 carton plus 6 pieces at 24 a case for mango juice gives 24 + 6 = 30, the INV_QNTY
            // checked below.
            findViewById<EditText>(R.id.edtPcsQty).setText("6")
            findViewById<View>(R.id.btnOk).performClick()
        }
        // The first submit saves the edit and leads back to the screen with btnAddMore; the second
        // submit pushes the order.
        shown(R.id.btnSubmit)!!.performClick()
        idleUntil { shown(R.id.btnAddMore) != null }
        shown(R.id.btnSubmit)!!.performClick()
        idleUntil { server.count("api/v3/DMSPushOrderToDM_Advance") == 1 }

        val pushed = server.uploaded("api/v3/DMSPushOrderToDM_Advance").single()
        assertEquals(tripNo, pushed["trip_code"].asString)
        // line_data is JSON text inside the upload, parsed a second time; it must hold one order
        // with one line.
        val order = com.google.gson.JsonParser.parseString(pushed["line_data"].asString).asJsonArray.single().asJsonObject
        val line = order["orderIdLists"].asJsonArray.single().asJsonObject
        // Order 5101 keeps its ordered 48, while its invoice quantity becomes 30.
        assertEquals(listOf(5101, 48, 30), listOf(order["ordm_id"].asInt, line["ORDD_QNTY"].asInt, line["INV_QNTY"].asInt))
    }

    @Test
    fun aNewDeliveryManJoinsTheDeliveryMen() {
        val server = Backend.forApp()
        val dms = openDms()
        dms.findViewById<View>(R.id.cardManageDm).performClick()
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmListRv)?.adapter?.itemCount == 2 }
        dms.findViewById<View>(R.id.fabAdd).performClick()
        idleUntil { dms.findViewById<EditText>(R.id.dmNameET) != null }
        dms.findViewById<EditText>(R.id.dmNameET).setText("Rubel Hasan")
        dms.findViewById<EditText>(R.id.dmPhoneET).setText("01711000212")
        dms.findViewById<View>(R.id.submitDmBtn).performClick()
        // The wait is on the upload, not on the list.
        idleUntil { server.count("api/create/dealer-user") == 1 }

        // The entered name and up_user_id 101 are uploaded.
        assertEquals(listOf("Rubel Hasan", "101"), server.uploaded("api/create/dealer-user").single().let { listOf(it["dm_name"].asString, it["up_user_id"].asString) })
        // The list reloads to three delivery men.
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmListRv)?.adapter?.itemCount == 3 }
    }

    @Test
    fun aNewVehicleOfAChosenTypeJoinsTheVehicleList() {
        val server = Backend.forApp()
        val dms = openDms()
        dms.findViewById<View>(R.id.cardManageVehicle).performClick()
        idleUntil { dms.findViewById<RecyclerView>(R.id.vehicleListRv)?.adapter?.itemCount == 2 }
        dms.findViewById<View>(R.id.fabAdd).performClick()
        lateinit var types: Spinner
        // Waits until both vehicle types are loaded before selecting index 1.
        idleUntil { dms.findViewById<Spinner>(R.id.vehicleTypeSpinner)?.takeIf { it.adapter?.count == 2 }?.also { types = it } != null }
        types.setSelection(1)
        dms.findViewById<EditText>(R.id.vehicleNameET).setText("Dhaka Metro Ga-14")
        idleFor(300)
        dms.findViewById<View>(R.id.submitVehicleBtn).performClick()
        idleUntil { server.count("api/v3/CreateVehicleSaveData") == 1 }

        // The type at index 1 is sent by its name, Van.
        assertEquals(listOf("Dhaka Metro Ga-14", "Van"), server.uploaded("api/v3/CreateVehicleSaveData").single().let { listOf(it["vhcl_name"].asString, it["vhcl_type"].asString) })
        idleUntil { dms.findViewById<RecyclerView>(R.id.vehicleListRv)?.adapter?.itemCount == 3 }
    }

    @Test
    fun aReturnedTripIsClosedAndLeavesTheTripsInTransit() {
        val server = Backend.forApp()
        // Pressing the yes button returned by the helper closes TRP-903.
        openDms().closingFirstTransitTrip().performClick()
        idleUntil { server.count("api/v3/DMSSendTripClose") == 1 }

        assertEquals("TRP-903", server.uploaded("api/v3/DMSSendTripClose").single()["TRIP_NO"].asString)
        // Only TRP-904 is left in transit.
        assertEquals(listOf("TRP-904"), server.table("dms_transit_trip").map { it["trip_no"].asString })
    }

    @Test
    fun aTripWhoseScreenIsGoneBeforeItClosesKeepsTheAppRunning() {
        val server = Backend.forApp()
        val screen = openDmsScreen()
        val yes = screen.get().closingFirstTransitTrip()
        // the screen is destroyed (left, or turned) before the server answers
        synchronized(server) {
            yes.performClick()
            screen.pause().stop().destroy()
        }
        // Passing means the request was still handled and its late answer did not stop the app.
        idleUntil { server.count("api/v3/DMSSendTripClose") == 1 }
        letAnswersLand()
    }

    /** The first transit trip's print button, then [choice] in its dialog (order memos or item-wise): the print screen it starts. */
    private fun <T : Activity> printFirstTransitTrip(choice: Int, screen: Class<T>): T {
        val dms = openDms()
        dms.findViewById<View>(R.id.cardTransitTrip).performClick()
        lateinit var trips: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.rv)?.takeIf { it.adapter?.itemCount == 2 }?.also { trips = it } != null }
        trips.measure(0, 0); trips.layout(0, 0, 1080, 1920)
        trips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnPrint).performClick()
        // choice is a dialog button id: button_positive for the order memos, button_negative for
        // item-wise totals.
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
        // The dialog's intent is taken from nextStarted, and the screen is built from it by hand,
        // because Robolectric does not launch started activities.
        return Robolectric.buildActivity(screen, nextStarted(dms)).setup().get()
    }

    @Test
    fun aTripsOrderMemosAreShownToPrint() {
        Backend.forApp()
        val memos = printFirstTransitTrip(R.id.button_positive, PrintViewActivity::class.java)

        idleUntil { memos.findViewById<RecyclerView>(R.id.lvPrintList).adapter?.itemCount == 2 } // ORD-4903 and ORD-4904 of TRP-903
    }

    @Test
    fun aTripsItemWiseTotalsCountEachPrintLineOnce() {
        Backend.forApp()
        val items = printFirstTransitTrip(R.id.button_negative, DmsProductsActivity::class.java)

        // 72 mango juice at 24 a case and 24 chanachur at 12 a case: 3 + 2 cases
        idleUntil { items.findViewById<TextView>(R.id.tvTotalQty).text.toString() == items.getString(R.string.total_qty_tv, "5", "0") }
    }

    @Test
    fun theSrWiseReportShowsTheChosenSrsRouteVisits() {
        Backend.forApp()
        val dms = openDms()
        dms.findViewById<View>(R.id.cardReport).performClick()
        idleUntil { dms.findViewById<View>(R.id.btnSrWiseReport) != null }
        dms.findViewById<View>(R.id.btnSrWiseReport).performClick()
        idleUntil { dms.findViewById<View>(R.id.srDropDown) != null }
        idleFor(500)
        dms.findViewById<View>(R.id.srDropDown).performClick()
        lateinit var choose: android.app.Dialog
        // Takes the showing dialog that has a btnDone, not an earlier dialog that may still be the
        // latest.
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnDone) != null }?.also { choose = it } != null }
        // Select-all ticks both SRs, so the report lists two.
        choose.findViewById<android.widget.CompoundButton>(R.id.checkBoxSelectAll).isChecked = true
        choose.findViewById<View>(R.id.btnDone).performClick()

        idleUntil { dms.findViewById<RecyclerView>(R.id.rvSrList)?.adapter?.itemCount == 2 }
    }

    @Test
    fun aVansLoadRequestIsAcceptedWithItsItems() {
        val server = Backend.forApp()
        val dms = openDms()
        dms.findViewById<View>(R.id.cardLoadRequest).performClick()
        lateinit var trips: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.rvTrip)?.takeIf { it.adapter?.itemCount == 2 }?.also { trips = it } != null }
        trips.clickRow(0)
        // Opening a request shows its two items.
        idleUntil { dms.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 2 }
        dms.findViewById<View>(R.id.btnAccept).performClick()
        idleUntil { server.count("api/v3/VanLoadOrderConfirm") == 1 }

        val accepted = server.uploaded("api/v3/VanLoadOrderConfirm").single()
        // The first request, TRP-905, is accepted for delivery man 211; TRP-906 stays in
        // dms_van_load.
        assertEquals(listOf("TRP-905", "211"), listOf(accepted["trip_code"].asString, accepted["dm_id"].asString))
        assertEquals(listOf("TRP-906"), server.table("dms_van_load").map { it["trip_no"].asString })
    }

    @Test
    fun anItemsCountedStockIsSavedOnTheDistributorsStock() {
        val server = Backend.forApp()
        val dms = openDms()
        dms.findViewById<View>(R.id.cardDistributorStock).performClick()
        lateinit var items: RecyclerView
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmStockRv)?.takeIf { it.adapter?.itemCount == 3 }?.also { items = it } != null }
        items.clickRow(0)
        ShadowDialog.getLatestDialog().apply {
            // 15 cartons and 12 pieces. The stored stock is 15 × item_factor + 12, so a factor of
            // 24 gives 372.
            findViewById<EditText>(R.id.edtCtnQty).setText("15")
            findViewById<EditText>(R.id.edtPcsQty).setText("12")
            findViewById<View>(R.id.btnOk).performClick()
        }
        dms.findViewById<View>(R.id.btnUpdateStock).performClick()
        idleUntil { server.count("api/v3/SaveDMSItemStock") == 1 }

        val line = com.google.gson.JsonParser.parseString(server.uploaded("api/v3/SaveDMSItemStock").single()["line_data"].asString).asJsonArray.single().asJsonObject
        // The server row is found by the item ID named in the upload, so the test does not fix
        // which item row 0 holds.
        val item = server.table("dms_stock").single { it["item_id"].asInt == line["amim_id"].asInt }
        assertEquals(15 * item["item_factor"].asInt + 12, item["item_stock"].asInt)
    }

    @Test
    fun aSearchShowsTheCountOfTheItemsItFinds() {
        Backend.forApp()
        val dms = openDms()
        dms.findViewById<View>(R.id.cardDistributorStock).performClick()
        idleUntil { dms.findViewById<RecyclerView>(R.id.dmStockRv)?.adapter?.itemCount == 3 }
        lateinit var search: SearchView
        idleUntil { (dms.findViewById<Toolbar>(R.id.layToolbar).menu.findItem(R.id.action_search)?.actionView as? SearchView)?.also { search = it } != null }
        // With submit false, the list filters on the text change alone.
        search.setQuery("mango", false)

        // One of the three items matches, and the total label shows 1.
        assertEquals(1, dms.findViewById<RecyclerView>(R.id.dmStockRv).adapter!!.itemCount)
        assertEquals(dms.getString(R.string.total_tv, "1"), dms.findViewById<TextView>(R.id.tvTotalCount).text.toString())
    }

    /** The settings side sheet's "add distributor" screen, opened from the toolbar. */
    private fun DmsNavActivity.openCodeScreen() {
        // btnMenu is a toolbar menu item, clicked through the activity's shadow.
        shadowOf(this).clickMenuItem(R.id.btnMenu)
        lateinit var side: android.app.Dialog
        // DmsSettingsFragment sits in a child fragment manager; the wait takes its dialog once it
        // is showing.
        idleUntil { supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DmsSettingsFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }?.also { side = it } != null }
        side.findViewById<View>(R.id.addDistributor).performClick()
        idleUntil { findViewById<View>(R.id.etCode) != null }
    }

    /** Code D301 sent for, then submitted with the code the server sent for it, which it returns. */
    private fun DmsNavActivity.linkD301(server: StandInServer): String {
        findViewById<EditText>(R.id.etCode).setText("D301")
        findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { findViewById<View>(R.id.otpLayout).isShown }
        // The server's single OTP row holds the code it sent.
        val code = server.table("dms_otp").single()["otp"].asString
        // One character per box, in order, so the code must be six characters long.
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6).forEachIndexed { i, box -> findViewById<EditText>(box).setText(code.substring(i, i + 1)) }
        findViewById<View>(R.id.submitButton).performClick()
        // The code is returned so the caller can compare it with the upload.
        return code
    }

    @Test
    fun aDistributorCodeIsLinkedFromTheSettingsWithTheCodeSentForIt() {
        val server = Backend.forApp()
        val dms = openDms()
        dms.openCodeScreen()
        val code = dms.linkD301(server)
        idleUntil { server.count("api/v3/dms/dealer-mapping/verification") == 1 }

        assertEquals(listOf("D301", code), server.uploaded("api/v3/dms/dealer-mapping/verification").single().let { listOf(it["dlrm_code"].asString, it["otp"].asString) })
    }

    @Test
    fun aSecondDistributorCodeCanBeEnteredAfterTheFirstIsLinked() {
        val server = Backend.forApp()
        val dms = openDms()
        dms.openCodeScreen()
        dms.linkD301(server)
        // etCode disappearing marks the link screen as closed.
        idleUntil { dms.findViewById<View>(R.id.etCode) == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3)) // the first countdown runs out after its screen has gone

        dms.openCodeScreen()
        idleFor(500)
        // On the second visit the code field is enabled and the OTP boxes are hidden, so the
        // expired countdown left nothing on the new screen.
        assertEquals(listOf(true, false), listOf(dms.findViewById<View>(R.id.etCode)?.isEnabled, dms.findViewById<View>(R.id.otpLayout)?.isShown))
    }
}
