/*
 * Opens the van sales screen as S100 and waits until it shows trip 2001. It then opens Load
 * Status, expects the trip's two load requests, and taps the first one, expecting its two stock
 * items to load in rvStock. Each step polls with idleUntil, because the lists fill asynchronously.
 */
package com.norlavex.spro.vanSales

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.rowAt
import com.norlavex.spro.signedInS100
import com.norlavex.spro.vanSales.view.VanSalesNavActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** NZ-103 (menu 17, Load Status): the running van trip's load requests, one opened with its items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VanLoadDetailsTest {
    @Test
    fun aLoadRequestOfTheTripOpensWithItsItems() {
        signedInS100()
        val activity = Robolectric.buildActivity(VanSalesNavActivity::class.java).setup().get()
        // The trip id text must match exactly, with the trip number followed by its code in
        // brackets.
        idleUntil { activity.findViewById<TextView>(R.id.tvTripId).text.toString() == "2001 (VTR-2001)" }
        activity.findViewById<View>(R.id.btnLoadStatus).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvLoadList)?.adapter?.itemCount == 2 }
        // rowAt gives the row for position 0; its itemView is the part tapped to open that
        // request.
        activity.findViewById<RecyclerView>(R.id.rvLoadList).rowAt(0).findViewById<View>(R.id.itemView).performClick()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvStock)?.adapter?.itemCount == 2 }
    }
}
