package com.velsator.search

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.search.view.AroundMeMainFragmentBooleanFlow
import com.velsator.search.view.user.UserMapFragment
import org.junit.Assert.assertEquals
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Main menu 7 (Around Me, SE-1, SE-2) with S100 against the stand-in server, the device in Mirpur 1 beside S100's outlets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, shadows = [DevicePosition::class])
class AroundMeJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun openAroundMe(): NavHostFragment {
        Backend.forApp()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DevicePosition.at(context, 23.8069, 90.3687)
        return openFromMenu(com.norlavex.spro.R.id.action_navMain_to_moduleSearch)
    }

    /** The rows the list shows, each as its texts. */
    private fun RecyclerView.rows(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 1920)
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until childCount).map { texts(getChildAt(it)).joinToString("|") }
    }

    /** The list page's list, once the pager has made it. */
    private fun NavHostFragment.list(): RecyclerView? {
        requireActivity().window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        return current()!!.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }.firstOrNull()
    }

    /** SE-1: the outlets around the device, listed nearest first. */
    @Test
    fun aroundMeListsTheOutletsAroundTheDevice() {
        val host = openAroundMe()
        idleUntil { host.list()?.adapter?.itemCount == 3 }
        val rows = host.list()!!.rows()
        assertEquals(rows.toString(), listOf("Karim Store", "Shapla Traders", "Bismillah Pharmacy"),
            rows.map { row -> listOf("Karim Store", "Shapla Traders", "Bismillah Pharmacy").single { it in row } })
    }

    /** SE-2: switched to people, the users around the device. */
    @Test
    fun aroundMePeopleListsTheUsersAroundTheDevice() {
        val host = openAroundMe()
        idleUntil { host.list()?.adapter?.itemCount == 3 }
        host.current()!!.requireView().findViewById<View>(R.id.btnPerson).performClick()
        idleUntil { host.list()?.adapter?.itemCount == 2 }
        val rows = host.list()!!.rows()
        assertEquals(rows.toString(), 2, rows.count { "Rahim Uddin" in it || "Karim Ahmed" in it })
    }

    /** SE-2: the people's map refreshed leaves no loader over the map once the users are in. */
    @Test
    fun thePeoplesMapRefreshedLeavesNoLoaderUp() {
        val host = openAroundMe()
        idleUntil { host.list()?.adapter?.itemCount == 3 }
        val main = host.current()!!.requireView()
        main.findViewById<View>(R.id.btnPerson).performClick()
        idleUntil { host.list()?.adapter?.itemCount == 2 }
        main.findViewById<View>(R.id.fabChangeViewType).performClick()
        idleUntil { host.list(); host.current()!!.childFragmentManager.fragments.any { it is UserMapFragment && it.isResumed } }
        main.findViewById<View>(R.id.btnRefresh).performClick()
        letAnswersLand()
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
    }

    /** A stored flag read as text comes out as its value; only a missing one gives the default. */
    @Test
    fun aStoredFlagReadAsTextKeepsItsValue() {
        val read = runBlocking { AroundMeMainFragmentBooleanFlow(flowOf(true, false, null), "none").toList() }
        assertEquals(listOf("true", "false", "none"), read)
    }
}
