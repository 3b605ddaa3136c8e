/*
 * Runs the app's outlet and route screens end to end in Robolectric against the server from
 * Backend.forApp(). Each test first signs in as S100, then reads the server's tables and outbox to
 * check what reached the server. Helpers bring each flow to the point a test needs: qrEntryForm
 * and mqrEntryForm pick an area and build the next activity from its started intent, and
 * routeApprovalList and managedOutlet navigate the main menu. Camera, scanner and file picker
 * results are fed back with receiveResult on the intent the screen last started for a result.
 * Background loading is awaited with idleUntil or a fixed idleFor.
 */
package com.norlavex.spro.outletVerify

import android.Manifest
import android.app.DatePickerDialog
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.command.GpCom
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.PrinterService
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.mqr.MQROutletEntryFormActivity
import com.norlavex.spro.mqr.MQROutletRegistrationActivity
import com.norlavex.spro.mqr.OpenedNewOutletQtyReport
import com.norlavex.spro.newSite.SiteActivity
import com.norlavex.spro.order.view.QROutletEntryFormActivity
import com.norlavex.spro.order.view.QROutletRegistrationActivity
import com.norlavex.spro.order.view.QRRegisterOutletVerifyActivity
import com.norlavex.spro.outletVerify.view.OutletUpdateNavActivity
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel
import com.velsator.manage_outlet.presentation.views.SurveyQuestionDialogFragment
import com.velsator.manage_outlet.presentation.views.SurveyTopicsDialogFragment
import com.velsator.route_approval.view.tab_pages.AddOutletRequestFragment
import com.velsator.route_approval.view.tab_pages.OutletDeleteRequestFragment
import com.velsator.route_approval.view.tab_pages.RouteChangeRequestFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Outlet (menu 20), QR (36), Outlet Management (38), Outlet Update (53) and Route Approval (73: RA-1..3) for S100 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class OutletRouteJobsTest {
    /**
     * Runs after every test, whatever the test's outcome.
     */
    @After
    fun answersLand() = letAnswersLand()

    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search for the first EditText at or below this view; returns null when the tree
     * holds none. It finds the code field of an AlertDialog whose layout has no known id.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }

    @Test
    fun anOutletsNewDetailsApplyOnceTheOwnerConfirmsTheCodeSentToTheOutlet() {
        val server = Backend.forApp()
        // The test expects signIn to return null for these credentials before it continues.
        assertNull(signIn("S100", "river42"))
        // Location permission is granted before the screen starts.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val outlet = server.table("outlet").single { it["Outlet_ID"].asInt == 2002 }
        val screen = Robolectric.buildActivity(OutletUpdateNavActivity::class.java).setup().get()
        // Posting outlet 2002's own coordinates as the current location places the user at that
        // outlet.
        GPSTrackingService.currentLocation.postValue(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = outlet["geo_lat"].asDouble; longitude = outlet["geo_lon"].asDouble
        })
        // an SR loads the outlets of one of its thanas
        idleUntil { screen.findViewById<View>(R.id.btnLoadOutlet).visibility == View.VISIBLE }
        idleFor(1000)
        screen.findViewById<View>(R.id.btnLoadOutlet).performClick()
        val thanaDialog = ShadowDialog.getLatestDialog()
        val thanas = thanaDialog.findViewById<View>(R.id.spnThan).findViewById<AutoCompleteTextView>(R.id.autoComTv)
        // Calling the item click listener directly with position 0 picks the first thana without
        // opening the dropdown; parent and view are passed as null.
        thanas.onItemClickListener.onItemClick(null, null, 0, 0)
        thanaDialog.findViewById<View>(R.id.btnSubmit).performClick()
        val outlets = screen.findViewById<RecyclerView>(R.id.rvOutlets)
        // within the user's 100 m, less the outlets verified already (2001 stands 40 m away)
        idleUntil { outlets.adapter?.itemCount == 1 }

        // Opens outlet 2002's form from the single row.
        outlets.clickRow(0)
        idleFor(500)
        screen.findViewById<EditText>(R.id.edtOwnerName).setText("Nabila Ahmed")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting sends a message, and each outbox entry pairs a recipient with the message
        // text.
        idleUntil { server.outbox.isNotEmpty() }
        // The message goes to the outlet's own mobile number.
        assertEquals(outlet["Mobile_No"].asString, server.outbox.last().first)
        // nothing changes before the outlet confirms
        assertEquals(outlet["Owner_Name"].asString, server.table("outlet").single { it["Outlet_ID"].asInt == 2002 }["Owner_Name"].asString)
        // The confirmation code is the last four characters of the message text.
        val code = server.outbox.last().second.takeLast(4)
        // Other dialogs can be the latest before the code prompt appears, so the wait checks for
        // the AlertDialog type.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // The code field is found by walking the dialog's view tree, because only its type is
        // known.
        ask.window!!.decorView.editText()!!.setText(code)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The owner name on the server changes only after the correct code is confirmed.
        idleUntil { server.table("outlet").single { it["Outlet_ID"].asInt == 2002 }["Owner_Name"].asString == "Nabila Ahmed" }
    }

    /** Route Approval (menu 73) opened from the main menu on page [tab]: that page's request list. */
    private fun routeApprovalList(tab: Int, page: Class<out Fragment>): RecyclerView {
        // Sets today's server-date key in the preferences to true before the main menu opens;
        // managedOutlet does the same.
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val nav = (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        nav.navigate(R.id.action_navMain_to_moduleRouteApproval)
        idleFor(500)
        // setCurrentItem without smooth scroll jumps straight to the page.
        val pager = menu.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(tab, false)
        // ViewPager2 creates page fragments only while it is laid out, so layout is repeated on
        // each poll until a fragment of the requested class has a view.
        idleUntil {
            pager.measure(0, 0); pager.layout(0, 0, 1080, 1920)
            menu.supportFragmentManager.all().any { page.isInstance(it) && it.view != null }
        }
        // The search uses all(), which walks every nested fragment manager, because the pages are
        // not direct children of the activity's manager.
        return menu.supportFragmentManager.all().first { page.isInstance(it) }.requireView().findViewById(R.id.rvRouteSites)
    }

    /** Taps [button] in the list's row [position] and confirms. */
    private fun RecyclerView.decide(position: Int, button: Int): View {
        // Lays the list out first so the row's view holder exists. The row view is returned so the
        // caller can read its text after the decision.
        measure(0, 0); layout(0, 0, 1080, 1920)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<View>(button).performClick()
        // Every decision asks for confirmation, and its positive button carries it out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        return row
    }

    @Test
    fun aManagerApprovesAnotherDaysRouteForAnSrOfHisTeam() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val requests = routeApprovalList(1, RouteChangeRequestFragment::class.java)
        // Pending requests are those with lfcl_id 0, and the list is expected to show exactly
        // these.
        val pending = server.table("route_change_request").filter { it["lfcl_id"].asInt == 0 }
        idleUntil { requests.adapter?.itemCount == pending.size }

        // Accepting the first row must drop it from the list.
        requests.decide(0, R.id.btnAccept)
        idleUntil { requests.adapter?.itemCount == pending.size - 1 }
        // The request's lfcl_id becomes 1, and the newest approved_route row for the requesting
        // employee carries the requested route id.
        assertEquals(1, server.table("route_change_request").single { it["id"].asInt == pending[0]["id"].asInt }["lfcl_id"].asInt)
        // the SR's common data now marks that route approved
        assertEquals(pending[0]["rout_id"].asInt, server.table("approved_route").last { it["emp_id"].asInt == pending[0]["aemp_id"].asInt }["id"].asInt)
    }

    /** RA-1: a member's ask to add an outlet to his route, accepted, puts the outlet on that route. */
    @Test
    fun aManagerAcceptsAMembersAskToAddAnOutletToHisRoute() {
        // The server is created before sign-in, so the same instance is both signed into and
        // checked.
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // Every row of route_site_request appears on the first page, none filtered out.
        val asks = server.table("route_site_request")
        val requests = routeApprovalList(0, AddOutletRequestFragment::class.java)
        idleUntil { requests.adapter?.itemCount == asks.size }

        // Row 0 belongs to outlet BD02031.
        val row = requests.decide(0, R.id.btnAccept)
        assertEquals("BD02031 - New Bhai Bhai Mart", row.findViewById<TextView>(R.id.tvSiteName).text.toString())
        idleUntil { requests.adapter?.itemCount == asks.size - 1 }
        // The accepted request's outlet now carries the request's route id.
        assertEquals(asks[0]["rout_id"].asInt, server.table("outlet").single { it["Outlet_ID"].asInt == asks[0]["site_id"].asInt }["Route_ID"].asInt)
    }

    /** RA-3: a member's ask to take an outlet off his route, accepted, leaves the outlet on no route. */
    @Test
    fun aManagerAcceptsAMembersAskToTakeAnOutletOffHisRoute() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val asks = server.table("site_delete_request")
        val requests = routeApprovalList(2, OutletDeleteRequestFragment::class.java)
        idleUntil { requests.adapter?.itemCount == asks.size }

        // Row 1 here is outlet 2109, so the table's second request is the one checked below.
        val row = requests.decide(1, R.id.btnAccept)
        assertEquals("BD02109 - Ibrahim Store", row.findViewById<TextView>(R.id.tvSiteName).text.toString())
        idleUntil { requests.adapter?.itemCount == asks.size - 1 }
        // After acceptance the outlet's Route_ID is 0, and the request's lfcl_id turns 1.
        assertEquals(0, server.table("outlet").single { it["Outlet_ID"].asInt == 2109 }["Route_ID"].asInt)
        assertEquals(1, server.table("site_delete_request").single { it["id"].asInt == asks[1]["id"].asInt }["lfcl_id"].asInt)
    }

    /** RA: the request pages belong to the Route Approval screen, so leaving it for another screen or the menu leaves none of them running behind. */
    @Test
    fun aRouteApprovalPageIsNotLeftBehindWhenTheScreenIsLeftAndOpenedAgain() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // FragmentManager.findFragment returns the page that owns the list view, and
        // requireActivity gives the main menu it runs in.
        val menu = FragmentManager.findFragment<Fragment>(routeApprovalList(0, AddOutletRequestFragment::class.java)).requireActivity()
        val nav = (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

        // Opens a different screen while route approval stays on the back stack.
        nav.navigate(R.id.product_problem_navigation)
        idleFor(1000)
        // Counts the add-outlet pages still attached anywhere in the menu while the other screen
        // is shown; the assertion below expects 0.
        val away = menu.supportFragmentManager.all().count { it is AddOutletRequestFragment }
        nav.popBackStack() // back to Route Approval, then back to the menu
        idleFor(1000)
        nav.popBackStack()
        idleFor(1000)
        // Opening route approval again after both pops must give exactly one add-outlet page, not
        // a new one next to a leftover from the first visit.
        nav.navigate(R.id.action_navMain_to_moduleRouteApproval)
        idleFor(500)
        // Laying out the pager lets it create its first page.
        menu.findViewById<View>(R.id.viewPager).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        idleFor(500)
        assertEquals(listOf(0, 1), listOf(away, menu.supportFragmentManager.all().count { it is AddOutletRequestFragment }))
    }

    /** QR (menu 36): the area picked from the server's districts, thanas and wards, then the entry form it opens. */
    private fun qrEntryForm(): QROutletEntryFormActivity {
        // Camera support is reported to the package manager before the form starts, because the
        // form scans codes and takes photos.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val area = Robolectric.buildActivity(QROutletRegistrationActivity::class.java).setup().get()
        // The pickers are filled in order. Each waits until its list has items, then its first
        // item is chosen.
        for (picker in listOf(R.id.spnDistrict, R.id.spnThana, R.id.spnWard)) {
            val field = area.findViewById<View>(picker).findViewById<AutoCompleteTextView>(R.id.autoComTv)
            idleUntil { (field.adapter?.count ?: 0) > 0 }
            field.onItemClickListener.onItemClick(null, null, 0, 0)
        }
        area.findViewById<View>(R.id.btnNext).performClick()
        // The entry form is built from the intent the area screen started, so it receives that
        // intent's extras.
        return Robolectric.buildActivity(QROutletEntryFormActivity::class.java, shadowOf(area).nextStartedActivity).setup().get()
    }

    /** The form's market and category pickers, once the server's lists for them have come. */
    private fun QROutletEntryFormActivity.marketAndCategory(server: StandInServer): Pair<AutoCompleteTextView, AutoCompleteTextView> {
        // Both pickers are custom views that wrap an AutoCompleteTextView under R.id.autoComTv.
        val market = findViewById<View>(R.id.spnMarket).findViewById<AutoCompleteTextView>(R.id.autoComTv)
        val category = findViewById<View>(R.id.spnCategory).findViewById<AutoCompleteTextView>(R.id.autoComTv)
        // The market list holds the ward's two markets, and the category list has one entry per
        // outlet_category row.
        idleUntil { market.adapter?.count == 2 && category.adapter?.count == server.table("outlet_category").size }
        return market to category
    }

    /** A photo as the camera gives it, for the screen that asked for one. */
    private fun Activity.photoTaken() = shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK,
        Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))

    /** The form's outlet opened on a scan of [code], with a photo and a name; returns the outlet the server then holds. */
    private fun QROutletEntryFormActivity.submittedAs(code: String, server: StandInServer): JsonObject {
        // Scan, photo and name are supplied before Submit. The helper returns once the server's
        // outlet table has a row with the scanned code, and single() fails if that code was stored
        // twice.
        findViewById<View>(R.id.button_Scan).performClick()
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
        findViewById<View>(R.id.OutletImage).performClick()
        photoTaken()
        findViewById<EditText>(R.id.edtName).setText("Rupsha Store")
        findViewById<View>(R.id.button_submit_new_outlet).performClick()
        idleUntil { server.table("outlet").any { it["Outlet_Code"].asString == code } }
        return server.table("outlet").single { it["Outlet_Code"].asString == code }
    }

    @Test
    fun aNewOutletIsRegisteredOnTheQrCodeScannedInItsWard() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val form = qrEntryForm()
        // the markets of the chosen ward (Mirpur's Ward 2) and the shop categories come from the server
        val (market, category) = form.marketAndCategory(server)
        // Market position 1 is the ward's second market, the one stored as market_id 1002.
        market.onItemClickListener.onItemClick(null, null, 1, 1)
        category.onItemClickListener.onItemClick(null, null, 0, 0)

        val opened = form.submittedAs("QR90001", server)
        // opened_by 101 is how the server records the signed-in user.
        assertEquals(listOf("Rupsha Store", "101", "1002"), listOf("Outlet_Name", "opened_by", "market_id").map { opened[it].asString })
    }

    /** The market and the category picked from lists narrowed by typing are the ones the outlet is opened in. */
    @Test
    fun aNewOutletIsOpenedInTheMarketAndCategoryPickedFromNarrowedLists() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val form = qrEntryForm()
        val (market, category) = form.marketAndCategory(server)
        // Typing narrows each list to one entry.
        market.setText("Shah")
        category.setText("Pharm")
        idleUntil { market.adapter.count == 1 && category.adapter.count == 1 }
        // Position 0 of a filtered list is not position 0 of the full list, so the ids checked
        // below show that the filtered item was used.
        market.onItemClickListener.onItemClick(null, null, 0, 0)
        category.onItemClickListener.onItemClick(null, null, 0, 0)

        val opened = form.submittedAs("QR90002", server)
        // Shah Ali Market and Pharmacy, each the second of its full list
        assertEquals(listOf("1002", "3"), listOf("market_id", "shop_category_id").map { opened[it].asString })
    }

    /** NZ-14: a scanned code that names an outlet already opens that outlet to verify; its details corrected there reach the server. */
    @Test
    fun anOutletOfAScannedCodeIsVerifiedWithItsCorrectedDetails() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The last known GPS location is set before the form can ask for it.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.7967; longitude = 90.3547 })
        val form = qrEntryForm()
        // Verify starts a scan, and BD02002 is the code of outlet 2002, which already exists.
        form.findViewById<View>(R.id.button_Verify).performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "BD02002"))
        // The outlet found for the code is offered in a dialog, and its positive button opens the
        // verify screen.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }
        // The verify activity is built from the intent the form started.
        val verify = Robolectric.buildActivity(QRRegisterOutletVerifyActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // the outlet as the server holds it
        idleUntil { verify.findViewById<EditText>(R.id.edtName).text.toString() == "Bismillah Traders" }

        mapOf(R.id.edtOutletNameBn to "বিসমিল্লাহ ট্রেডার্স", R.id.edtOwnerName to "Nabila Ahmed", R.id.edtAddressBn to "মিরপুর ১")
            .forEach { (field, text) -> verify.findViewById<EditText>(field).setText(text) }
        verify.findViewById<View>(R.id.Outlet_image).performClick()
        verify.photoTaken()
        // Submitting the corrected details with a new photo updates outlet 2002 on the server.
        verify.findViewById<View>(R.id.button_submit_Update_outlet).performClick()
        idleUntil { server.table("outlet").single { it["Outlet_ID"].asInt == 2002 }["Owner_Name"].asString == "Nabila Ahmed" }
        // The outlet's site_vrfy becomes 1.
        assertEquals(1, server.table("outlet").single { it["Outlet_ID"].asInt == 2002 }["site_vrfy"].asInt)
    }

    /** MQR (menu 37): the area picked from the server's lists, then the MQR entry form it opens. */
    private fun mqrEntryForm(): MQROutletEntryFormActivity {
        // The same area walk as qrEntryForm, but on the MQR screens.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val area = Robolectric.buildActivity(MQROutletRegistrationActivity::class.java).setup().get()
        for (picker in listOf(R.id.spnDistrict, R.id.spnThana, R.id.spnWard)) {
            val field = area.findViewById<View>(picker).findViewById<AutoCompleteTextView>(R.id.autoComTv)
            idleUntil { (field.adapter?.count ?: 0) > 0 }
            field.onItemClickListener.onItemClick(null, null, 0, 0)
        }
        area.findViewById<View>(R.id.btnNext).performClick()
        return Robolectric.buildActivity(MQROutletEntryFormActivity::class.java, shadowOf(area).nextStartedActivity).setup().get()
    }

    /** M28: MQR (menu 37) registers an outlet on a newly scanned code, in the ward picked and a market and category from the server. */
    @Test
    fun anOutletIsRegisteredOnANewlyScannedMqrCode() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val form = mqrEntryForm()
        // below each list's prompt: the ward's two markets and the server's categories
        val market = form.findViewById<Spinner>(R.id.sp_Market)
        val category = form.findViewById<Spinner>(R.id.sp_Category_Shop)
        // Both spinners have a prompt at position 0. A market count of 3 therefore means two
        // markets, and the category count is the table size plus one.
        idleUntil { market.adapter?.count == 3 && category.adapter?.count == server.table("outlet_category").size + 1 }
        // Position 2 is the second market, and position 1 is the first category.
        market.setSelection(2); category.setSelection(1)
        // A spinner reports a new selection only after layout, so the window is laid out on each
        // poll until both positions hold.
        idleUntil {
            form.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            market.selectedItemPosition == 2 && category.selectedItemPosition == 1
        }
        idleFor(300)

        // The scanner answers with MQR7001, a code no outlet in the table has.
        form.findViewById<View>(R.id.button_Scan_New).performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "MQR7001"))
        form.findViewById<View>(R.id.Outlet_image).performClick()
        form.photoTaken()
        form.findViewById<EditText>(R.id.edtName).setText("Mayer Doa Store")
        form.findViewById<View>(R.id.button_submit_new_outlet).performClick()
        idleUntil { server.table("outlet").any { it["Outlet_Code"].asString == "MQR7001" } }
        val opened = server.table("outlet").single { it["Outlet_Code"].asString == "MQR7001" }
        // The stored outlet shows the typed name, the signed-in user as opener and market 1002.
        assertEquals(listOf("Mayer Doa Store", "101", "1002"), listOf("Outlet_Name", "opened_by", "market_id").map { opened[it].asString })
    }

    /** The MQR report's day picked as 2026-12-01 and its outlets searched. */
    private fun OpenedNewOutletQtyReport.searchOpenedOn1December() {
        // Tapping the date field opens a DatePickerDialog.
        findViewById<View>(R.id.edt_date_qty).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 11 selects the twelfth month.
        picker.updateDate(2026, 11, 1)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // The field shows the day without zero padding, and that is the form the wait compares
        // against.
        idleUntil { findViewById<EditText>(R.id.edt_date_qty).text.toString() == "2026-12-1" }
        // Search then requests the outlets opened on that day.
        findViewById<View>(R.id.btn_search_outlet).performClick()
    }

    /** M30: the MQR form's report counts and lists the outlets the SR opened on the day picked. */
    @Test
    fun theOpenedOutletReportListsTheOutletsOpenedOnThePickedDay() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val form = mqrEntryForm()
        form.findViewById<View>(R.id.btn_ck_location).performClick()
        val report = Robolectric.buildActivity(OpenedNewOutletQtyReport::class.java, shadowOf(form).nextStartedActivity).setup().get()
        report.searchOpenedOn1December()
        // Safe calls skip outlet rows that lack opened_by or open_date. The server stores the date
        // with a zero-padded day, unlike the field's text.
        val opened = server.table("outlet").filter { it["opened_by"]?.asInt == 101 && it["open_date"]?.asString == "2026-12-01" }
        // textView101 shows how many outlets were found.
        idleUntil { report.findViewById<TextView>(R.id.textView101).text.toString() == opened.size.toString() }
        // Exactly one such outlet exists in the server data.
        assertEquals(1, opened.size)
    }

    /** Yes on a row of the MQR report sends the outlet's QR code to the print service that the screen binds. */
    @Test
    fun yesOnAReportRowSendsTheOutletsQrCodeToThePrintService() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // the printer service that the manifest declares; no printer is attached to it
        val printer = Robolectric.setupService(PrinterService::class.java)
        // Binding to PrinterService is routed to this instance's binder, so the report talks to
        // the service set up here.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, PrinterService::class.java), printer.onBind(null))
        val report = Robolectric.buildActivity(OpenedNewOutletQtyReport::class.java).setup().get()
        report.searchOpenedOn1December()
        val rows = report.findViewById<TableLayout>(R.id.view_table_Item_delivery)
        // One row is expected for the searched day.
        idleUntil { rows.childCount == 1 }
        // Tapping the row opens a print prompt, and its positive button sends the outlet's code to
        // the bound service.
        rows.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With no printer attached, the port cannot open, and the screen shows GpCom's text for
        // that error.
        idleUntil { ShadowToast.getTextOfLatestToast() == GpCom.getErrorText(GpCom.ERROR_CODE.PORT_IS_NOT_OPEN) }
    }

    @Test
    fun aSupervisorBrowsesAMembersRoutesAndTheirOutlets() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val screen = Robolectric.buildActivity(SiteActivity::class.java).setup().get()
        val team = screen.findViewById<android.widget.ListView>(R.id.lvEmpList)
        // The supervisor's team lists two members.
        idleUntil { team.adapter?.count == 2 }
        // performItemClick takes a view, so one is created from the adapter for position 0.
        team.performItemClick(team.adapter.getView(0, null, team), 0, 0)
        idleFor(300)
        val routes = screen.findViewById<android.widget.ListView>(R.id.lvRouteList)
        // The member tapped first is employee 102, whose routes should fill the route list.
        val memberRoutes = server.table("route").filter { it["emp_id"].asInt == 102 }
        idleUntil { routes.adapter?.count == memberRoutes.size }
        routes.performItemClick(routes.adapter.getView(0, null, routes), 0, 0)
        idleFor(300)
        val sites = screen.findViewById<android.widget.ListView>(R.id.lvRouteSiteList)
        // The site list should match the outlets whose Route_ID is the first route's.
        idleUntil { sites.adapter?.count == server.table("outlet").count { it["Route_ID"].asInt == memberRoutes[0]["Route_ID"].asInt } }
    }

    /** Outlet Management (menu 38) opened from the main menu, searched for [name]: the menu and the one row found, bound. */
    private fun managedOutlet(name: String): Pair<MainMenuActivity, View> {
        // Permission and today's preference key are set before the menu opens, as in
        // routeApprovalList.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.navigate(R.id.action_navMain_to_moduleManageOutlets)
        idleFor(500)
        // Typing the name narrows the outlet list to one row.
        menu.findViewById<EditText>(R.id.search).setText(name)
        val list = menu.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter?.itemCount == 1 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The view holder is created and bound by hand instead of laying the list out; its buttons
        // still carry the adapter's click listeners.
        return menu to adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
    }

    @Test
    fun anOutletFoundByNameIsAskedToBeTakenOffItsRoute() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // The search finds outlet 2001.
        val (_, row) = managedOutlet("Rahman")
        row.findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        // Delete with confirmation sends a removal request from user 101.
        idleUntil { server.table("site_delete_request").any { it["aemp_id"].asInt == 101 } }
        val asked = server.table("site_delete_request").single { it["aemp_id"].asInt == 101 }
        // The request names outlet 2001 and route 11.
        assertEquals(listOf(2001, 11), listOf(asked["site_id"].asInt, asked["rout_id"].asInt))
    }

    /** MO-2: an outlet found in Outlet Management opens in its edit form with the server's details; the owner changed there reaches the server. */
    @Test
    fun anOutletsOwnerEditedInOutletManagementReachesTheServer() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val (menu, row) = managedOutlet("Rahman")
        row.findViewById<View>(R.id.btnEdit).performClick()
        // Edit opens the form with the server's details; the owner field is awaited because it
        // fills in after loading.
        idleUntil { menu.findViewById<EditText>(R.id.ownerName)?.text?.toString() == "Abdur Rahman" }
        assertEquals("Rahman Store", menu.findViewById<EditText>(R.id.outletName).text.toString())

        // The owner is changed, then the photo is put straight into the view model instead of
        // coming through the camera.
        menu.findViewById<EditText>(R.id.ownerName).setText("Nabila Rahman")
        // a photo of the shop as the camera gives it
        ViewModelProvider(menu)[ManageOutletViewModel::class.java].apply {
            // The file gets 16 bytes, so it is not empty when sent.
            photos += java.io.File(context.cacheDir, "shop.jpg").apply { writeBytes(ByteArray(16)) }
            photoPaths = listOf("outlet/shop.jpg")
        }
        menu.findViewById<View>(R.id.btnCreateOrUpdate).performClick()
        // Saving updates outlet 2001's owner on the server.
        idleUntil { server.table("outlet").single { it["Outlet_ID"].asInt == 2001 }["Owner_Name"].asString == "Nabila Rahman" }
    }

    /**
     * Lists fragments depth-first: each fragment followed by everything in its child manager,
     * recursively.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The view of the shown dialog of [type], once it has one. */
    private fun MainMenuActivity.dialogView(type: Class<out Fragment>): View? =
        supportFragmentManager.all().lastOrNull { type.isInstance(it) && it.view != null }?.view

    /** MO-4: a survey chosen for an outlet in Outlet Management, answered with the shop's details and a photo, reaches the server for that outlet. */
    @Test
    fun anOutletsAnsweredSurveyReachesTheServer() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val (menu, row) = managedOutlet("Rahman")
        row.findViewById<View>(R.id.btnSurvey).performClick()
        // the server's surveys to choose from
        val surveys = server.table("outlet_survey")
        // The topics dialog lists one entry per outlet_survey row.
        idleUntil { menu.dialogView(SurveyTopicsDialogFragment::class.java)?.findViewById<RecyclerView>(R.id.rvNoteTypes)?.adapter?.itemCount == surveys.size }
        val topics = menu.dialogView(SurveyTopicsDialogFragment::class.java)!!.findViewById<RecyclerView>(R.id.rvNoteTypes)
        topics.measure(0, 0); topics.layout(0, 0, 1080, 1920)
        // Position 1 picks the second survey, whose question dialog should hold one question.
        topics.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.materialCardView).performClick()
        idleUntil { menu.dialogView(SurveyQuestionDialogFragment::class.java)?.findViewById<RecyclerView>(R.id.questionsRecyclerView)?.adapter?.itemCount == 1 }

        val form = menu.dialogView(SurveyQuestionDialogFragment::class.java)!!
        // The shop's detail fields are filled before the question is answered.
        mapOf(R.id.outletName to "Rahman Store", R.id.ownerName to "Abdur Rahman", R.id.addressLine to "3 No. Road, Mirpur 1", R.id.pnNo to "01713002001")
            .forEach { (field, text) -> form.findViewById<EditText>(field).setText(text) }
        val questions = form.findViewById<RecyclerView>(R.id.questionsRecyclerView)
        questions.measure(0, 0); questions.layout(0, 0, 1080, 1920)
        // "Yes", the first option
        questions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.RadioGroup>(R.id.radioGroup).getChildAt(0).performClick()
        // a photo of the shop as the camera gives it
        ViewModelProvider(menu)[ManageOutletViewModel::class.java].apply {
            // Survey photos go into their own view model fields, separate from the outlet edit
            // photos.
            photosSurvey += java.io.File(context.cacheDir, "cooler.jpg").apply { writeBytes(ByteArray(16)) }
            photoPathsSurvey = listOf("survey/cooler.jpg")
        }
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // The survey endpoint must be called exactly once, and its first upload carries the outlet
        // and the chosen survey's id.
        idleUntil { server.count("api/v3/outlet/save_survey") == 1 }
        val sent = server.uploaded("api/v3/outlet/save_survey")[0]
        assertEquals(listOf("2001", surveys[1]["survey_id"].asString), listOf(sent["site_id"].asString, sent["serv_id"].asString))
    }
}
