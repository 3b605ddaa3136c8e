/*
 * Tests the leader board as seen by a role-2 manager. Each test puts canned answers into the
 * shared LocalApi before starting it, then opens the board, lays out its window, and waits for
 * names to appear on the pages tagged f0 and f1. The first test also checks the requests posted
 * for the group list and the managers. These include the group code sent when another group is
 * picked. The second checks that a board of two heroes leaves the third place blank.
 */
package com.norlavex.spro.leaderBoard

import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norlavex.spro.LocalApi
import com.norlavex.spro.R
import com.norlavex.spro.leaderBoard.view.LeaderBoardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Leader board: a manager (role 2) sees the super heroes, then the super managers of each sales group. */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardTest {
    /**
     * One shared object for every test, so each test sets every answer it needs before calling
     * start.
     */
    private val api = LocalApi

    /**
     * Builds a JSON array in the given order, with position i + 1, so the first name gets position
     * 1. Two names give positions 1 and 2.
     */
    private fun leaders(vararg names: String) = names.mapIndexed { i, name ->
        """{"staffId":"E$i","position":${i + 1},"name":"$name","zone":"Zone $i","image":""}"""
    }.joinToString(",", "[", "]")

    @Test
    fun managerSeesHeroesThenEachGroupsManagers() {
        api.answers["fetchSuperHeroData"] = """{"super_hero":${leaders("Asha", "Bilal", "Chen", "Dina")}}"""
        api.answers["getUserGroupList"] = """{"sales_group":[{"id":4,"name":"Soap","code":"G-SOAP"},{"id":5,"name":"Oil","code":"G-OIL"}]}"""
        api.answers["fetchSuperManagerData"] = """{"super_manager":${leaders("Mira", "Nur", "Omar", "Pia", "Raj")}}"""
        api.start(roleId = 2)
        val activity = Robolectric.buildActivity(LeaderBoardActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
        fun page(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.view
        // The window has no size under the test, so it is measured and laid out at 1080 × 1920;
        // the pages appear only after that.
        fun layout() = activity.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        layout()
        api.waitFor("the heroes") { page("f0")?.findViewById<TextView>(R.id.thirdWinerName)?.text == "Chen" }

        tabs.getTabAt(1)!!.select()
        // The main looper is drained so the tab switch runs before the new layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        layout()
        api.waitFor("the first group's managers") { page("f1")?.findViewById<TextView>(R.id.firstWinerName)?.text == "Mira" }
        val managers = page("f1")!!
        // the podium holds three; the rest are listed
        assertEquals(2, managers.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        assertEquals(mapOf("empId" to "42", "countryId" to "2"), api.posted.first { it.first == "getUserGroupList" }.second)
        // The managers are first asked for with the first group's code.
        assertEquals("G-SOAP", api.posted.last().second["empGroupCode"])

        // picking the second group asks for that group's managers by its code
        val picker = managers.findViewById<AutoCompleteTextView>(R.id.autoComTv)
        // Position 1 is the second group, so its code G-OIL must be the next one posted.
        picker.onItemClickListener.onItemClick(null, null, 1, 1)
        api.waitFor("the second group's request") { api.posted.last().second["empGroupCode"] == "G-OIL" }
    }

    @Test
    fun aBoardOfTwoHeroesLeavesTheThirdPlaceEmpty() {
        api.answers["fetchSuperHeroData"] = """{"super_hero":${leaders("Asha", "Bilal")}}"""
        api.answers["getUserGroupList"] = """{"sales_group":[{"id":4,"name":"Soap","code":"G-SOAP"}]}"""
        api.start(roleId = 2)
        val activity = Robolectric.buildActivity(LeaderBoardActivity::class.java).setup().get()
        activity.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        val heroes = { activity.supportFragmentManager.findFragmentByTag("f0")?.view }
        api.waitFor("the heroes") { heroes()?.findViewById<TextView>(R.id.secondWinerName)?.text == "Bilal" }
        assertEquals("Asha", heroes()!!.findViewById<TextView>(R.id.firstWinerName).text.toString())
        // With only two heroes, the third place's name stays empty.
        assertEquals("", heroes()!!.findViewById<TextView>(R.id.thirdWinerName).text.toString())
    }
}
