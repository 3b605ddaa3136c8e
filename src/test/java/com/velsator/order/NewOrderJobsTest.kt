package com.velsator.order

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import com.velsator.order.presentation.adapter.ThanaListAdapter
import com.velsator.order.presentation.models.Thana
import com.velsator.order.presentation.models.ThanaDownloadStatus
import com.velsator.order.presentation.models.ThanaWithStatus
import com.velsator.welcome_screen.presentation.ui.QuestFragment
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** New Order (menu 75) and Planner (76) for S100: the day's route and its outlets, an order taken at one, today's quest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class NewOrderJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private val today = SimpleDateFormat("EEEE", Locale.US).format(Date())

    /** S100 synced, New Order (menu 75) opened from the main menu and today's route taken in its route sheet: the server, the menu, the route and its outlets. */
    private fun todaysOutletList(): Triple<StandInServer, MainMenuActivity, Int> {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        var synced = false
        FetchAllData.start(context) { synced = true }
        idleUntil(30_000) { synced }
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }["Route_ID"].asInt

        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.navigate(R.id.action_navMain_to_order)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSave) != null }
        idleFor(1500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave).performClick()
        idleUntil { menu.findViewById<RecyclerView>(R.id.rvOutlet)?.adapter?.itemCount == server.table("outlet").count { it["Route_ID"].asInt == route } }
        return Triple(server, menu, route)
    }

    private fun MainMenuActivity.current(): View =
        (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun theRouteSheetsChoiceListsTheOutletsOfTodaysRoute() {
        todaysOutletList()
    }

    /** New Order's offline mode: a thana whose download fails before any progress reads Download Failed in its row, not the status it had. */
    @Test
    fun aThanaWhoseDownloadFailsBeforeAnyProgressReadsFailedInItsRow() {
        val activity = Robolectric.buildActivity(Activity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val thanas = ThanaListAdapter({}, {}).also { list.adapter = it }
        fun status(): String? {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.textStatus)?.text?.toString()
        }
        thanas.updateThanaList(listOf(ThanaWithStatus(Thana("7", "Mirpur"))))
        idleUntil { status() == "Not Downloaded" }
        thanas.startDownload("7")
        idleUntil { thanas.currentList[0].isDownloading }
        status()
        thanas.completeDownload("7", false)
        idleUntil { thanas.currentList[0].downloadStatus == ThanaDownloadStatus.DOWNLOAD_FAILED }
        idleFor(300)
        assertEquals("Download Failed", status())
    }

    /** New Order's offline mode: two thanas whose downloads end one right after the other both read downloaded. */
    @Test
    fun twoThanasFinishingTogetherBothKeepTheirDownload() {
        val thanas = ThanaListAdapter({}, {})
        thanas.updateThanaList(listOf(ThanaWithStatus(Thana("7", "Mirpur")), ThanaWithStatus(Thana("8", "Uttara"))))
        thanas.completeDownload("7", true, 12)
        thanas.completeDownload("8", true, 5)
        idleUntil { thanas.currentList[1].downloadStatus == ThanaDownloadStatus.DOWNLOADED_RECENT }
        assertEquals(ThanaDownloadStatus.DOWNLOADED_RECENT, thanas.currentList[0].downloadStatus)
    }

    /** With no connection, checks in at the first outlet of the list and opens the Order tile; gives the first product's row. */
    private fun firstProductOffline(server: StandInServer, menu: MainMenuActivity): View {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        menu.findViewById<RecyclerView>(R.id.rvOutlet).clickRow(0)
        // the visit's tiles, as the server's check-in menu gave them at the sync
        idleUntil { menu.current().findViewById<RecyclerView>(R.id.rvMenu)?.adapter?.itemCount == server.table("check_in_menu").size }
        val tiles = menu.current().findViewById<RecyclerView>(R.id.rvMenu)
        tiles.measure(0, 0); tiles.layout(0, 0, 1080, 1920)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_holder).performClick()
        idleUntil { menu.current().findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { it.itemCount > 0 } == true }

        @Suppress("UNCHECKED_CAST")
        val products = menu.current().findViewById<RecyclerView>(R.id.recyclerView).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = products.createViewHolder(menu.current().findViewById(R.id.recyclerView), products.getItemViewType(0)).also { products.bindViewHolder(it, 0) }
        return row.itemView
    }

    /** OR-4, OR-5: with no connection at an outlet of today's route the SR checks in, takes an item from the Order tile and confirms; the order waits on the device and goes up once online. */
    @Test
    fun anOrderTakenOfflineAtARouteOutletIsKeptAndUploadedOnceOnline() {
        val (server, menu, route) = todaysOutletList()
        val row = firstProductOffline(server, menu)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        sixPiecesConfirmed(row, menu).findViewById<View>(R.id.btnPositive).performClick()
        idleUntil { OrderDao(context).getUnSyncOrders(10).isNotEmpty() }
        assertEquals(0, server.count("api/v2/OrderModuleDataUAE/orderSave"))

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        idleUntil { runQueuedWork(); server.count("api/v2/OrderModuleDataUAE/orderSave") == 1 }
        val sent = server.uploaded("api/v2/OrderModuleDataUAE/orderSave")[0]
        assertEquals(listOf(route.toString(), "Productive"), listOf(sent["Route_ID"].asString, sent["Order_Type"].asString))
        assertTrue(server.table("outlet").any { it["Route_ID"].asInt == route && it["Outlet_ID"].asString == sent["Outlet_ID"].asString })
        assertEquals("6", JsonParser.parseString(sent["line_data"].asString).asJsonArray.single().asJsonObject["P_Qty"].asString)
    }

    /** Takes six pieces at [row], goes on to the selected products and presses Confirm there; gives the dialog that asks. */
    private fun sixPiecesConfirmed(row: View, menu: MainMenuActivity): Dialog {
        row.findViewById<EditText>(R.id.etPcs).setText("6")
        idleFor(300)
        menu.current().findViewById<View>(R.id.btnNext).performClick()
        idleUntil { menu.current().findViewById<View>(R.id.btnConfirmOrder) != null }
        menu.current().findViewById<View>(R.id.btnConfirmOrder).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive) != null }
        return ShadowDialog.getLatestDialog()
    }

    /** An order's confirmation cancelled with Back can be asked again: Confirm is on again and opens a new dialog. */
    @Test
    fun aConfirmationCancelledWithBackCanBeAskedAgain() {
        val (server, menu, _) = todaysOutletList()
        val asked = sixPiecesConfirmed(firstProductOffline(server, menu), menu)
        asked.cancel()
        idleFor(300)
        val confirm = menu.current().findViewById<View>(R.id.btnConfirmOrder)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== asked && it.isShowing } }
    }

    /** A quantity typed at an item and cleared again takes the item out of the order, so Next finds nothing to order. */
    @Test
    fun aQuantityTypedAndClearedAgainLeavesNothingToOrder() {
        val (server, menu, _) = todaysOutletList()
        val row = firstProductOffline(server, menu)
        row.findViewById<EditText>(R.id.etPcs).setText("6")
        row.findViewById<EditText>(R.id.etPcs).setText("")
        idleFor(300)
        menu.current().findViewById<View>(R.id.btnNext).performClick()
        val nothing = context.getString(R.string.please_select_at_least_one_product)
        idleUntil { ShadowToast.getTextOfLatestToast() == nothing }
    }

    /** Planner (menu 76): today's quest shows today's route and its outlets; accepting it loads the day's data and opens the outlet list. */
    @Test
    fun acceptingTodaysQuestLoadsTheDataAndOpensTheOutletList() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val nav = (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.welcomeScreenHome }
        questPage(menu)
        idleUntil { menu.findViewById<TextView>(R.id.tvRouteNameValue)?.text?.toString() == route["Route_Name"].asString }
        assertEquals(server.table("outlet").count { it["Route_ID"].asInt == route["Route_ID"].asInt }.toString(),
            menu.findViewById<TextView>(R.id.tvTotalShopValue).text.toString())

        menu.findViewById<View>(R.id.acceptButton).performClick()
        idleUntil(30_000) { nav.currentDestination?.id == R.id.outletListFragment }
        assertTrue(getPref().preferences.getBoolean(toDateServer(System.currentTimeMillis()), false))
        // the day's data (routes among it) is in the local store
        assertTrue(OrderDao(context).allRoutes.any { it.id == route["Route_ID"].asInt })
    }

    /** An SR with no route today sees the quest page with no route name and no outlet count. */
    @Test
    fun theQuestPageOfAnSrWithNoRouteTodayShowsNoRoute() {
        val thrown = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        Backend.forApp().setActive("S300", true)
        assertNull(signIn("S300", "lake77"))
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val nav = (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.welcomeScreenHome }
        questPage(menu)
        idleUntil { ViewModelProvider(menu)[WelcomeScreenHomeViewModel::class.java].questInfo.value is RequestState.Success }
        idleFor(300)
        Thread.currentThread().uncaughtExceptionHandler = null
        assertTrue(thrown.none { e -> e.stackTrace.any { it.className.startsWith(QuestFragment::class.java.name) } })
        assertEquals("", menu.findViewById<TextView>(R.id.tvRouteNameValue).text.toString())
        assertEquals("", menu.findViewById<TextView>(R.id.tvTotalShopValue).text.toString())
    }

    /** The welcome screen opens on its first page and is turned to its last, today's quest. */
    private fun questPage(menu: MainMenuActivity) {
        idleUntil { menu.findViewById<ViewPager2>(R.id.viewPager) != null }
        val pager = menu.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(0, pager.currentItem)
        pager.setCurrentItem(3, false)
        idleUntil {
            pager.measure(0, 0); pager.layout(0, 0, 1080, 1920)
            menu.findViewById<View>(R.id.tvRouteNameValue) != null
        }
    }

    /** The welcome screen's achievement page draws a column for each of the SR's route days, in the server's order. */
    @Test
    fun theAchievementPageDrawsAColumnForEachRouteDay() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val nav = (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.welcomeScreenHome }
        val pager = menu.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(2, false)
        val days = server.table("route").filter { it["emp_id"].asInt == 101 }.map { it["Day"].asString.take(3) }
        fun columns() = menu.findViewById<android.widget.LinearLayout>(R.id.barsContainer)?.let { bars ->
            (0 until bars.childCount).map { bars.getChildAt(it).findViewById<TextView>(R.id.tvDayLabel).text.toString() }
        }
        idleUntil {
            pager.measure(0, 0); pager.layout(0, 0, 1080, 1920)
            columns() == days
        }
    }
}
