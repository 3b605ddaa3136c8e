package com.norlavex.spro.itemPickerChecker

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.itemPickerChecker.view.ItemPickerNavActivity
import com.norlavex.spro.row
import com.norlavex.spro.rowAt
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** M22 (menu 59): the picker takes a trip, ticks what was picked and sends it on to the checker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ItemPickerTest {
    @Test
    fun pickedLinesOfATakenTripGoOnToTheChecker() {
        val server = signedInS100()
        val intent = Intent(RuntimeEnvironment.getApplication(), ItemPickerNavActivity::class.java)
            .putExtra(Constants.EXTRA_TYPE_PICKER_CHECKER, 1)
        val activity = Robolectric.buildActivity(ItemPickerNavActivity::class.java, intent).setup().get()
        val trips = activity.findViewById<RecyclerView>(R.id.rv)
        idleUntil { trips.adapter?.itemCount == 2 }
        trips.clickRow(0)
        // Both conditions go in one wait: the take must reach the server, and the lines screen
        // must be shown.
        idleUntil { server.row("picker_item", "line_id", 41)["picker"].asString == "S100" && activity.findViewById<View>(R.id.btnSubmit) != null }
        // Looked up again, because the lines screen now owns a view with the same id.
        val lines = activity.findViewById<RecyclerView>(R.id.rv)
        idleUntil { lines.adapter?.itemCount == 2 }
        lines.rowAt(0).findViewById<View>(R.id.ivCheck).performClick()
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { server.row("picker_item", "line_id", 41)["stage"].asInt == 2 }
        assertEquals(48, server.row("picker_item", "line_id", 41)["selected_qty"].asInt)
        assertEquals(1, server.row("picker_item", "line_id", 42)["stage"].asInt)
        assertEquals("", server.row("picker_item", "line_id", 42)["picker"].asString)
    }
}
