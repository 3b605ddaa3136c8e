package com.norlavex.spro.collectionModuleUAE

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.collectionModuleUAE.adapter.MultipleCollectionModeAdapter
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.confirm
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.row
import com.norlavex.spro.rowAt
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A12 (after a delivery, or from the collection screens): an outlet's open invoice collected in cash. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class InvoiceCollectionTest {
    /** Outlet S501's collection screen with its first open invoice ticked. */
    private fun collectingFirstInvoice(): ManualInvoiceCollectionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ManualInvoiceCollectionActivity::class.java)
            .putExtra("partyType", 1).putExtra("siteId", 501).putExtra("siteCode", "S501").putExtra("slgpId", 1)
        val activity = Robolectric.buildActivity(ManualInvoiceCollectionActivity::class.java, intent).setup().get()
        val invoices = activity.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { invoices.adapter?.itemCount == 2 }
        invoices.clickRow(0)
        return activity
    }

    @Test
    fun aTickedInvoiceCollectedInCashLeavesNoDueAndShowsInTheCollections() {
        val server = signedInS100()
        val activity = collectingFirstInvoice()
        // The cash row that takes the payable shows, and its amount becomes the collection.
        activity.findViewById<RecyclerView>(R.id.rvCollection).rowAt(0)
        idleUntil { activity.findViewById<TextView>(R.id.tvCollectionAmount).text.toString().let { it.isNotEmpty() && it != "0.0" } }
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        // Invoices are listed by number, highest first.
        idleUntil { server.row("due", "ORDM_ORNM", "INV-4802")["DueAmnt"].asDouble == 0.0 }
        assertEquals(1250.0, server.row("due", "ORDM_ORNM", "INV-4801")["DueAmnt"].asDouble, 0.001)
        assertEquals("Cash", server.row("collection", "ORDM_ORNM", "INV-4802")["COLLECTION_TYPE"].asString)
    }

    @Test
    fun aRowsAmountStaysWhenItsRowIsReusedForAnotherOnScrolling() {
        signedInS100()
        val activity = collectingFirstInvoice()
        val rows = activity.findViewById<RecyclerView>(R.id.rvCollection)
        val height = rows.rowAt(0).height
        lateinit var collected: String
        idleUntil { activity.findViewById<TextView>(R.id.tvCollectionAmount).text.toString().also { collected = it }.let { it.isNotEmpty() && it != "0.0" } }
        // four more payment rows in a list one row high, scrolled down row by row: the first row's view comes back for a later row
        repeat(4) { activity.findViewById<View>(R.id.btnAddCollection).performClick() }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, height)
        repeat(4) { rows.scrollBy(0, height) }
        assertEquals(collected, activity.findViewById<TextView>(R.id.tvCollectionAmount).text.toString())
    }

    @Test
    fun anOnlineRowsTransferNumberStaysWhenTheRowIsBoundAgain() {
        signedInS100()
        // an SR whose collections may be cheque or online too, as a login with module type 2 sets
        User.getInstance().moduleType = 2
        val activity = collectingFirstInvoice()
        val rows = activity.findViewById<RecyclerView>(R.id.rvCollection)
        // the cash row turned online, and its transfer number entered in the dialog that opens
        rows.rowAt(0).findViewById<Spinner>(R.id.spPaymentType).setSelection(2)
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.edtChequeNo) != null }
        idleFor(300)
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        details.findViewById<EditText>(R.id.edtChequeNo).setText("TRF-7781")
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the row drawn again, as a refresh draws it
        rows.adapter!!.notifyItemChanged(0)
        rows.rowAt(0)
        idleFor(300)
        assertEquals("TRF-7781", (rows.adapter as MultipleCollectionModeAdapter).getNoteByPosition(0).chequeNo)
        assertSame(details, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aPaymentRowTakesItsAmountAfterTheRowAboveIsSwipedAway() {
        signedInS100()
        val activity = collectingFirstInvoice()
        val rows = activity.findViewById<RecyclerView>(R.id.rvCollection)
        activity.findViewById<View>(R.id.btnAddCollection).performClick()
        rows.rowAt(1)
        // the first row swiped away: the swipe hands it to the adapter's removal
        val modes = rows.adapter as MultipleCollectionModeAdapter
        modes.removeSingleData(modes.getNoteByPosition(0))
        rows.rowAt(0).findViewById<TextInputLayout>(R.id.edtAmount).editText!!.setText("500")
        assertEquals(500.0, modes.getNoteByPosition(0).amount, 0.001)
    }
}
