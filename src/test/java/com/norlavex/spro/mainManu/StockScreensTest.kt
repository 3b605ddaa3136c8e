/*
 * Runs menu screens and view models under Robolectric, with MyApp as the application, against a
 * StandInServer from Backend.forApp() while signed in as S100. Each test drives a screen or calls
 * view-model methods, waits with idleUntil and idleFor, and then checks two things: what the
 * screen renders from the server's seed, and what the server received, through count, uploaded and
 * table. The helpers gather every non-blank TextView text in a view tree, build ListView rows
 * through the adapter and click them by position. LatePosition is a Robolectric shadow that delays
 * a location task's result by one main-looper turn.
 */
package com.norlavex.spro.mainManu

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.bizlyElectrician.NewUserEntryDealerActivity
import com.norlavex.spro.bizlyElectrician.PartnerActivity
import com.norlavex.spro.bizlyElectrician.UploadImageActivity
import com.norlavex.spro.assetModule.dialog.AssetAttachmentDialog
import com.norlavex.spro.assetModule.view.AssetActivity
import com.norlavex.spro.assetVault.view.AssetVaultNavActivity
import com.norlavex.spro.assetVault.viewModel.AssetVaultVM
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentReqOutletDetailsFormBinding
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.inventoryCount.InventoryStockActivity
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.model.InventoryModel
import com.norlavex.spro.nextStarted
import com.norlavex.spro.outOfStock.OutOfStockActivity
import com.norlavex.spro.priceListAll.PriceListAllActivity
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.search.CountryChangeActivity
import com.norlavex.spro.search.QRCodeGenaretorActivity
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.setup.model.SelectedRouteInfo
import com.norlavex.spro.setup.view.SrListActivity
import com.norlavex.spro.setup.viewmodel.SetupViewModel
import com.norlavex.spro.spaceManagement.view.ReqOutletDetailsFragment
import com.norlavex.spro.spaceManagement.view.SpaceNavActivity
import com.norlavex.spro.survey.view.SurveyNavActivity
import com.norlavex.spro.survey.viewmodel.SurveyViewModel
import com.norlavex.spro.signIn
import com.norlavex.spro.turnPhone
import com.norlavex.spro.tutorial.view.TutorialActivity
import com.norlavex.spro.webLogin.WebLoginActivity
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import com.velsator.search.DevicePosition
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** Menu items 29, 23, 32 (an outlet's count), 42, 35, 34, 33, 48, 52, 50 and 54, and the drawer's QR code generator for S100 against the stand-in server: what they show from its seed and what they send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class StockScreensTest {
    /**
     * A getter, so the current application is fetched each time it is used.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A fresh server with its seed is created for every test, so changes one test makes to its
        // tables don't reach the next.
        server = Backend.forApp()
        // Every test works as S100, and signIn must return null here before any test runs.
        assertNull(signIn("S100", "river42"))
    }

    private fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent(context, screen)): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /**
     * Depth first: a view's own text comes before its children's. Blank texts are dropped, so
     * empty fields don't add entries to the lists compared below.
     */
    private fun texts(view: View): List<String> =
        (if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /**
     * Each row is built straight from the adapter with no view to reuse, so the row doesn't need
     * to be on screen or laid out.
     */
    private fun ListView.row(position: Int): View = adapter.getView(position, null, this)

    /**
     * Clicks through the list's item listener with the freshly built row; the position is also
     * passed as the id.
     */
    private fun ListView.tap(position: Int) = performItemClick(row(position), position, position.toLong())

    @Test
    fun outOfStockListsTheDepotsAndTheItemsOutOfStockAtOne() {
        val screen = open(OutOfStockActivity::class.java)
        // The price list button loads the depots; idleFor gives the request time before the wait
        // on the adapter.
        screen.findViewById<Button>(R.id.btnPriceList).performClick()
        idleFor(300)
        val depots = screen.findViewById<ListView>(R.id.tvPriceList)
        idleUntil { depots.adapter.count == 2 }
        assertEquals(listOf("Tejgaon Depot"), texts(depots.row(0)))
        depots.tap(0)
        idleFor(300)
        val items = screen.findViewById<ListView>(R.id.lvPriceListDetails)
        idleUntil { items.adapter.count == 2 }
        // Each item row holds several texts; the one containing a parenthesis holds the name and
        // code, and only that one is compared.
        assertEquals(listOf("Beauty Soap 100g(HC-310)", "Mango Juice 250ml(FB-011)"),
            (0..1).map { i -> texts(items.row(i)).first { it.contains("(") } })
    }

    @Test
    fun priceListShowsTheCountrysListsAndTheCartonPricesOfOne() {
        val screen = open(PriceListAllActivity::class.java)
        val lists = screen.findViewById<ListView>(R.id.tvPriceList)
        idleUntil { lists.adapter.count == 2 }
        assertEquals(listOf("1", "Retail Price Dhaka"), texts(lists.row(0)))
        // Tapping the second list reuses the same tvPriceList view for its SKUs and changes the
        // screen title to that list's name.
        lists.tap(1)
        idleFor(300)
        val skus = screen.findViewById<ListView>(R.id.tvPriceList)
        idleUntil { skus.adapter.count == 2 }
        assertEquals("Wholesale Price", screen.title)
        // containsAll is used because the row holds more texts than the four that are checked.
        assertTrue(texts(skus.row(0)).containsAll(listOf("Lemon Dish Wash 500ml(HC-101)/24", "Price:2150.0/ctn", "GRV:2050.0/ctn", "Vat:5.0%")))
    }

    @Test
    fun inventoryCountLoadsAnOutletsSkusFromTheItemListAndSavesACount() {
        // as the route's outlet list hands the tapped outlet on
        val site = Site().apply { siteId = 2001; siteCode = "BD02001"; siteName = "Rahman Store" }
        val stock = open(InventoryStockActivity::class.java, Intent(context, InventoryStockActivity::class.java).putExtra("site", site))
        val skus = stock.findViewById<ListView>(R.id.lvItemList)
        idleUntil { skus.adapter.count == 2 }
        skus.tap(0)
        // Tapping a SKU opens an AlertDialog for the good and bad quantities; the latest dialog is
        // taken as that one.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.findViewById<EditText>(R.id.etGoodQty).setText("12")
        dialog.findViewById<EditText>(R.id.etBadQty).setText("1")
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(200)
        // The count is read back through InventoryModel by the outlet's code. single() fails if
        // HC-310 appears other than exactly once.
        val saved = InventoryModel(context.contentResolver).getPosSkuList("BD02001").skuArray.single { it.skuCode == "HC-310" }
        // Both quantities typed into the dialog must be stored: 12 good and 1 bad.
        assertEquals(12 to 1, saved.stockQty to saved.badQty)
    }

    @Test
    fun tutorialListsTheCountrysTopicsAndOpensTheVideoOfOne() {
        val screen = open(TutorialActivity::class.java)
        val topics = screen.findViewById<ListView>(R.id.lvTopicList)
        idleUntil { topics.adapter.count == 2 }
        assertEquals(listOf("Taking an order"), texts(topics.row(0)))
        topics.tap(1)
        val video = shadowOf(screen).nextStartedActivity
        // Tapping the second topic starts an ACTION_VIEW intent whose data is that topic's video
        // link.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://video.example/tutorial/collection"), video.action to video.data)
    }

    @Test
    fun aDealerRegisteredWithDistrictThanaAndPhotoReachesTheServer() {
        val partners = open(PartnerActivity::class.java)
        val list = partners.findViewById<ListView>(R.id.lvPartnerList)
        idleUntil { list.adapter.count == 2 }
        assertEquals("Alamgir Electric", texts(list.row(0)).first())
        partners.findViewById<Button>(R.id.btnNewDealer).performClick()

        // Robolectric does not start activities on its own, so the form is built from the intent
        // that the button recorded on the partner screen.
        val form = open(NewUserEntryDealerActivity::class.java, nextStarted(partners))
        val districts = form.findViewById<Spinner>(R.id.sp_district_dlr)
        idleUntil { districts.adapter?.count == 3 }
        districts.setSelection(1)
        val thanas = form.findViewById<Spinner>(R.id.sp_thana_dlr)
        // The thana spinner only fills after a district is chosen, so the wait comes after the
        // district selection.
        idleUntil { thanas.adapter?.count == 3 }
        thanas.setSelection(2)
        // Lets the thana choice settle before the text fields are filled.
        idleFor(200)
        mapOf(R.id.edt_ref_no to "R-77", R.id.edt_dlr_code to "D-310", R.id.edt_org to "Pallabi Electric Mart",
            R.id.edt_Oprator_Name to "Habib", R.id.edt_Operator_ID to "OP-9").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<Button>(R.id.btn_submit_next4).performClick()

        val photoStep = open(UploadImageActivity::class.java, nextStarted(form))
        photoStep.findViewById<Button>(R.id.btnUploadImage).performClick()
        // Uploading before a photo is taken sends nothing to dealerSave.
        assertEquals(0, server.count("api/v2/BizliModuleData/dealerSave"))
        photoStep.findViewById<Button>(R.id.btnTakeImage).performClick()
        val photo = File.createTempFile("dealer", ".jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // The capture request the screen started is answered with RESULT_OK and a file Uri to
        // three bytes, so the upload has a photo to send.
        shadowOf(photoStep).receiveResult(shadowOf(photoStep).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        photoStep.findViewById<Button>(R.id.btnUploadImage).performClick()
        idleUntil { photoStep.isFinishing }
        // single() requires exactly one dealerSave upload, even though the upload button was
        // pressed twice.
        val sent = server.uploaded("api/v2/BizliModuleData/dealerSave").single()
        // The organisation and dealer code are the values typed into the form. The image field is
        // compared with an encoding of the three bytes written to the photo file.
        assertEquals(listOf("Pallabi Electric Mart", "D-310", "26", "2602", "BwgJ"),
            listOf("org_name", "dlr_code", "district_code", "thana_code", "image").map { sent[it].asString })
    }

    @Test
    fun industryMenuOpensTheWebLinkTheSyncBrought() {
        // The preference keyed by today's date in server format is set to true before the menu is
        // built.
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        // Runs work that the menu queued while it was being created.
        runQueuedWork()
        val grid = menu.findViewById<RecyclerView>(R.id.recycler)
        // Waits until the grid has more than one tile and the sync has stored a non-empty link for
        // menu 34.
        idleUntil { grid.adapter!!.itemCount > 1 && OrderDao(context).getWebUrl(34).menuLink.isNotEmpty() }
        idleFor(500)
        // Each position is scrolled into view and laid out again so that its view holder exists.
        // The first tile whose texts include Industry is the one clicked.
        val position = (0 until grid.adapter!!.itemCount).first { i ->
            grid.measure(0, 0); grid.layout(0, 0, 1080, 1920); grid.scrollToPosition(i); grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
            "Industry" in texts(grid.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val page = nextStarted(menu)
        // The tile must open WebLoginActivity with the synced link in its webUrl extra.
        assertEquals(WebLoginActivity::class.java.name to "http://industry.corp.example/dashboard", page.component!!.className to page.getStringExtra("webUrl"))
    }

    @Test
    fun countryChangeMovesTheUserToTheChosenCountry() {
        val screen = open(CountryChangeActivity::class.java)
        val countries = screen.findViewById<android.widget.AutoCompleteTextView>(R.id.autoComTv)
        idleUntil { countries.adapter?.count == 2 }
        assertEquals("Bangladesh", countries.text.toString())
        // Selects the second country directly through the item listener; the parent view is passed
        // as null.
        countries.onItemClickListener.onItemClick(null, countries, 1, 1)
        idleUntil { User.getInstance().countryId == 5 }
        // The change must reach the server: S100's row in the users table ends up with cont_id 5.
        assertEquals(5, server.table("users").single { it["aemp_usnm"].asString == "S100" }["cont_id"].asInt)
    }

    /** Space management opened on the SR's launcher, with its navigation. */
    private fun openSpaceLauncher(): Pair<SpaceNavActivity, NavController> {
        val screen = open(SpaceNavActivity::class.java)
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        // The other space-management tests navigate from the launcher, so this waits until it is
        // the current destination.
        idleUntil { nav.currentDestination?.id == R.id.launcherFragment }
        return screen to nav
    }

    @Test
    fun aProgramRequestedForAnOutletJoinsTheSrsRequestedOutlets() {
        val (screen, nav) = openSpaceLauncher()
        // the outlet list hands the tapped outlet's code to the program list
        nav.navigate(R.id.action_launcherFragment_to_spOutletFragment)
        // The program list receives the outlet code as its outletCode argument.
        nav.navigate(R.id.action_spOutletFragment_to_spProgramFragment, bundleOf("outletCode" to "BD02001"))
        idleFor(300)
        val programs = screen.findViewById<RecyclerView>(R.id.rvSpPrograms)
        idleUntil { programs.adapter?.itemCount == 2 }
        programs.clickRow(0)
        idleUntil { nav.currentDestination?.id == R.id.spProgramItemsFragment }
        idleFor(300)
        screen.findViewById<Button>(R.id.btnAssignSpace).performClick()
        idleUntil { server.count("api/v3/assignOutletToSpace") == 1 }
        idleFor(300)
        // After assignment the table holds the two requests it already had and then BD02001 with
        // Shelf Gold, in that order.
        assertEquals(listOf("BD02003" to "Juice Corner", "BD02002" to "Shelf Gold", "BD02001" to "Shelf Gold"),
            server.table("space_request").map { it["site_code"].asString to it["spcm_name"].asString })
        // The assign button ends up disabled after the request has been sent.
        assertFalse(screen.findViewById<Button>(R.id.btnAssignSpace).isEnabled)
    }

    @Test
    fun anApprovalAnsweredAfterLeavingTheRequestDetailsIsNoCrash() {
        val (screen, nav) = openSpaceLauncher()
        // the requested outlets list hands the tapped request over as its JSON
        nav.navigate(R.id.tsmReqOutletDetailsFragment, bundleOf("clickedItem" to server.table("space_request")[0].toString()))
        idleFor(300)
        screen.findViewById<Button>(R.id.btnApprove).performClick()
        // The screen is left right after Approve is pressed, so the server's answer arrives after
        // the details fragment is gone.
        nav.popBackStack()
        idleUntil { server.count("api/v3/outletAcceptRejectCancel") == 1 }
        // Lets the pending answers run. The test passes only if handling them throws nothing and
        // navigation is still at the launcher.
        letAnswersLand()
        assertEquals(R.id.launcherFragment, nav.currentDestination?.id)
    }

    /** DevicePosition's fix, answered on the main looper's next turn as Play services answers on a device. */
    @Implements(LocationServices::class)
    class LatePosition {
        companion object {
            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
                val now = DevicePosition.getFusedLocationProviderClient(context)
                return Proxy.newProxyInstance(LatePosition::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                    val answer = method.invoke(now, *args.orEmpty())
                    if (answer !is Task<*>) answer
                    else TaskCompletionSource<Any?>().apply { Handler(Looper.getMainLooper()).post { setResult(answer.result) } }.task
                } as FusedLocationProviderClient
            }
        }
    }

    @Test
    @Config(shadows = [LatePosition::class])
    fun aRequestedOutletsFormGoesOutWithTheDevicesPosition() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Location permission is granted and the device position is set, so the form can send
        // these coordinates.
        DevicePosition.at(context, 23.8052, 90.362)
        val (screen, _) = openSpaceLauncher()
        // The form receives the first space_request row as its clickedItem JSON.
        val form = ReqOutletDetailsFragment().apply { arguments = bundleOf("clickedItem" to server.table("space_request")[0].toString()) }
        form.show(screen.supportFragmentManager, "detailsFragment")
        // Waits until the outlet name has been filled in from the request before typing.
        idleUntil { form.view?.findViewById<EditText>(R.id.edtOutletName)?.text?.isNotEmpty() == true }
        FragmentReqOutletDetailsFormBinding.bind(form.requireView()).apply {
            edtDokanName.setText("Madina"); edtAddressBn.setText("Mirpur 2"); spnShopCategory.autoComTv.setText("Grocery")
            cbAmount.isChecked = true; edtAmount.setText("500")
            btnSubmitForm.performClick()
        }
        idleUntil { server.count("api/v3/updateOutlet") == 1 }
        // The coordinates go out as text equal to the position set above.
        assertEquals(listOf("23.8052", "90.362"), server.uploaded("api/v3/updateOutlet")[0].let { listOf(it["geo_lat"].asString, it["geo_lon"].asString) })
    }

    @Test
    fun anApprovedOutletsFreeItemLoadGoesOutWithItsApprovedQuantity() {
        // The second request is given an approved item with quantity 2 in the server's data before
        // the screen opens.
        server.data.getAsJsonArray("space_request")[1].asJsonObject.apply { addProperty("apr_item_id", "901"); addProperty("apr_item_name", "Wall Clock"); addProperty("apr_itm_qty", 2) }
        val (screen, _) = openSpaceLauncher()
        val form = ReqOutletDetailsFragment().apply { arguments = bundleOf("clickedItem" to server.table("space_request")[1].toString()) }
        form.show(screen.supportFragmentManager, "detailsFragment")
        // The gift quantity field must show the approved quantity of 2 before the form is
        // submitted.
        idleUntil { form.view?.findViewById<EditText>(R.id.edtGiftQty)?.text?.toString() == "2" }
        FragmentReqOutletDetailsFormBinding.bind(form.requireView()).apply {
            edtDokanName.setText("Bismillah"); edtAddressBn.setText("Mirpur 1"); spnShopCategory.autoComTv.setText("Grocery")
            btnSubmitForm.performClick()
        }
        idleUntil { server.count("api/v3/updateOutlet") == 1 }
        // The approved quantity is sent as "2.0", in decimal form.
        assertEquals("2.0", server.uploaded("api/v3/updateOutlet")[0]["gift_qty"].asString)
    }

    @Test
    fun anSrSetUpWithThanasDealersAndWeekdayRoutesIsNoLongerPending() {
        val host = open(SrListActivity::class.java)
        val setup = SetupViewModel()
        setup.fetchRoute(host, 61, 201)
        // Waits until the route list for this SR has arrived.
        idleUntil { setup.routeRes.value != null }
        // route 613 is S203's already
        assertEquals(listOf(0, 0, 1), setup.routeRes.value!!.routeList!!.map { it.isAssigned })
        val days = listOf("Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday")
            .mapIndexed { i, day -> SelectedRouteInfo(day, if (i % 2 == 0) 611 else 612, 0, 0) }
        // Stores two thanas, one dealer and the weekday plan for SR 201, each passed as JSON.
        setup.storeSrDetails(host, toJson(listOf(2601, 2602)), toJson(listOf(71)), toJson(days), 201)
        idleUntil { setup.storeSrRes.value != null }
        assertEquals(200, setup.storeSrRes.value!!.status)
        setup.fetchSrBaseList(host, 101, 2)
        idleUntil { setup.srBaseRes.value != null }
        // After the setup, exactly one SR in the base list still reads as pending.
        assertEquals(listOf("0", "1", "0"), setup.srBaseRes.value!!.srList.map { it.isPending })
        setup.fetchSetupSrDetails(host, 201)
        idleUntil { setup.srDetails.value != null }
        val details = setup.srDetails.value!!
        assertEquals(listOf("Mirpur", "Pallabi"), details.thanaList.map { it.thanName })
        assertEquals(listOf("Mirpur Distribution House"), details.dealarList.map { it.dlrmName })
        // The first route in the details is Saturday's, Mirpur 1 Bazar, matching the Saturday
        // entry in the stored plan.
        assertEquals("Mirpur 1 Bazar" to "Saturday", details.routeList[0].routName to details.routeList[0].rplnDay)
    }

    @Test
    fun aSurveyAnswerReachesTheServer() {
        val host = open(SurveyNavActivity::class.java)
        val survey = SurveyViewModel()
        survey.fetchSurveyItemList(host, 2)
        idleUntil { survey.itemList.value != null }
        // The second survey item supplies the name, survey id and class id for the submission.
        val item = survey.itemList.value!!.itemList!![1]
        survey.submitSurveyFormData(host, mapOf("emp_id" to 101, "site_id" to 2001, "site_code" to "BD02001", "item_name" to item.itemName,
            "survey_id" to item.surveyId, "class_id" to item.classId, "acmp_name" to "Akij", "country_name" to "Bangladesh",
            "item_weit" to 250.0, "item_tppr" to 22.0, "item_mrpp" to 25.0, "country_id" to 2, "item_imge" to "[]"))
        idleUntil { survey.submitDataRes.value != null }
        assertEquals(1, survey.submitDataRes.value!!.success)
        // The server must receive one upload carrying the item's survey_id, the outlet code and
        // the MRP as "25.0".
        assertEquals(listOf("22", "BD02001", "25.0"), server.uploaded("api/v3/marketItemSurvey").single().let { sent ->
            listOf(sent["survey_id"].asString, sent["site_code"].asString, sent["item_mrpp"].asString) })
    }

    @Test
    fun assetsAssignedToAnOutletShowAmongItsAssets() {
        val host = open(AssetVaultNavActivity::class.java)
        val vault = AssetVaultVM()
        vault.fetchAssetList(host, 2)
        val assets = vault.assetListResponse
        idleUntil { assets.value != null }
        assertEquals(3, assets.value!!.assets.size)
        // Assigns assets 81 and 83 to outlet 2001.
        vault.submitOutletAssets(host, 2, 101, 2001, toJson(listOf(81, 83)))
        val submitted = vault.submitAssetResponse
        idleUntil { submitted.value != null }
        // Reads the outlet's assets back by its code, BD02001. The two names expected are the
        // assets that were just assigned.
        vault.fetchSelectedAssetList(host, 2, 101, "BD02001")
        val selected = vault.selectedAssetListResponse
        idleUntil { selected.value != null }
        assertEquals(listOf("Visi Cooler 300L", "Shop Sign Board"), selected.value!!.assetList.map { it.astmName })
    }

    /** The phone turned while an asset's photo dialog is open: the asset screen comes back with the dialog. */
    @Test
    fun anAssetsPhotoDialogStaysOpenWhenThePhoneTurns() {
        // The controller is kept so turnPhone can recreate the activity.
        val form = Robolectric.buildActivity(AssetActivity::class.java).setup()
        val nav = (form.get().supportFragmentManager.findFragmentById(R.id.assetFragmentContainerView) as NavHostFragment).navController
        nav.navigate(R.id.navToOutletsAssetEntry, bundleOf("siteId" to 2001))
        idleFor(300)
        val items = form.get().findViewById<RecyclerView>(R.id.itemRecyclerView)
        idleUntil { items.adapter?.itemCount == 2 }
        // Tapping the first item opens its AssetAttachmentDialog.
        items.clickRow(0)
        idleFor(300)
        val back = turnPhone(form)
        // The recreated activity must still hold the dialog among its fragments.
        assertTrue(back.supportFragmentManager.fragments.any { it is AssetAttachmentDialog })
    }

    @Test
    fun theQrGeneratorTurnsTypedTextIntoAQrCodeThatReadsBack() {
        val screen = open(QRCodeGenaretorActivity::class.java)
        screen.findViewById<EditText>(R.id.svQRText).setText("BD02001")
        screen.findViewById<Button>(R.id.btnGenerate).performClick()
        val qr = (screen.findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // The drawn bitmap's pixels are read back with ZXing. Both the decoded text and the label
        // below the image must equal the typed text.
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("BD02001" to "BD02001", read.text to screen.findViewById<TextView>(R.id.txtQrCode).text.toString())
    }
}
