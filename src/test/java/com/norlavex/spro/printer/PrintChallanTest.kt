/*
 * Checks that the delivery challan, opened from the memo screen for a signed-in user, sums the
 * day's memo lines per product and shows the summed total. The server data behind the memos and
 * the challan comes from the shared sign-in helper and is not set here.
 */
package com.norlavex.spro.printer

import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.idleUntil
import com.norlavex.spro.nextStarted
import com.norlavex.spro.printer.view.MemoActivity
import com.norlavex.spro.printer.view.PrintChallanActivity
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** NZ-52 (menu 39): the day's delivery challan, the memos' lines summed per product, opened for printing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PrintChallanTest {
    @Test
    fun theChallanSumsTheDaysMemosPerProduct() {
        // Must run before the activity is built, so the screen loads the signed-in user's memos.
        signedInS100()
        val memos = Robolectric.buildActivity(MemoActivity::class.java).setup().get()
        idleUntil { memos.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 2 }
        // The challan comes in after the memos.
        idleUntil { memos.findViewById<View>(R.id.btnPrintChallan).performClick(); shadowOf(memos).peekNextStartedActivity() != null }
        val intent = nextStarted(memos)
        assertEquals(PrintChallanActivity::class.java.name, intent.component!!.className)
        // The challan screen is built from the captured intent, so it sees the same extras the
        // memo screen put there.
        val challan = Robolectric.buildActivity(PrintChallanActivity::class.java, intent).setup().get()
        assertEquals(3, challan.findViewById<TableLayout>(R.id.tblProduct).childCount)
        assertEquals(Utils.getPriceFormat(3540.0), challan.findViewById<TextView>(R.id.txtTotalAmount).text.toString())
    }
}
