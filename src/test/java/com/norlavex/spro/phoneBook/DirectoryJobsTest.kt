package com.norlavex.spro.phoneBook

import android.app.AlertDialog
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.PhoneBook
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.nextStarted
import com.norlavex.spro.peopleAround.People_Around_Details_Data_Activity
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.norlavex.spro.worknote.view.new_.NoteAddFragment
import com.norlavex.spro.worknote.view.new_.WorkNoteNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The phone book (NZ-49) and people around (NZ-47) with S100 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DirectoryJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun signInAsS100() {
        server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
    }

    /** NZ-49: the entries found by name, one of them removed from S100's phone book on the server. */
    @Test
    fun aPhoneBookEntryFoundByNameIsRemoved() {
        firstFound("karim")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleUntil { server.uploads["api/v1/note/phoneBookRemove"] != null }
        val removed = server.uploads["api/v1/note/phoneBookRemove"]!!.single()
        assertEquals(listOf("101", "501", "0"), listOf("emp_id", "emp_assign", "is_group").map { removed[it].asString })
    }

    /** NZ-49: an entry picked for a work note opens the note form, which takes it for the note's share. */
    @Test
    fun aPhoneBookEntryPickedForAWorkNoteOpensTheNoteFormWithIt() {
        val book = firstFound("karim")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val note = Robolectric.buildActivity(WorkNoteNavActivity::class.java, nextStarted(book)).setup().get()
        val host = note.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val form = host.childFragmentManager.primaryNavigationFragment as NoteAddFragment
        assertEquals("Karim Ahmed", form.requireArguments().getParcelable<PhoneBook>("phone_book")!!.phoneBookName)
    }

    /** The phone book with the server's entries for [text], its first row tapped. */
    private fun firstFound(text: String): PhoneBookActivity {
        val book = Robolectric.buildActivity(PhoneBookActivity::class.java).setup().get()
        book.findViewById<SearchView>(R.id.svSearchText).setQuery(text, false)
        book.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { book.findViewById<TextView>(R.id.tvTotal).text.toString() == "Total: 2" }
        val list = book.findViewById<ListView>(R.id.lvPhoneBookList)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        return book
    }

    /** NZ-47: the retailers of the chosen zone five a page; Next shows the rest. */
    @Test
    fun retailersAroundArePagedFiveAtATime() {
        // as the people-around filter leaves its choice
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("People_Around_People_type", "retailer").putString("People_Around_Zone_id", "1").commit()
        val people = Robolectric.buildActivity(People_Around_Details_Data_Activity::class.java).setup().get()
        val list = people.findViewById<ListView>(R.id.list)
        idleUntil { list.adapter?.count == 5 }
        assertEquals("Retailer List", people.findViewById<TextView>(R.id.textView_type).text.toString())

        people.findViewById<View>(R.id.btn_Next).performClick()
        idleUntil { list.adapter?.count == 1 }
    }

    /** NZ-47: a zone without salesmen says so instead of stopping the app. */
    @Test
    fun salesmenAroundOfAnEmptyZoneAreReportedAsNoData() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("People_Around_People_type", "salesman").putString("People_Around_Zone_id", "1").commit()
        Robolectric.buildActivity(People_Around_Details_Data_Activity::class.java).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() == "  No Data Found !  " }
    }
}
