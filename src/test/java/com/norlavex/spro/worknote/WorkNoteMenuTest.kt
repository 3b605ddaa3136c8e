/*
 * Drives the Work Note menu's screens under Robolectric and checks what reaches the server that
 * Backend.forApp() returns. Most tests sign in through workNote(), which builds
 * WorkNoteNavActivity and waits for the home's counts. They then tap a home card with open(),
 * which waits on the nav host's current fragment until its list has the expected number of rows,
 * and pick a note with details(), which clicks the row and returns the popup's content. Assertions
 * wait on server.count for the endpoint the screen posts to, then read the body from
 * server.uploaded. signInOfflineManager and searchInBar sit outside the class as internal
 * functions, so other tests in the module can call them.
 */
package com.norlavex.spro.worknote

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.nextStarted
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.norlavex.spro.turnPhone
import com.norlavex.spro.worknote.dialog.SelectOutletDialog
import com.norlavex.spro.worknote.view.OutletWiseNoteFragment
import com.norlavex.spro.worknote.view.new_.NoteTaskNearOutletFragment
import com.norlavex.spro.worknote.view.new_.SubmitPendingActivity
import com.norlavex.spro.worknote.view.new_.SurveyReportDetailsFragment
import com.norlavex.spro.worknote.view.new_.WorkNoteNavActivity
import com.norlavex.spro.worknote.view.new_.WorkReportFragmentNew
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Main menu 31 (Work Note) with S100 against the stand-in server: its home, the note lists, a pending note submitted, the survey note and the reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WorkNoteMenuTest {
    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun answersLand() = letAnswersLand()

    /**
     * A getter, so each use reads RuntimeEnvironment's application afresh instead of one captured
     * when the instance was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Menu 31's activity, which a test turns with the phone. */
    private lateinit var menu: ActivityController<WorkNoteNavActivity>

    /** Menu 31 as the main menu starts it, on its home once the counts have come. */
    private fun workNote(): WorkNoteNavActivity {
        // signIn must give null here; any other value fails the test before the activity is built.
        assertNull(signIn("S100", "river42"))
        // The controller is kept in menu so theOutletPickerStaysOpenWhenThePhoneTurns can hand the
        // same activity to turnPhone.
        menu = Robolectric.buildActivity(WorkNoteNavActivity::class.java, Intent(context, WorkNoteNavActivity::class.java))
        // setup() runs create, start, resume and visible, so the home's views exist before they
        // are read.
        val screen = menu.setup().get()
        // The counts fill in after the server answers, so the wait stops later card taps from
        // racing the load; tvToday reading 2 is what the server data gives S100.
        idleUntil { screen.findViewById<TextView>(R.id.tvToday)?.text?.toString() == "2" }
        return screen
    }

    /**
     * The visible screen is the primary navigation fragment in the NavHostFragment's child
     * manager, not a fragment of the activity's own manager; the cast throws if
     * fragmentContainerView holds anything else.
     */
    private fun WorkNoteNavActivity.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Taps the home's [card]; the list [list] of the screen it opens, once it holds [rows] rows. */
    private fun WorkNoteNavActivity.open(card: Int, list: Int, rows: Int): RecyclerView {
        findViewById<View>(card).performClick()
        // current() is read again on every pass because navigation swaps the fragment after the
        // click, and the list fills only once the server answers.
        idleUntil { current()?.view?.findViewById<RecyclerView>(list)?.adapter?.itemCount == rows }
        // The !! holds because the wait above has already found this view.
        return current()!!.requireView().findViewById(list)
    }

    /** Taps the note titled [title] and gives the details that pop up. */
    private fun RecyclerView.details(title: String): View {
        // Forces a layout pass at 1080x1920 so the rows get bound view holders; an unbound
        // position gives null and the !! throws. first() throws if no row's txtTitle equals title
        // exactly.
        measure(0, 0); layout(0, 0, 1080, 1920)
        (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.txtTitle).text.toString() == title }.performClick()
        // The details appear in a PopupWindow, not a dialog, so they are found through
        // ShadowApplication's latestPopupWindow.
        val app = Shadow.extract<ShadowApplication>(RuntimeEnvironment.getApplication())
        idleUntil { app.latestPopupWindow?.isShowing == true }
        return app.latestPopupWindow.contentView
    }

    @Test
    fun theHomeShowsTodaysNotesAndThoseAssignedToAndByMe() {
        Backend.forApp()
        val home = workNote()
        // Both cards are expected to read 1: one note assigned to S100 and one assigned by S100.
        assertEquals(listOf("1", "1"), listOf(R.id.tvTo, R.id.tvFrom).map { home.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aNoteAssignedToMeTakesMyComment() {
        val server = Backend.forApp()
        // S100's two notes of today that went to Karim, and Karim's that came to S100
        val popup = workNote().open(R.id.cardTo, R.id.rvNoteList, 3).details("Stock out")
        popup.findViewById<EditText>(R.id.etNoteComment).setText("Soap restocked this afternoon")
        popup.findViewById<View>(R.id.btnSubmitComment).performClick()
        // The test waits on the upload count, not on a UI change, so exactly one posted body is
        // there to read.
        idleUntil { server.count("api/v1/note/comment") == 1 }
        val comment = server.uploaded("api/v1/note/comment")[0]
        // Each field is compared through asString, so numeric JSON values match the quoted
        // strings. 5201 is the Stock out note, and 101 is S100's employee id.
        assertEquals(listOf("5201", "Soap restocked this afternoon", "101"), listOf("note_id", "comment", "emp_id").map { comment[it].asString })
    }

    @Test
    fun aPendingNoteAssignedToMeIsSubmittedWithWhatWasDone() {
        val server = Backend.forApp()
        val home = workNote()
        // btnSubmit starts SubmitPendingActivity by intent rather than by navigation, so the test
        // builds that activity itself from the intent nextStarted(home) returns.
        home.open(R.id.cardTo, R.id.rvNoteList, 3).details("Stock out").findViewById<View>(R.id.btnSubmit).performClick()
        // the server's time, as the attendance screen stored it today
        User(context).setLastServerTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
        val submit = Robolectric.buildActivity(SubmitPendingActivity::class.java, nextStarted(home)).setup().get()
        submit.findViewById<EditText>(R.id.etText).setText("Soap restocked from the depot")
        submit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { server.count("api/v3/note/savePendingNote") == 1 }
        val done = server.uploaded("api/v3/note/savePendingNote")[0]
        // asin_user carries 101, the same id the comment test sends as emp_id. nasn_comn carries
        // the text typed into etText.
        assertEquals(listOf("5201", "101", "Soap restocked from the depot"), listOf("note_id", "asin_user", "nasn_comn").map { done[it].asString })
    }

    @Test
    fun aNoteIAssignedIsSharedFromTheList() {
        val server = Backend.forApp()
        val popup = workNote().open(R.id.cardFrom, R.id.rvNoteList, 2).details("Display")
        popup.findViewById<View>(R.id.btnShare).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { server.count("api/shareNote") == 1 }
        // 5102 is the Display note from the list of notes S100 assigned.
        assertEquals("5102", server.uploaded("api/shareNote")[0]["note_id"].asString)
    }

    @Test
    fun theWorkReportListsTodaysNotes() {
        Backend.forApp()
        val home = workNote()
        home.open(R.id.cardReport, R.id.rvNoteList, 3)
        // open() has already waited for three rows; this check confirms the card led to
        // WorkReportFragmentNew and not to another screen using the same list id.
        assertTrue(home.current() is WorkReportFragmentNew)
    }

    @Test
    fun aSurveyNoteOfTheCheckedSalesGroupReachesTheServer() {
        val server = Backend.forApp()
        val home = workNote()
        val groups = home.open(R.id.cardSurvey, R.id.recycler, 2)
        groups.measure(0, 0); groups.layout(0, 0, 1080, 1920)
        // Position 1 is the second of the two sales groups; tapping it ticks that group for the
        // survey.
        groups.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The note field is a material TextInputLayout, so the text goes into its inner EditText.
        home.current()!!.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.etCommonNote).editText!!
            .setText("Juice shelf half empty")
        home.current()!!.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { server.count("api/v3/saveNote_survey") == 1 }
        val note = server.uploaded("api/v3/saveNote_survey")[0]
        assertEquals("Juice shelf half empty", note["note"].asString)
        // line_data arrives as a JSON string, so the check is a substring match on the serialized
        // code pair; the assert message prints the whole value on failure.
        assertTrue(note["line_data"].asString, note["line_data"].asString.contains("\"code\":\"FB\""))
    }

    @Test
    fun theSurveyReportListsTodaysSurveysAndTheLinesOfOne() {
        Backend.forApp()
        val home = workNote()
        val surveys = home.open(R.id.cardSurveyReport, R.id.recyclerView, 2)
        surveys.measure(0, 0); surveys.layout(0, 0, 1080, 1920)
        surveys.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the first survey held a line for each of both sales groups
        idleUntil { (home.current() as? SurveyReportDetailsFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
    }

    @Test
    fun theOutletWiseReportListsTheChosenOutletsNotes() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // FetchAllData is started and its queued work run so the local database holds route 11's
        // outlets; workNote() below signs in a second time.
        FetchAllData.start(context) {}
        runQueuedWork()
        idleUntil { OrderDao(context).getOutletsByRoute(11).size == 2 }
        // the route S100 works on, as chosen in the order screen
        User(context).routeId = 11
        val home = workNote()
        home.findViewById<View>(R.id.outletWiseCardReport).performClick()
        // A local function, so each wait looks up the newest shown dialog afresh; it is null until
        // a dialog with that list is showing.
        fun outlets() = ShadowDialog.getShownDialogs().lastOrNull()?.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { outlets() != null }
        // standing at Rahman Store
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.7957; longitude = 90.3537 })
        idleUntil { outlets()?.adapter?.itemCount == 2 }
        val list = outlets()!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.first { row -> row.hasText("Rahman Store") }.performClick()
        // S100's note at Rahman Store and Karim's
        idleUntil { (home.current() as? OutletWiseNoteFragment)?.view?.findViewById<RecyclerView>(R.id.rvNotes)?.adapter?.itemCount == 2 }
    }

    /** The phone turned while the outlet-wise report's outlet picker is open: menu 31 comes back with the picker. */
    @Test
    fun theOutletPickerStaysOpenWhenThePhoneTurns() {
        Backend.forApp()
        workNote().findViewById<View>(R.id.outletWiseCardReport).performClick()
        // 300 ms of idling lets the picker show before the turn; turnPhone recreates the activity
        // from the controller kept in menu.
        idleFor(300)
        val turned = turnPhone(menu)
        // The picker is looked up as a SelectOutletDialog among the recreated activity's
        // fragments, so the check passes only if the fragment manager restored it.
        assertTrue(turned.supportFragmentManager.fragments.any { it is SelectOutletDialog })
    }

    /** A manager (M104) offline on the outlet list: the search in the bar takes a name before any outlets have come. */
    @Test
    fun theOutletListsSearchTakesANameBeforeTheOutletsHaveCome() {
        Backend.forApp()
        signInOfflineManager()
        // The activity is built directly, without workNote(), because M104's home never gets
        // counts while offline.
        val screen = Robolectric.buildActivity(WorkNoteNavActivity::class.java, Intent(context, WorkNoteNavActivity::class.java)).setup().get()
        // commitNow adds the outlet list at once, without navigating from the home.
        screen.supportFragmentManager.beginTransaction().add(R.id.fragmentContainerView, NoteTaskNearOutletFragment()).commitNow()
        searchInBar(screen, "Karim")
        // The title is expected to stay Outlets after the query, with no outlets loaded at all.
        assertEquals("Outlets", screen.title)
    }

    /**
     * Walks the view and all its descendants depth first, looking for a TextView whose text
     * contains the string; any other kind of view counts as no match.
     */
    private fun View.hasText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString().contains(text)
        is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
        else -> false
    }
}

/** M104, a manager, signed in with the phone offline, so no outlets come. */
internal fun signInOfflineManager() {
    // Sign-in runs first, while the network is still up.
    assertNull(signIn("M104", "hill55"))
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    // The active network is given empty capabilities, so ConnectivityManager then reports it with
    // no transports or internet.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
}

/** Types [query] into the Search item of [screen]'s toolbar once its menu shows it. */
internal fun searchInBar(screen: Activity, query: String) {
    val bar = screen.findViewById<Toolbar>(R.id.layToolbar).menu
    // The toolbar's menu is filled after the screen starts, so the lookup runs again until an item
    // titled Search has a SearchView as its action view.
    fun search() = (0 until bar.size()).map { bar.getItem(it) }.firstOrNull { it.title == "Search" }?.actionView as? SearchView
    idleUntil { search() != null }
    // false sets the text without submitting it; the idle that follows lets the query listeners
    // run.
    search()!!.setQuery(query, false)
    idleFor(200)
}
