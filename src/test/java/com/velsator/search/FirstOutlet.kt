/*
 * Shared setup for the outlet details tests: it edits the server's route data so a chosen route
 * falls on today, signs in, runs a full sync, then opens New Order and taps the first outlet. Each
 * step waits through idleUntil or idleFor before the next, since the screens load asynchronously.
 * The returned menu, navigation controller and server let callers read views, follow destinations
 * and inspect requests.
 */
package com.velsator.search

import android.Manifest
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** S100 synced, New Order opened online on today's route (Mirpur 1, as the back office plans it) and its first outlet tapped: the menu, its navigation on the outlet's details, and the server. */
fun openFirstOutlet(): Triple<MainMenuActivity, NavController, StandInServer> {
    val context = RuntimeEnvironment.getApplication()
    val server = Backend.forApp()
    // the back office plans Mirpur 1 (outlets 2001 and 2002) for today
    val today = SimpleDateFormat("EEEE", Locale.US).format(Date())
    val routes = server.data.getAsJsonArray("route").map { it.asJsonObject }.filter { it["emp_id"].asInt == 101 }
    val mirpur = routes.single { it["Route_ID"].asInt == 11 }
    // The route now set for today first takes Mirpur's day. This must come before the next line,
    // because once Mirpur also said today, single would find two routes and throw. If Mirpur is
    // already today's route, both lines leave it unchanged.
    routes.single { it["Day"].asString == today }.addProperty("Day", mirpur["Day"].asString)
    mirpur.addProperty("Day", today)
    // signIn returns null when sign-in succeeds.
    assertEquals(null, signIn("S100", "river42"))
    var synced = false
    FetchAllData.start(context) { synced = true }
    // The sync's callback sets the flag, and up to 30 seconds are allowed for it.
    idleUntil(30_000) { synced }
    shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }

    val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
    val nav = (menu.supportFragmentManager.findFragmentById(com.norlavex.spro.R.id.main_nav_host) as NavHostFragment).navController
    nav.navigate(com.norlavex.spro.R.id.action_navMain_to_order)
    idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(com.norlavex.spro.R.id.btnSave) != null }
    idleFor(1500)
    // Save is pressed only after a further 1.5 seconds of idling once the dialog's button exists.
    ShadowDialog.getLatestDialog().findViewById<View>(com.norlavex.spro.R.id.btnSave).performClick()
    idleUntil { menu.findViewById<RecyclerView>(com.norlavex.spro.R.id.rvOutlet)?.adapter?.itemCount == 2 }
    menu.findViewById<RecyclerView>(com.norlavex.spro.R.id.rvOutlet).clickRow(0)

    // Unqualified R is this package's resource class, where the details destination is declared.
    idleUntil { nav.currentDestination?.id == R.id.navOutletDetails }
    return Triple(menu, nav, server)
}
