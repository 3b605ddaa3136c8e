/*
 * Runs the support ticket module from the main menu against the Backend test server and checks the
 * list, a new ticket and a reply. Each test gets the server from Backend.forApp and opens the
 * module with openFromMenu. It then moves the ViewPager2 between the new-ticket page (0) and the
 * list page (1), polling with idleUntil until the views show what the server holds. The checks
 * read the server's recorded uploads and tables.
 */
package com.velsator.support_ticket

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonPrimitive
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.support_ticket.presentation.views.SupportTicketAddFragment
import com.velsator.support_ticket.presentation.views.SupportTicketDetailsFragment
import com.velsator.support_ticket.presentation.views.SupportTicketListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Support tickets (menu 68) for S100 on the CRM host: the staff's tickets listed, a ticket raised with its type and details, a reply to an open one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SupportTicketJobsTest {
    /**
     * JUnit runs this after every test, including one that failed.
     */
    @After
    fun answersLand() = letAnswersLand()

    /**
     * Finds the first fragment of type T in the activity's own fragment manager and returns it
     * only once its view exists. A poll therefore treats a page that is not yet created as absent.
     */
    private inline fun <reified T : Fragment> page(activity: androidx.fragment.app.FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    @Test
    fun theTicketsAreListedAndARaisedTicketReachesTheCrm() {
        val server = Backend.forApp()
        val activity = openFromMenu(R.id.action_navMain_to_moduleSupportTicket).requireActivity()
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false) // swiped to the list's page
        // Waits until the list page shows both of the staff's tickets before going back to the
        // form.
        idleUntil { page<SupportTicketListFragment>(activity)?.requireView()?.findViewById<RecyclerView>(R.id.rvSupport)?.adapter?.itemCount == 2 }
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false) // back to the new ticket's page
        idleUntil { page<SupportTicketAddFragment>(activity) != null }
        val form = page<SupportTicketAddFragment>(activity)!!.requireView()

        // The ticket type is picked in its searchable list once the CRM's types are in.
        val type = form.findViewById<View>(R.id.spinnerType)
        // The field is clicked again, with 400 ms of idling after each click, until the latest
        // dialog is showing and lists four types.
        idleUntil {
            type.findViewById<View>(R.id.selectedName).performClick(); idleFor(400)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ListView>(R.id.listView)?.adapter?.count == 4
        }
        val types = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView)
        // Position and id 3 pick the fourth and last type. The checks below expect it to be sent
        // as type id "9" and stored as "Others".
        types.performItemClick(types.adapter.getView(3, null, types), 3, 3L)
        idleFor(500)
        form.findViewById<EditText>(R.id.etDescription).setText("Outlet Nodi Bitan is missing from route Mirpur 10")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // Waits for one submit call. single() below also fails if the ticket was sent twice.
        idleUntil { server.count("api/spro/submit/ticket") == 1 }

        val ticket = server.uploaded("api/spro/submit/ticket").single()
        assertEquals(listOf("S100", "9"), listOf(ticket["staff_id"].asString, ticket["spro_service_ticket_type_id"].asString))
        // The st_ticket row with the highest id is the ticket just raised.
        assertEquals("Others", server.table("st_ticket").maxBy { it["id"].asInt }["service_type"].asString)
    }

    @Test
    fun aNewTicketFormWhoseListsFailToLoadIsNotLeftBehindTheSpinner() {
        val server = Backend.forApp()
        // A broken row in each list the form loads, so the CRM answers each request with an error.
        listOf("st_type", "st_remark", "wn_sales_group", "st_user_summary").forEach { server.data.getAsJsonArray(it).add(JsonPrimitive(0)) }
        val activity = openFromMenu(R.id.action_navMain_to_moduleSupportTicket).requireActivity()
        // First waits for the form and for a ProgressDialog to have been shown, so the next wait
        // cannot pass before loading has started.
        idleUntil { page<SupportTicketAddFragment>(activity) != null && ShadowDialog.getShownDialogs().any { it is ProgressDialog } }
        // This is the test's check: every ProgressDialog must end up hidden even though all four
        // lists failed to load.
        idleUntil { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
    }

    @Test
    fun aReplyToAnOpenTicketReachesTheCrmAndJoinsItsThread() {
        val server = Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleSupportTicket)
        host.requireActivity().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false) // swiped to the list's page
        lateinit var tickets: RecyclerView
        // The RecyclerView found on the passing poll is kept in tickets through also, so the later
        // steps use that same view.
        idleUntil { page<SupportTicketListFragment>(host.requireActivity())?.requireView()?.findViewById<RecyclerView>(R.id.rvSupport)?.takeIf { it.adapter?.itemCount == 2 }?.also { tickets = it } != null }
        tickets.clickRow(1) // the older ticket, 7001, still open
        lateinit var details: View
        // Waits until the details fragment is the current destination and shows the ticket's one
        // existing reply.
        idleUntil { (host.current() as? SupportTicketDetailsFragment)?.view?.takeIf { it.findViewById<RecyclerView>(R.id.replyListRv).adapter?.itemCount == 1 }?.also { details = it } != null }
        details.findViewById<EditText>(R.id.etReply).setText("Dealer code D301 is now on the route, thank you")
        details.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { server.count("api/spro/add/comment") == 1 }

        assertEquals("7001", server.uploaded("api/spro/add/comment").single()["spro_service_ticket_id"].asString)
        // The thread grows from one reply to two once the comment is accepted.
        idleUntil { details.findViewById<RecyclerView>(R.id.replyListRv).adapter?.itemCount == 2 }
    }
}
