package com.velsator.dms

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.server.StandInServer
import com.velsator.dms.view.DmsLiteHomeFragment
import com.velsator.dms.view.collection.CollectionDmsFragment
import com.velsator.dms.view.counterSale.CounterSaleOrderDialogFragment
import com.velsator.dms.view.counterSale.CounterSaleOutletFragment
import com.velsator.dms.view.delivery.tab_pages.undelivered.UndeliveredListDmsFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** DMS Lite (menu 67) for S100 against the stand-in server: a counter sale, delivering the undelivered orders and collecting a due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DmsLiteJobsTest {
    private lateinit var server: StandInServer
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    @Before
    fun openDmsLite() {
        server = Backend.forApp()
        host = openFromMenu(R.id.action_navMain_to_moduleDmsLite)
        nav = host.navController
        idleUntil { (screen() as? DmsLiteHomeFragment)?.view != null }
    }

    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private fun tap(view: View) {
        view.performClick()
        idleFor(600)
    }

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    @Test
    fun aCounterSaleIsSavedForTheOutletAndTakesTheSoldCartonOffTheDistributorStock() {
        tap(screen().requireView().findViewById(R.id.cardCounterSale))
        idleUntil { (screen() as? CounterSaleOutletFragment)?.view != null }
        val outlets = list(screen().requireView(), R.id.rvOutlet)
        idleUntil { outlets.adapter?.itemCount == 2 }
        outlets.clickRow(0)
        lateinit var dialog: CounterSaleOrderDialogFragment
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<CounterSaleOrderDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { dialog = it } != null }
        val products = list(dialog.requireView(), R.id.rvOrderProducts)
        idleUntil { products.adapter?.itemCount == 3 }
        products.clickRow(0) // a tap on a row orders one full carton
        tap(dialog.requireView().findViewById(R.id.btnOrder))
        idleUntil { nav.currentDestination?.id == R.id.counterSaleFragment }

        val sale = server.uploaded("api/v3/SaveCounterSales_DMS").single()
        assertEquals(listOf("601", "401", TRIP), listOf(sale.str("site_id"), sale.str("route_id"), sale.str("trip_code")))
        val line = JsonParser.parseString(sale.str("line_data")).asJsonArray.single().asJsonObject
        assertEquals(7001 to 24, line["Item_Id"].asInt to line["quantity"].asInt)
        assertEquals(480 - 24, server.table("dms_stock").single { it["item_id"].asInt == 7001 }["item_stock"].asInt)
    }

    @Test
    fun theSelectedOrdersAreDeliveredOnTheOpenTrip() {
        tap(screen().requireView().findViewById(R.id.cardDelivery))
        lateinit var orders: Fragment
        idleUntil {
            host.requireActivity().supportFragmentManager.fragments.filterIsInstance<UndeliveredListDmsFragment>().firstOrNull()
                ?.takeIf { list(it.requireView(), R.id.rvOrder).adapter?.itemCount == 2 }?.also { orders = it } != null
        }
        orders.requireView().findViewById<android.widget.CompoundButton>(R.id.selectAllCheckbox).isChecked = true
        idleFor(500)
        tap(orders.requireView().findViewById(R.id.btnDeliver))
        ShadowDialog.getLatestDialog().findViewById<View>(com.velsator.core.R.id.btnPositive).performClick()
        idleUntil { server.count("api/v3/PushOrderToDMS_Delivery") == 1 }

        assertEquals(listOf(4901, 4902, 5001, 5002), server.table("dms_delivered_order").map { it["ordm_id"].asInt }.sorted())
        assertEquals(TRIP, server.uploaded("api/v3/PushOrderToDMS_Delivery").single().str("trip_code"))
    }

    @Test
    fun aDueCollectedInFullLeavesTheDueList() {
        tap(screen().requireView().findViewById(R.id.cardCollection))
        idleUntil { (screen() as? CollectionDmsFragment)?.view != null }
        val dues = list(screen().requireView(), R.id.rvOrder)
        idleUntil { dues.adapter?.itemCount == 2 }
        dues.clickRow(0) // a tap on a row collects its whole due
        idleFor(600)
        tap(screen().requireView().findViewById(R.id.btnCollection))
        ShadowDialog.getLatestDialog().findViewById<View>(com.velsator.core.R.id.btnPositive).performClick()
        idleUntil { server.count("api/v3/submitCollectionDms") == 1 }

        assertEquals(listOf("ORD-4702"), server.table("dms_due").map { it["ORDM_ORNM"].asString })
    }

    private fun com.google.gson.JsonObject.str(key: String) = get(key)?.asString ?: ""

    private companion object {
        const val TRIP = "TRP-901"
    }
}
