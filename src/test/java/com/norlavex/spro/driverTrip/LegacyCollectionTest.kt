/*
 * Tests that drive a legacy collection screen and the cash-flow screen through their dialogs, then
 * check what was stored locally and what the server received. Each test signs in as a driver,
 * keeps the returned server, works the screen by taps and dialog presses, and asserts local state.
 * Only after that does it sync up and read the uploaded rows per table path. The upload checks
 * therefore see exactly what the screens saved, and nothing a test does after the sync reaches the
 * server.
 */
package com.norlavex.spro.driverTrip

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.SalesRepresentative
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.cashFlow.CashFlowActivity
import com.norlavex.spro.collection.NewCollectionActivity
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.model.CollectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A11 and A09: a collection against a site's invoices and a cash-flow entry are saved and go up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class LegacyCollectionTest {
    /**
     * A getter rather than a stored value, so it always returns the application Robolectric built
     * for the test now running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the row's view from the adapter and clicks it with its position as id, so the list's
     * item listener runs as on a real tap; the position must already be loaded, or the adapter
     * call fails.
     */
    private fun ListView.tap(position: Int) = performItemClick(adapter.getView(position, null, this), position, position.toLong())

    @Test
    fun aCollectionSettlesTheSitesInvoicesLessItsCreditNote() {
        val server = driverSignedIn()
        val intent = Intent(context, NewCollectionActivity::class.java)
            .putExtra("salesRepresentative", SalesRepresentative().apply { ouId = 1 })
            .putExtra("site", Site().apply { siteId = 501; siteName = "Karim Store" })
        val collection = Robolectric.buildActivity(NewCollectionActivity::class.java, intent).setup().get()
        // A dialog comes up when the screen starts; this pause lets it show before its positive
        // button is pressed.
        idleFor(300)
        press(DialogInterface.BUTTON_POSITIVE)
        val invoices = collection.findViewById<ListView>(R.id.lvInvoiceList)
        // The taps below rely on this order: row 0 is INV-6801 and row 2 is the credit note
        // CN-6860, as the uploaded mapping confirms.
        idleUntil { invoices.adapter.count == 3 }
        // What is left of INV-6801 (1500 less 500 paid before) is paid; the credit note of 200 is set against it.
        invoices.tap(0)
        dialogView<EditText>(R.id.etAmount).setText("1000")
        press(DialogInterface.BUTTON_POSITIVE)
        invoices.tap(2)
        dialogView<EditText>(R.id.etAmount).setText("200")
        press(DialogInterface.BUTTON_POSITIVE)
        // 800 is the 1000 paid on the invoice less the 200 credit note, the figure both the local
        // and the uploaded collection are expected to carry.
        collection.findViewById<EditText>(R.id.etTotalAmount).setText("800")
        collection.findViewById<View>(R.id.btnSave).performClick()
        // Save asks for a note in a dialog, and confirming that dialog is what finishes the
        // screen.
        dialogView<EditText>(R.id.txtOnAccountNote).setText("Paid at the shop")
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(collection.isFinishing)
        // single() fails if the save stored no collection or more than one.
        assertEquals(800.0, CollectionModel(context.contentResolver).collectionList().single().amount, 0.001)

        syncAs(SyncUtils.UP)
        assertEquals(800.0, server.uploaded("api/v1/sync/up/tblt_collection").single()["amount"].asDouble, 0.001)
        // Keyed by invoice code, so each allocation is checked on its own; the credit note's 200
        // goes up as a positive payment amount.
        assertEquals(mapOf("INV-6801" to 1000.0, "CN-6860" to 200.0),
            server.uploaded("api/v1/sync/up/tblt_collection_invoice_mapping").associate { it["invoice_code"].asString to it["payment_amount"].asDouble })
    }

    @Test
    fun aCashMovementIsRecordedOnTheChosenAccount() {
        val server = driverSignedIn()
        val cashFlow = Robolectric.buildActivity(CashFlowActivity::class.java).setup().get()
        // The account is picked in a dialog that opens with the screen; the title then shows the
        // chosen account's name.
        dialogView<Spinner>(R.id.spAccounts).choose(1)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Vehicle Expense", cashFlow.title.toString())
        cashFlow.findViewById<Spinner>(R.id.spMoveType).choose(1)
        cashFlow.findViewById<EditText>(R.id.etAmount).setText("350")
        cashFlow.findViewById<EditText>(R.id.etNote).setText("Toll at the bridge")
        cashFlow.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        syncAs(SyncUtils.UP)
        val movement = server.uploaded("api/v1/sync/up/tblt_cash_movement").single()
        // All four fields are read as strings, so the ids are compared as text and not as numbers.
        assertEquals(listOf("2", "22", "201", "Toll at the bridge"),
            listOf("account_id", "cash_move_id", "cash_source_id", "note").map { movement[it].asString })
        assertEquals(350.0, movement["amount"].asDouble, 0.001)
    }
}
