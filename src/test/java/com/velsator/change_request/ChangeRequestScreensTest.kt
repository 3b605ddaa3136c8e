/*
 * Opens the change request module inside a bare FragmentActivity by inflating main_navigation and
 * starting the graph at the destination of navMain's change request action. The tests then read
 * the Compose UI through its semantics tree rather than through views. texts() collects each
 * node's text or content description after a forced measure and layout. click() finds the first
 * node with a given label, runs the OnClick of its nearest clickable ancestor and idles the main
 * looper. The tests check the list tabs, a detail view and the new request form by the labels they
 * show.
 */
package com.velsator.change_request

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.R
import com.velsator.change_request.presentation.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChangeRequestScreensTest {

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var host: NavHostFragment

    /** Opens the module the way the main menu does: main_navigation's change request action. */
    @Before
    fun openFromMainMenuAction() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        host = NavHostFragment()
        // The host is made the primary navigation fragment so it receives back presses, and
        // commitNow makes its navController usable at once.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_navigation)
        val action = graph.findNode(R.id.navMain)!!.getAction(R.id.action_navMain_to_change_request_navigation)!!
        // Starting at the action's destination skips navMain itself, so the module opens as the
        // action would open it but with nothing beneath it on the back stack.
        graph.setStartDestination(action.destinationId)
        host.navController.graph = graph
        idle()
    }

    /** Compose's main-thread dispatcher outlives the test: leave it nothing scheduled. */
    @After
    fun close() {
        // The lifecycle is driven to destroy before idling, so the work the teardown queues runs
        // inside the test.
        controller.pause().stop().destroy()
        idle()
    }

    @Test
    fun listFiltersByTabAndOpensDetails() {
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
        assertTrue("REQ-2025-001" in texts())

        click("Reject")
        val rejected = texts()
        assertTrue("REQ-2025-003" in rejected)
        assertFalse("REQ-2025-001" in rejected) // a pending request is not on the Reject tab

        click("REQ-2025-003")
        val details = texts()
        assertTrue("Product Details" in details)
        assertTrue("Product category is not correct" in details)
        // the first step was rejected, so the step after it is shown as pending
        assertEquals(listOf("Rejected", "Rejected", "Pending"), details.filter { it in setOf("Rejected", "Pending") })

        // back button is a content description, matched the same way as text.
        click("back button")
        assertTrue("REQ-2025-003" in texts()) // back on the list, still on the Reject tab
    }

    @Test
    fun newRequestShowsTheFormOfTheChosenType() {
        click("New Request")
        assertTrue("Select Request Type" in texts())
        assertFalse("New Outlet Name" in texts())

        click("Outlet Name Change")
        val form = texts()
        assertEquals(2, form.count { it == "Outlet Name Change" }) // app bar title and chosen type
        assertTrue("New Outlet Name" in form)
    }

    /**
     * Ten steps of 100 ms of main looper time, so Compose work delayed by up to about a second
     * runs before the next read.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Depth-first search from the decor view for the first view that is a Compose root; returns
     * null if there is none.
     */
    private fun composeRoot(view: View = activity.window.decorView): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    // Lays out what changed since the last frame, as Compose's own test rule does before it reads.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun root() = composeRoot()!!.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    /**
     * Pre-order: each node comes before its children, so first() in click() picks the outermost
     * node carrying the label.
     */
    private fun nodes(node: SemanticsNode = root()): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Several text entries are joined with the default separator; a node with neither text nor
     * description gives null and is dropped from texts().
     */
    private fun label(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    private fun texts() = nodes().mapNotNull { label(it) }

    private fun click(text: String) {
        var node: SemanticsNode? = nodes().first { label(it) == text }
        // The label often sits on a child with no click action, so the loop climbs parents until
        // one has OnClick; if none has it, the !! below throws.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
