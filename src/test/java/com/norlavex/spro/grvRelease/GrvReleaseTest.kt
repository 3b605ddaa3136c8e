/*
 * Tests releasing a blocked GRV: from a list of two blocked GRVs the first is opened, its lines
 * load, and Submit releases it. The server rows then show only GRV 801 released, while 802 stays
 * blocked.
 */
package com.norlavex.spro.grvRelease

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.grvRelease.view.GrvReleaseNavActivity
import com.norlavex.spro.idleUntil
import com.norlavex.spro.near
import com.norlavex.spro.row
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M17 (menu 56): a blocked GRV of an SR, opened with its lines and released. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class GrvReleaseTest {
    @Test
    fun releasingABlockedGrvTakesItOffTheBlock() {
        // signedInS100 hands back the server, whose rows are read at the end.
        val server = signedInS100()
        val activity = Robolectric.buildActivity(GrvReleaseNavActivity::class.java).setup().get()
        val blocked = activity.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { blocked.adapter?.itemCount == 2 }
        blocked.clickRow(0)
        // Submit exists only once the opened GRV's screen has replaced the list.
        idleUntil { activity.findViewById<View>(R.id.submit) != null }
        val submit = activity.findViewById<View>(R.id.submit)
        // The lines list is looked up near the Submit button, since the blocked list used the same
        // id.
        idleUntil { submit.near<RecyclerView>(R.id.recycler).adapter?.itemCount == 2 }
        submit.performClick()
        // The button turns disabled once the release has been handled, which is the signal to read
        // the server.
        idleUntil { !submit.isEnabled }
        // Status 1 marks the released GRV 801; 802, not opened, keeps status 0.
        assertEquals(1, server.row("grv_block", "rtan_id", 801)["status_id"].asInt)
        assertEquals(0, server.row("grv_block", "rtan_id", 802)["status_id"].asInt)
    }
}
