package com.norlavex.spro.visit

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.MapPointer
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.myOutlet.AroundOutletActivity
import com.norlavex.spro.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Main menu 18 (Visit) and 8 (Place Around) with S100 against the stand-in server: an outlet found, outlets and people on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VisitJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInAsS100() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
    }

    @Test
    fun visitFindsAnOutletByNameAndOpensTheMapAroundIt() {
        val visit = Robolectric.buildActivity(SearchOutletActivity::class.java).setup().get()
        visit.findViewById<SearchView>(R.id.svSearchText).setQuery("shapla", false)
        visit.findViewById<View>(R.id.btnSearch).performClick()
        val found = visit.findViewById<ListView>(R.id.lvSiteList)
        idleUntil { found.adapter.count == 1 }
        assertEquals("Shapla Traders (O-1002)", found.adapter.getItem(0))

        found.performItemClick(null, 0, 0)
        val opened = shadowOf(visit).nextStartedActivity
        assertEquals(VisitMapActivity::class.java.name, opened.component!!.className)
        assertEquals(1002, opened.getParcelableExtra<MapPointer>("mapPointer")!!.siteId)
    }

    @Test
    fun placeAroundShowsTheOutletsNearestFirst() {
        val place = MapPointer().apply { siteName = "Rahim Uddin - S100"; lat = 23.8051; lon = 90.3633 }
        val map = Robolectric.buildActivity(AroundOutletActivity::class.java, Intent(context, AroundOutletActivity::class.java).putExtra("mapPointer", place))
            .setup().get()
        idleUntil { map.outlets.size == 3 }
        assertEquals("Outlets: 3", map.supportActionBar!!.subtitle)
        assertEquals(listOf("Bismillah Pharmacy", "Karim Store", "Shapla Traders"), map.outlets.map { it.name })
    }

    @Test
    fun liveUsersShowsThePeopleOnly() {
        val map = Robolectric.buildActivity(LiveUserActivity::class.java).setup().get()
        idleUntil { map.mapPointerList.mapPointerArray.size == 2 }
        assertEquals(listOf("Rahim Uddin", "Karim Ahmed"), map.mapPointerList.mapPointerArray.map { it.siteName })
        assertEquals(" User Count = 2", map.title)
    }
}
