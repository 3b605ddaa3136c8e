/*
 * Drives the pending collection screen as a signed-in user, from the SR summary down to one
 * outlet, and checks which collection screen that outlet starts. The path goes SR count, SR card,
 * the second SR row, the outlet row, then the started intent. Each tap comes only after an
 * idleUntil wait on the text or row count it depends on, because the lists fill in later.
 */
package com.norlavex.spro.pendingcollection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.nextStarted
import com.norlavex.spro.pendingcollection.view.PendingCollectionActivity
import com.norlavex.spro.rowAt
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** NZ-46 (menu 19, the SR card): an SR left to collect from, then one of that SR's outlets, opens the outlet's collection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class CollectFromPendingTest {
    @Test
    fun anSrsOutletOpensItsInvoiceCollection() {
        signedInS100()
        val activity = Robolectric.buildActivity(PendingCollectionActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.tvSR).text.toString() == "2" }
        activity.findViewById<View>(R.id.cardSR).performClick()
        // A lambda rather than a value, so every call looks the RecyclerView up again by id and
        // sees whatever view holds that id after the last tap.
        val list = { activity.findViewById<RecyclerView>(R.id.recycler) }
        // The two rows match the SR count of 2 that was awaited above.
        idleUntil { list()?.adapter?.itemCount == 2 }
        assertEquals("Karim Ahmed", list().rowAt(1).findViewById<TextView>(R.id.tvName).text.toString())
        list().rowAt(1).performClick()
        // Karim Ahmed's one outlet, though it owes an invoice and a return.
        idleUntil { list()?.adapter?.itemCount == 1 && list().rowAt(0).findViewById<TextView>(R.id.tvCode).text.toString() == "S502" }
        list().rowAt(0).performClick()
        // nextStarted gives the intent the pending screen started in response to the outlet tap.
        val collection = nextStarted(activity)
        assertEquals(ManualInvoiceCollectionActivity::class.java.name, collection.component!!.className)
        // getIntExtra defaults to 0, so a missing siteId shows up as 0 and fails against 502
        // rather than being skipped.
        assertEquals(listOf(502, "S502"), listOf(collection.getIntExtra("siteId", 0), collection.getStringExtra("siteCode")))
    }
}
