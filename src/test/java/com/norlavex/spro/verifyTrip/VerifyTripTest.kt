package com.norlavex.spro.verifyTrip

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.near
import com.norlavex.spro.row
import com.norlavex.spro.rowAt
import com.norlavex.spro.signedInS100
import com.norlavex.spro.verifyTrip.view.VerifyTripNavActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** NZ-112 (menu 57): the depot checks a pending trip's load baskets and accepts the ones it ticked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VerifyTripTest {
    @Test
    fun acceptedBasketsAreVerifiedAndTheOthersStayPending() {
        val server = signedInS100()
        val activity = Robolectric.buildActivity(VerifyTripNavActivity::class.java).setup().get()
        val trips = activity.findViewById<RecyclerView>(R.id.rv)
        idleUntil { trips.adapter?.itemCount == 2 }
        trips.clickRow(0)
        idleUntil { activity.findViewById<View>(R.id.btnAccept) != null }
        val accept = activity.findViewById<View>(R.id.btnAccept)
        // The trips list uses the same id, so the basket list is looked up from the Accept button
        // instead of from the activity.
        val baskets = accept.near<RecyclerView>(R.id.rv)
        idleUntil { baskets.adapter?.itemCount == 2 }
        // The tick is set directly on the row's checkbox, and only row 0, BSK-21, is ticked.
        baskets.rowAt(0).findViewById<CheckBox>(R.id.checkbox).isChecked = true
        accept.performClick()
        // The server marks an accepted basket V.
        idleUntil { server.row("load_basket", "bskt_no", "BSK-21")["status"].asString == "V" }
        // The unticked basket keeps its pending P.
        assertEquals("P", server.row("load_basket", "bskt_no", "BSK-22")["status"].asString)
    }

    @Test
    fun aFailedReloadOfTheBasketListKeepsTheTripsBaskets() {
        val server = signedInS100()
        val activity = Robolectric.buildActivity(VerifyTripNavActivity::class.java).setup().get()
        val trips = activity.findViewById<RecyclerView>(R.id.rv)
        idleUntil { trips.adapter?.itemCount == 2 }
        // the trip's screen asks for the list again, and the server now fails it (HTTP 404, no body)
        server.data.remove("load_basket")
        trips.clickRow(0)
        idleUntil { activity.findViewById<View>(R.id.btnAccept) != null }
        // Lets the failed reload's answer be handled first, so the count below is read after that
        // failure and not before it arrives.
        letAnswersLand()
        assertEquals(2, activity.findViewById<View>(R.id.btnAccept).near<RecyclerView>(R.id.rv).adapter?.itemCount)
    }
}
