/*
 * Walks the app by touch on a 360 x 740 dp screen, from the splash screen through sign-in and the
 * day's target steps to the main menu and each of its items. On every screen, and on any dialog
 * that is showing, check() walks the view tree and touch() checks the view it is about to tap.
 * Every problem is added to faults instead of failing at once, so a single run lists every
 * problem, and the test asserts at the end that the list is empty. For each grid item, what
 * happens next decides what gets checked: either the started activity, built and then destroyed,
 * or the navigated destination, which is then popped back to home.
 */
package com.norlavex.spro.start

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.SplashActivity
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.runQueuedWork
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app on a phone of 360 x 740 dp, followed by touch from its first screen: sign-in, the day's target
 * and its steps, the main menu, its sync and each of its items. On each screen on the way every control and text
 * that shows has room (no 0 px), lies on the screen (or in a view that scrolls) and is the view a touch at its
 * middle reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApp::class, qualifiers = "w360dp-h740dp")
class WalkFromTheStartTest {
    /**
     * Problems found during the walk, each of the form "where: view is ...", compared against an
     * empty list at the end.
     */
    private val faults = mutableListOf<String>()

    /**
     * Runs after each test so that any server answers still pending are let through before the
     * next test starts.
     */
    @After
    fun answersLand() = letAnswersLand()

    @Test
    fun eachScreenFromTheStartHasItsControlsOnTheScreenWithRoomAndWithinATouch() {
        Backend.forApp()
        // The login screen is built from the intent the splash screen starts, as it is on a real
        // launch.
        val login = Robolectric.buildActivity(SproLoginActivity::class.java,
            nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
        idleFor(500)
        check(login.window.decorView, "sign-in")
        login.findViewById<EditText>(R.id.userName).setText("S100")
        login.findViewById<EditText>(R.id.pass).setText("river42")
        touch(login.findViewById(R.id.btnLogin), "sign-in")
        // This intent is used twice: once for the target screen and once for the menu after the
        // target is accepted.
        val menuIntent = nextStarted(login)

        // The day's target opens first; each of its steps is touched.
        val target = Robolectric.buildActivity(MainMenuActivity::class.java, menuIntent).setup().get()
        idleFor(1000)
        check(target.window.decorView, "target")
        // Each child row of llItems is one target step, and its imageView is the part that gets
        // touched.
        val steps = target.findViewById<ViewGroup>(R.id.llItems)
        for (step in 0 until steps.childCount) {
            touch(steps.getChildAt(step).findViewById(R.id.imageView), "target step $step")
            idleFor(500)
            check(target.window.decorView, "target step $step")
        }

        // With the target taken, the main menu's grid; its first item syncs the rest of the menu.
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java, menuIntent).setup().get()
        idleFor(500)
        check(menu.window.decorView, "main menu")
        // Position 0 is the built-in Sync entry; tapping it and running queued work fills in the
        // rest of the grid.
        touch(item(menu, 0), "sync")
        runQueuedWork()
        idleUntil { menu.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount > 1 }
        idleFor(1000)
        checkWithDialog(menu, "main menu after sync")
        val count = menu.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount

        // Dismisses any dialog the sync left open, so it neither covers nor muddles the checks of
        // the items.
        ShadowDialog.getLatestDialog()?.dismiss()
        val nav = (menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        // The start destination is kept so that each item which navigates inside the nav host can
        // pop back to it.
        val home = nav.currentDestination!!.id
        for (position in 1 until count) {
            // Clears the dialogs recorded so far, so the latest dialog checked afterwards belongs
            // to this item only.
            ShadowDialog.reset()
            // The label is the item's text, or its position when the item has no text view.
            val label = (item(menu, position).findViewById<TextView>(R.id.gridMainMenuText)?.text ?: position).toString()
            touch(item(menu, position), label)
            idleFor(400)
            val next = shadowOf(menu).nextStartedActivity
            // Handles three outcomes. A started activity is built, checked and torn down. A move
            // within the nav host is checked and popped back. Anything else, such as a dialog on
            // the menu, is only dismissed below.
            when {
                next?.component != null -> {
                    @Suppress("UNCHECKED_CAST")
                    val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup()
                    idleFor(600)
                    checkWithDialog(screen.get(), label)
                    // Tears the screen down before the next item, so screens do not pile up during
                    // the walk.
                    screen.pause().stop().destroy()
                }
                nav.currentDestination?.id != home -> {
                    idleFor(600)
                    checkWithDialog(menu, label)
                    nav.popBackStack(home, false)
                }
            }
            ShadowDialog.getLatestDialog()?.dismiss()
            idleFor(100)
        }
        assertEquals(emptyList<String>(), faults)
    }

    /** Menu item [position] of the grid, scrolled fully into view as a user scrolls it. */
    private fun item(menu: MainMenuActivity, position: Int): View {
        // Scrolls the item into the adapter's view first, then nudges the grid so that the whole
        // item is visible.
        val grid = menu.findViewById<RecyclerView>(R.id.recycler)
        grid.scrollToPosition(position)
        idleFor(100)
        val bounds = Rect()
        grid.findViewHolderForAdapterPosition(position)!!.itemView.let { it.getDrawingRect(bounds); grid.offsetDescendantRectToMyCoords(it, bounds) }
        // Scrolls down by however far the item reaches past the bottom edge (height minus bottom
        // padding), or up by however far its top lies above zero. With a height of 1000 px and no
        // padding, bounds 900..1100 scroll by 100 and bounds -50..150 scroll by -50.
        grid.scrollBy(0, maxOf(0, bounds.bottom - grid.height + grid.paddingBottom) + minOf(0, bounds.top))
        idleFor(100)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger's tap at the middle of [view], after it is seen to have room, lie on the screen and be the view reached there. */
    private fun touch(view: View, where: String) {
        // Coordinates are taken in the window, against the size of the root view.
        val root = view.rootView
        val at = place(view)
        // Only the first problem found is recorded. The tap is sent in every case, so the walk
        // goes on even after a fault.
        when {
            at.isEmpty -> faults += "$where: ${name(view)} is 0 px"
            !Rect(0, 0, root.width, root.height).contains(at.centerX(), at.centerY()) -> faults += "$where: ${name(view)} is off the screen at $at"
            else -> reached(root, view, at)?.let { faults += "$where: ${name(view)} is covered by ${name(it)}" }
        }
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same centre point, 50 ms apart, which the view system handles as
        // a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
        idleFor(200)
    }

    /**
     * Checks the activity, then the latest dialog as well, but only if it is still showing.
     */
    private fun checkWithDialog(activity: Activity, where: String) {
        check(activity.window.decorView, where)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { check(it.window!!.decorView, "$where, dialog") }
    }

    /** Each shown control and text of the screen: with room, on the screen unless in a view that scrolls, and not covered. */
    private fun check(root: View, where: String) {
        // The screen is the root's own bounds, starting at 0,0, in window coordinates.
        val screen = Rect(0, 0, root.width, root.height)
        // A view counts as shown only when it is visible and is a control, a text view with
        // non-blank text, or a group that holds such a view; the recursion means empty containers
        // are skipped.
        fun shows(view: View): Boolean = view.visibility == View.VISIBLE &&
            (control(view) || (view is TextView && !view.text.isNullOrBlank()) ||
                (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it)) }))
        fun visit(view: View, scrolled: Boolean) {
            if (!shows(view)) return
            val at = place(view)
            // A zero-size view is recorded and its children are not visited, since they cannot
            // show either.
            if (view.width == 0 || view.height == 0) { faults += "$where: ${name(view)} is 0 px (${view.width} x ${view.height})"; return }
            if (control(view) || view !is ViewGroup) {
                // Checks only controls and leaf views. A text view must lie wholly on the screen,
                // while any other view needs only to overlap it. Views inside a scrolling
                // container skip both this check and the cover check.
                if (!scrolled && (if (view is TextView) !screen.contains(at) else !Rect.intersects(screen, at))) faults += "$where: ${name(view)} is off the screen at $at"
                else if (!scrolled && control(view)) reached(root, view, at)?.let { faults += "$where: ${name(view)} is covered by ${name(it)}" }
            }
            if (view is ViewGroup) {
                // The scrolling flag covers the children of a scrolling view, not the scrolling
                // view itself, and once set it stays set for all of their descendants.
                val scrolls = scrolled || view is ScrollView || view is NestedScrollView || view is HorizontalScrollView ||
                    view is AbsListView || view is RecyclerView || view is ViewPager
                for (i in 0 until view.childCount) visit(view.getChildAt(i), scrolls)
            }
        }
        visit(root, false)
    }

    /**
     * Counts clickable views as controls, but leaves out lists and scroll containers. EditText,
     * CompoundButton and AdapterView views count as controls whether they are clickable or not.
     */
    private fun control(view: View) = (view.isClickable && view !is AbsListView && view !is RecyclerView && view !is ScrollView && view !is NestedScrollView) ||
        view is EditText || view is CompoundButton || view is AdapterView<*>

    private fun place(view: View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        // The rectangle is the view's full size placed at its window position; the grid and the
        // checks compare these rectangles directly.
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Null when a touch at the middle of [view] reaches it (or a view within it), else the clickable view drawn over it there. */
    private fun reached(root: View, view: View, at: Rect): View? {
        // Looks depth first for the topmost clickable view under the centre point. Children are
        // sorted by z and then by drawing order, and tried from last to first, so the one drawn on
        // top wins; if no child is clickable there, the group itself is returned when it is
        // clickable.
        fun top(v: View): View? {
            if (v.visibility != View.VISIBLE || !place(v).contains(at.centerX(), at.centerY())) return null
            if (v is ViewGroup) {
                val children = (0 until v.childCount).map { v.getChildAt(it) }.withIndex()
                    .sortedWith(compareBy({ it.value.z }, { it.index })).map { it.value }
                for (child in children.reversed()) top(child)?.let { return it }
            }
            return if (v.isClickable) v else null
        }
        val hit = top(root) ?: return null
        // The touch counts as reaching the view when the hit is inside it or it is inside the hit,
        // for example a clickable row around the text that was checked.
        val within = generateSequence(hit) { it.parent as? View }.any { it === view } ||
            generateSequence(view) { it.parent as? View }.any { it === hit }
        return if (within) null else hit
    }

    /**
     * Gives the simple class name plus "#" and the id's entry name when the view has a positive
     * id, or the numeric id when the lookup throws.
     */
    private fun name(view: View): String = view.javaClass.simpleName +
        (if (view.id > 0) "#" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else "")
}
