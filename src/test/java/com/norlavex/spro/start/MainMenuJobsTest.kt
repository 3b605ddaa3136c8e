/*
 * Tests the main menu against the fake backend. The grid starts with only its built-in Sync entry,
 * grows to one entry per server menu row once queued work runs, and offers a mirror-route dialog
 * whose choice is saved on the server. Tapping Sync fetches the data again but is refused a second
 * time within the interval. The app-status check logs out an inactive user. When today's target is
 * not accepted, the welcome screen shows first. Each test signs S100 in first; most mark today's
 * target accepted in getPref before opening the menu, because otherwise the target screen stays in
 * front.
 */
package com.norlavex.spro.start

import android.widget.ArrayAdapter
import android.widget.Spinner
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** S05–S07, S13 and the app-status check: the server-driven main menu, the full data sync, the mirror route and the new order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class MainMenuJobsTest {
    /**
     * A getter, so it always yields the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** The main menu of the signed-in user, today's target taken as accepted so that the grid stays in front. */
    private fun openMainMenu(): MainMenuActivity {
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        return Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
    }

    /**
     * The menu grid is the RecyclerView that tap() and the item counts work on.
     */
    private fun MainMenuActivity.grid() = findViewById<RecyclerView>(R.id.recycler)

    private fun RecyclerView.tap(position: Int) {
        // A measure and layout pass at 1080 x 1920 px creates the view holders; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theMenuComesFromTheServerOnceTheAppStatusPassesAndAnSrSetsAMirrorRoute() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val menu = openMainMenu()
        // Before the first sync only the built "Sync" entry is there.
        assertEquals(1, menu.grid().adapter!!.itemCount)

        runQueuedWork()
        // The expected count is the built Sync entry plus one entry per row of the server's menu
        // table, for example 1 + 6 = 7.
        idleUntil { menu.grid().adapter!!.itemCount == 1 + server.table("menu").size }

        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<Spinner>(R.id.spinnerRoutes) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val routes = dialog.findViewById<Spinner>(R.id.spinnerRoutes)
        @Suppress("UNCHECKED_CAST")
        routes.setSelection((routes.adapter as ArrayAdapter<String>).getPosition("Mirpur 2"))
        // Lets the posted selection callback run before submit reads the spinner.
        idleFor(200)
        dialog.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        idleUntil { !dialog.isShowing }
        // Exactly one mirror row for employee 101 must exist on the server, and it must be route
        // 12.
        assertEquals(listOf(12), server.table("route").filter { it["emp_id"].asInt == 101 && it["is_mirror"].asInt == 1 }.map { it["Route_ID"].asInt })
    }

    @Test
    fun theSyncItemFetchesAllDataAgainButNotTwiceWithinTheSyncInterval() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // Sets today as the last fetch date, so opening the menu does not fetch all data by itself
        // and the grid stays at its single Sync entry.
        User(context).setFetchDate(Utils.getDateAfter(0))
        val grid = openMainMenu().grid()
        runQueuedWork()
        assertEquals(1, grid.adapter!!.itemCount)

        grid.tap(0)
        idleUntil { grid.adapter!!.itemCount > 1 }
        // After the fetch, the local routes must match the server's routes for employee 101
        // exactly, compared as sorted id lists.
        assertEquals(server.table("route").filter { it["emp_id"].asInt == 101 }.map { it["Route_ID"].asInt }.sorted(),
            OrderDao(context).allRoutes.map { it.id }.sorted())

        grid.tap(0)
        // The second tap falls within the sync interval, so it only shows the "Please try again
        // after" toast.
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Please try again after") == true }
    }

    @Test
    fun anInactiveUserIsLoggedOutByTheAppStatusCheck() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // S100's session stays stored on the device while the server now marks the user inactive.
        server.setActive("S100", false)
        // The fake-GPS check logs an unknown user out once a day; that has run today, so only the
        // app-status check can log out here.
        SpManager.saveSPInt(SSCalendar.getCurrentDate(), 1)
        val menu = openMainMenu()
        runQueuedWork()
        // The app-status check must send the user to the login screen and clear the session.
        assertEquals(SproLoginActivity::class.java.name, nextStarted(menu).component!!.className)
        assertFalse(User(context).isLogin)
    }

    @Test
    fun anSrWithoutTodaysTargetAcceptedSeesTheWelcomeScreenAndOnceAcceptedTheOrderButtonOpensTheOrders() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // Today's target is not marked as accepted here, so the nav host must land on the welcome
        // screen.
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val nav = (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.welcomeScreenHome }

        // Accepting the target and then popping the welcome screen brings back the home
        // destination that holds the order button.
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        nav.popBackStack()
        idleUntil { menu.findViewById<View>(R.id.fabOrderModule) != null }
        menu.findViewById<View>(R.id.fabOrderModule).performClick()
        idleUntil { nav.currentDestination?.id == R.id.outletListFragment }
    }
}
