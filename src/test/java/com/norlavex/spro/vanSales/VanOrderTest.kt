package com.norlavex.spro.vanSales

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.norlavex.spro.vanSales.view.AllProductsVanSales
import com.norlavex.spro.vanSales.view.OrderVanSalesActivity
import com.norlavex.spro.vanSales.view.StructureMenuFragmentVanSales
import com.norlavex.spro.vanSales.view.outlet.OutletListFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The van trip's Order button (menu 17): route, depot and sales group, the route's outlets, and an outlet checked in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VanOrderTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val today = SimpleDateFormat("EEEE", Locale.US).format(Date())

    /** S100 signed in and synced (today's routes on the device), located. */
    private fun syncedVanSeller(): StandInServer {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        var synced = false
        FetchAllData.start(context) { synced = true }
        idleUntil(30_000) { synced }
        User(context).setLastServerTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return server
    }

    private fun OrderVanSalesActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun OrderVanSalesActivity.choice(spinner: Int) = findViewById<View>(spinner).findViewById<TextView>(R.id.autoComTv).text.toString()

    /** NZ-105, NZ-106: the day's route with the SR's depot, sub-depot and sales group; an outlet of it checked in gets the van's items to sell. */
    @Test
    fun anOutletOfTodaysRouteCheckedInSellsTheVansItems() {
        val server = syncedVanSeller()
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }
        val outlets = server.table("outlet").filter { it["Route_ID"].asInt == route["Route_ID"].asInt }
        val trip = server.table("van_trip").single()
        val order = Robolectric.buildActivity(OrderVanSalesActivity::class.java,
            Intent(context, OrderVanSalesActivity::class.java).putExtra("data", trip.toString())).setup().get()
        idleUntil { order.choice(R.id.spnSalesGroup).isNotEmpty() }
        assertEquals(listOf(route["Route_Name"].asString, "Mirpur Depot", "Mirpur Sub Depot", "Beverage and Snacks"),
            listOf(order.choice(R.id.spnRoute), order.choice(R.id.spnDepo), order.choice(R.id.spnSubDepo), order.choice(R.id.spnSalesGroup)))
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is OutletListFragment }
        GPSTrackingService.currentLocation.postValue(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = outlets[0]["geo_lat"].asDouble; longitude = outlets[0]["geo_lon"].asDouble
        })
        val list = order.findViewById<RecyclerView>(R.id.list)
        idleUntil { list.adapter?.itemCount == outlets.size }
        list.clickRow(0)
        idleUntil { order.current() is StructureMenuFragmentVanSales }
        order.findViewById<View>(R.id.cardSales).performClick()
        idleFor(3_200)
        idleUntil { order.current() is AllProductsVanSales }
        val items = order.findViewById<RecyclerView>(R.id.listviewUae)
        idleUntil { items.adapter?.itemCount == server.table("van_item").count { it["emp_id"].asInt == 101 } }
    }
}
