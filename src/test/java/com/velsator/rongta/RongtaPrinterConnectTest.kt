/*
 * Robolectric tests of the printer connect and sample print activities, which share the printer
 * held in the Rongta object. The first test fakes a bonded Bluetooth device, picks it in the
 * chooser dialog and connects, which leaves Rongta.rtPrinter set. The second clears that field,
 * then sets a printer whose interface records the bytes written. Because the field outlives a
 * test, the second test sets it itself before each step.
 */
package com.velsator.rongta

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.norlavex.spro.R
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.printer.RTPrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog

/** The Rongta printer connect screen (RP-1): a paired printer is chosen, connected and becomes the printer the modules print on; the sample print (RP-2) goes to that printer. */
@RunWith(RobolectricTestRunner::class)
class RongtaPrinterConnectTest {

    @Test
    fun aPairedPrinterIsChosenAndConnected() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before the activity starts, so its lookup of bonded devices is
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        val printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("RPP300") }
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setBondedDevices(setOf(printer))

        val screen = Robolectric.buildActivity(RongtaPrinterConnectActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_device_selected).performClick()
        // Idling the main looper lets the device chooser dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val paired = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_dialog_choose_bluetooth_device_paired_devices)
        assertEquals(1, paired.adapter.count)
        // The row view comes from the adapter because the dialog's list is never laid out; the
        // chosen device then shows as its name followed by its bracketed address.
        paired.performItemClick(paired.adapter.getView(0, null, paired), 0, 0L)
        assertEquals("RPP300 [00:11:22:33:44:55]", screen.findViewById<TextView>(R.id.tv_device_selected).text.toString())

        screen.findViewById<View>(R.id.btn_connect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.findViewById<View>(R.id.btn_disConnect).isEnabled)
        assertNotNull(Rongta.rtPrinter)
    }

    @Test
    fun theSampleStatementGoesToTheConnectedPrinterOrAsksForOne() {
        // Cleared first because the connect test leaves a printer in this shared field.
        Rongta.rtPrinter = null
        val first = Robolectric.buildActivity(SamplePrintActivity::class.java).setup().get()
        first.findViewById<View>(R.id.btnPrint).performClick()
        // With no printer, print sends the user to the connect screen instead of writing.
        assertEquals(RongtaPrinterConnectActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        val written = mutableListOf<ByteArray>()
        Rongta.rtPrinter = RTPrinter<Any>().apply {
            setPrinterInterface(object : PrinterInterface<Any>() {
                // Every write is captured, and the sample must arrive in exactly one call.
                override fun writeMsgAsync(bytes: ByteArray?) { written += bytes!! }
            })
        }
        val screen = Robolectric.buildActivity(SamplePrintActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnPrint).performClick()
        // ISO-8859-1 maps each byte to one character, so any byte sequence decodes and the text
        // checks stay byte-exact.
        val text = String(written.single(), Charsets.ISO_8859_1)
        assertTrue(text, text.contains("Due Statement") && text.contains("Total Payable: 500.0"))
        // With a printer present, printing starts no activity.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
