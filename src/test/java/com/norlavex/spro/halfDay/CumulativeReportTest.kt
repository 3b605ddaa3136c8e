/*
 * Tests the cumulative report of the half-day screen. It signs in, sets the company id the report
 * needs, opens the Cumulative view and waits for the three outlet rows. It then checks the summed
 * visited-outlet and ordered-amount texts and takes the screen through its full lifecycle to the
 * end.
 */
package com.norlavex.spro.halfDay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.idleUntil
import com.norlavex.spro.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Main menu 49's Cumulative (M19) with S100 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CumulativeReportTest {

    @Test
    fun cumulativeListsTheDaysVisitedOutletsAndTheirTotals() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // the company that the order's route selection keeps
        User.getInstance().companyId = 1
        val screen = Robolectric.buildActivity(HalfDayReportNavActivity::class.java).setup()
        val report = screen.get()
        report.findViewById<View>(R.id.btnCumulative).performClick()
        // Three rows, one for each day whose figures are summed below.
        idleUntil { report.findViewById<RecyclerView>(R.id.rvCoutlets)?.adapter?.itemCount == 3 }
        // 22 + 25 + 18 = 65 outlets visited in all.
        assertEquals("Visited Outlet: ${22 + 25 + 18}", report.findViewById<TextView>(R.id.tvVisited).text.toString())
        // 17300.0 + 19850.0 + 18450.0 = 55600.0, printed as a Double with its .0.
        assertEquals("Ordered Amt: ${17300.0 + 19850.0 + 18450.0}", report.findViewById<TextView>(R.id.tvOrderAmtd).text.toString())
        // The screen is taken through pause, stop and destroy, so its teardown code also runs
        // under the test.
        screen.pause().stop().destroy()
        idleUntil { true }
    }
}
