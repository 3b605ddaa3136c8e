package com.velsator.order

import android.Manifest
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.signIn
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** New Order (menu 75): the day's route chosen in the route sheet lists that route's outlets for S100. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class NewOrderJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theRouteSheetsChoiceListsTheOutletsOfTodaysRoute() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        var synced = false
        FetchAllData.start(context) { synced = true }
        idleUntil(30_000) { synced }
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val today = SimpleDateFormat("EEEE", Locale.US).format(Date())
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }["Route_ID"].asInt

        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.navigate(R.id.action_navMain_to_order)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSave) != null }
        idleFor(1500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave).performClick()
        idleUntil { menu.findViewById<RecyclerView>(R.id.rvOutlet)?.adapter?.itemCount == server.table("outlet").count { it["Route_ID"].asInt == route } }
    }
}
