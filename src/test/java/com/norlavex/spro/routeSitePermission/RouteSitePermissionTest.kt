/*
 * Drives the route-site permission screen against LocalApi, whose canned answers are keyed by
 * request path. Each test fills in the answers, picks a role through api.start, builds the
 * activity and waits for its list. With role 1 the user ticks outlets and sends a request; with
 * role 2 the user chooses a member and approves that member's outlets. Each request is added to
 * api.posted in order as a path and form pair, so index 0 is the list load and later entries come
 * from the button.
 */
package com.norlavex.spro.routeSitePermission

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norlavex.spro.LocalApi
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.routeSitePermission.view.RouteSitePermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Route-site permission (menu 24): an SR asks to visit outlets of other routes; a supervisor approves a member's asks. */
@RunWith(RobolectricTestRunner::class)
class RouteSitePermissionTest {
    private val api = LocalApi

    /**
     * Builds one outlet's JSON, in which the route is id / 100: 501 falls on route 5 and 702 on
     * route 7, and emp is the employee who asked.
     */
    private fun site(id: Int, emp: Int) =
        """{"site_id":$id,"site_code":"S$id","site_name":"Shop $id","rout_id":${id / 100},"rout_name":"Route ${id / 100}","emp_id":$emp,"emp_name":"Emp $emp"}"""

    /**
     * Reads the site ids, in the order sent, out of the JSON array in the form's site_line_data
     * field.
     */
    private fun sentSites(form: Map<String, String>) =
        JsonParser.parseString(form["site_line_data"]).asJsonArray.map { it.asJsonObject["site_id"].asInt }

    @Test
    fun srAsksPermissionForTheTickedOutlets() {
        api.answers["without_Today_All_Route_SiteList"] = "[${site(501, 42)},${site(702, 42)}]"
        api.answers["sitePermissionRequest"] = """{"status":1,"message":"Request sent"}"""
        api.start(roleId = 1)
        val activity = Robolectric.buildActivity(RouteSitePermissionActivity::class.java).setup().get()
        val sites = activity.findViewById<RecyclerView>(R.id.rv_route_permissions)
        api.waitFor("the outlets") { sites.adapter?.itemCount == 2 }
        // The list load is the only post so far, and its form carries emp 42 and country 2.
        assertEquals(mapOf("emp_id" to "42", "country_id" to "2"), api.posted[0].second)

        // nothing ticked: nothing is sent
        activity.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("Please select an outlet first", ShadowToast.getTextOfLatestToast())
        // There is still one post, so the empty selection is stopped before any request goes out.
        assertEquals(1, api.posted.size)

        // Ticks the second row, outlet 702, so the sent list must hold only that id.
        sites.clickRow(1)
        activity.findViewById<Button>(R.id.btn_next).performClick()
        api.waitFor("the request") { ShadowToast.getTextOfLatestToast() == "Request sent" }
        val (path, form) = api.posted[1]
        assertEquals("sitePermissionRequest", path)
        assertEquals(listOf(702), sentSites(form))
        assertEquals("42", form["up_emp_id"])
        // Runs the main looper's pending work so that the close after a successful send takes
        // effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun supervisorApprovesOneMembersRequests() {
        api.answers["sitePermissionRequestList"] = "[${site(501, 11)},${site(502, 12)},${site(703, 11)}]"
        api.answers["sitePermissionRequestAproved"] = """{"status":1,"message":"Approved"}"""
        api.start(roleId = 2)
        val activity = Robolectric.buildActivity(RouteSitePermissionActivity::class.java).setup().get()
        val members = activity.findViewById<RecyclerView>(R.id.rv_route_permissions)
        // one row a member, though member 11 asked twice
        api.waitFor("the members") { members.adapter?.itemCount == 2 }
        // RecyclerView creates view holders only after a measure and layout pass; without it,
        // findViewHolderForAdapterPosition returns null.
        members.measure(0, 0); members.layout(0, 0, 1080, 1920)
        members.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardView).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The same list view now holds the chosen member's asks, outlets 501 and 703 for member
        // 11.
        val sites = activity.findViewById<RecyclerView>(R.id.rv_route_permissions)
        assertEquals(2, sites.adapter!!.itemCount)
        sites.clickRow(0)
        sites.clickRow(1)
        activity.findViewById<Button>(R.id.btn_next).performClick()
        api.waitFor("the approval") { ShadowToast.getTextOfLatestToast() == "Approved" }
        val (path, form) = api.posted.last()
        assertEquals("sitePermissionRequestAproved", path)
        assertEquals("11", form["emp_id"])
        assertEquals("42", form["up_emp_id"])
        // Both ticked rows are sent in row order, with the member as emp_id and the approver as
        // up_emp_id.
        assertEquals(listOf(501, 703), sentSites(form))
    }
}
