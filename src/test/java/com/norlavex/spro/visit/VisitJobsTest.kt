package com.norlavex.spro.visit

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.MapPointer
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.myMaps.UserSearchActivity
import com.norlavex.spro.myOutlet.AroundOutletActivity
import com.norlavex.spro.search.SearchDataActivity
import com.norlavex.spro.clickRow
import com.norlavex.spro.nextStarted
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.signIn
import android.app.AlertDialog
import android.content.DialogInterface
import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.nonVisitMap.MapsFragment2
import com.norlavex.spro.nonVisitMap.NonVisitNavActivity
import com.norlavex.spro.nonVisitMap.viewModel.NonVisitVM
import org.robolectric.shadows.ShadowDialog
import android.Manifest
import android.widget.EditText
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.internal.zzi
import com.google.android.gms.maps.model.MarkerOptions
import com.norlavex.spro.MapCalls
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.inertMap
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.server.StandInServer
import com.velsator.search.DevicePosition
import java.lang.reflect.Proxy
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

/** Main menu 18 (Visit), 8 (Place Around) and 61 (Inactive Sites) with S100 against the stand-in server: an outlet found, outlets and people on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VisitJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun signInAsS100() {
        server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
    }

    @Test
    fun visitFindsAnOutletByNameAndOpensTheMapAroundIt() {
        val visit = Robolectric.buildActivity(SearchOutletActivity::class.java).setup().get()
        visit.findViewById<SearchView>(R.id.svSearchText).setQuery("shapla", false)
        visit.findViewById<View>(R.id.btnSearch).performClick()
        val found = visit.findViewById<ListView>(R.id.lvSiteList)
        idleUntil { found.adapter.count == 1 }
        assertEquals("Shapla Traders (O1002)", found.adapter.getItem(0))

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

    /** Opens a map of the team, refreshes it with its button before the first answer lands, and lets both answers land: the team counted once. */
    private fun <T : AppCompatActivity> refreshedBeforeTheFirstAnswer(screen: Class<T>) {
        val map = Robolectric.buildActivity(screen).setup().get()
        map.findViewById<View>(R.id.fab).performClick()
        idleUntil { map.title != "Location In 2hr" }
        letAnswersLand()
        assertEquals(" User Count = 2", map.title)
    }

    @Test
    fun liveUsersRefreshedBeforeTheFirstAnswerCountsEachPersonOnce() = refreshedBeforeTheFirstAnswer(LiveUserActivity::class.java)

    @Test
    fun userTrackingRefreshedBeforeTheFirstAnswerCountsEachPersonOnce() = refreshedBeforeTheFirstAnswer(UserTrackingActivity::class.java)

    /** Opens a Visit map, opens its filter with the button and confirms the filter as it stands; the map's title then. */
    private fun <T : AppCompatActivity> filteredMap(screen: Class<T>, title: String) {
        val map = Robolectric.buildActivity(screen).setup().get()
        idleFor(1000)
        map.findViewById<View>(R.id.fab).performClick()
        idleFor(1000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { map.title == title }
    }

    @Test
    fun liveOutletShowsTheOutletsOfTheFirstRegion() = filteredMap(LiveOutletActivity::class.java, " Shop Count = 3")

    @Test
    fun itemSoldShowsTheOutletsThatSoldWithinTheWeek() = filteredMap(LiveItemActivity::class.java, " Shop Count = 3")

    /** Of the region's three outlets, two sold the first category within the week (green) and one did not (red). */
    @Test
    fun itemCoverageCountsTheOutletsThatSoldTheCategoryAndThoseThatDidNot() = filteredMap(LiveItemCoverageActivity::class.java, " G+R=T 2+1=3")

    @Test
    fun inactiveSitesFetchesTheUnvisitedOutletsAroundTheDevice() {
        val screen = Robolectric.buildActivity(NonVisitNavActivity::class.java).setup().get()
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
        val map = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MapsFragment2>().single()
        val outlets = ViewModelProvider(map)[NonVisitVM::class.java].aroundNonVisitedOutletResponseLD
        idleUntil { outlets.value != null }
        assertEquals(listOf("Shapla Traders", "Bismillah Pharmacy"), outlets.value!!.outletBankTable!!.data!!.map { it.outletName })
    }

    /** NZ-04: on the map of unvisited outlets, an outlet's window opens the note form; the note saved reaches the server against that outlet. */
    @Test
    @Config(shadows = [DevicePosition::class])
    fun inactiveSitesSavesANoteAgainstAnOutletOfTheMap() {
        FetchAllData.start(context) {}
        idleUntil { OrderDao(context).noteTypes.isNotEmpty() }
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DevicePosition.at(context, 23.8069, 90.3687)
        val screen = Robolectric.buildActivity(NonVisitNavActivity::class.java).setup().get()
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
        val map = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MapsFragment2>().single()
        idleUntil { ViewModelProvider(map)[NonVisitVM::class.java].aroundNonVisitedOutletResponseLD.value != null }
        // the map, once the map library has it ready: a marker an outlet, nearest first
        val calls: MapCalls = mutableListOf()
        map.onMapReady(inertMap(calls))
        val markers = calls.filter { it.first == "addMarker" }.map { (it.second!![0] as MarkerOptions).title!! }
        assertEquals(listOf("O1002-Shapla Traders", "O1003-Bismillah Pharmacy"), markers)

        // the map library asks for the tapped marker's window; the marker answers only its title (zzm)
        val marker = Proxy.newProxyInstance(zzah::class.java.classLoader, arrayOf(zzah::class.java)) { _, method, _ ->
            if (method.name == "zzm") markers[1] else null } as zzah
        (calls.single { it.first == "setInfoWindowAdapter" }.second!![0] as zzi).zzb(marker)
        map.requireView().findViewById<EditText>(R.id.etNote).setText("Owner asks for a visit on Sunday")
        map.requireView().findViewById<View>(R.id.buttonSaveNote).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/note/saveNote_sp") == 1 }
        val note = server.uploaded("api/v3/note/saveNote_sp")[0]
        assertEquals(listOf("Owner asks for a visit on Sunday", "O1003", "23.8069"), listOf("note", "site_id", "lat").map { note[it].asString })
    }

    /** NZ-114: Search's day pointer of a user opens the map of the points their device recorded today, in their order. */
    @Test
    fun aUserFoundInSearchShowsTheDaysPointsOnTheMap() {
        val search = Robolectric.buildActivity(SearchDataActivity::class.java).setup().get()
        search.findViewById<RadioButton>(R.id.radioUser).isChecked = true
        search.findViewById<SearchView>(R.id.svSearchText).setQuery("Karim Ahmed", false)
        search.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { search.findViewById<TextView>(R.id.tvTotal).text.toString() == "Total: 1" }
        search.findViewById<RecyclerView>(R.id.lvSiteList).clickRow(0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDayPointer).performClick()

        val map = Robolectric.buildActivity(VisitUserMapHistoryActivity::class.java, nextStarted(search)).setup().get()
        assertEquals("Karim Ahmed", map.title)
        idleUntil { map.mapPointerList.mapPointerArray.size == 2 }
        assertEquals(listOf(23.8759, 23.8701), map.mapPointerList.mapPointerArray.map { it.lat })
    }

    /** NZ-119: the tracking map shows where each of the team was last seen. */
    @Test
    fun userTrackingShowsTheTeamsLastPositions() {
        val map = Robolectric.buildActivity(UserTrackingActivity::class.java).setup().get()
        idleUntil { map.title == " User Count = 2" }
        assertEquals(listOf("Rahim Uddin", "Karim Ahmed"), map.mapPointerList.mapPointerArray.map { it.siteName })
    }

    /** My maps' user search: the people whose name holds the text, one opened on the map around them. */
    @Test
    fun userSearchFindsAPersonAndOpensTheMapAroundThem() {
        val screen = Robolectric.buildActivity(UserSearchActivity::class.java).setup().get()
        screen.findViewById<SearchView>(R.id.svSearchText).setQuery("karim", false)
        screen.findViewById<View>(R.id.btnSearch).performClick()
        val found = screen.findViewById<ListView>(R.id.lvSiteList)
        idleUntil { found.adapter.count == 1 }

        found.performItemClick(found.adapter.getView(0, null, found), 0, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnMaps).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(VisitMapActivity::class.java.name, opened.component!!.className)
        assertEquals("S200", opened.getParcelableExtra<MapPointer>("mapPointer")!!.userName)
    }

    /** Opens the map around Rahim Uddin, as the people maps' Around Him does. */
    private fun mapAroundRahim(): VisitMapActivity {
        val place = MapPointer().apply { siteId = 101; siteName = "Rahim Uddin"; lat = 23.8069; lon = 90.3687 }
        return Robolectric.buildActivity(VisitMapActivity::class.java, Intent(context, VisitMapActivity::class.java).putExtra("mapPointer", place))
            .setup().get()
    }

    /** NZ-120: the map around a person shows the outlets and people near them. */
    @Test
    fun theMapAroundAPersonShowsTheOutletsNearThem() {
        val map = mapAroundRahim()
        assertEquals("Rahim Uddin", map.title)
        idleUntil { map.mapPointerList.mapPointerArray.any { it.siteName == "Shapla Traders" } }
        assertEquals(true, map.mapPointerList.mapPointerArray.any { it.siteName == "Karim Store" })
    }

    /** The map around a person refreshed with its button before the map library has handed over the map. */
    @Test
    fun theMapAroundAPersonRefreshesBeforeTheMapIsReady() {
        val map = mapAroundRahim()
        map.findViewById<View>(R.id.fab).performClick()
        idleUntil { map.mapPointerList.mapPointerArray.any { it.siteName == "Shapla Traders" } }
        letAnswersLand()
    }
}
