package com.velsator.rongta

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.norlavex.spro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog

/** The Rongta printer connect screen (RP-1): a paired printer is chosen, connected and becomes the printer the modules print on. */
@RunWith(RobolectricTestRunner::class)
class RongtaPrinterConnectTest {

    @Test
    fun aPairedPrinterIsChosenAndConnected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        val printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("RPP300") }
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setBondedDevices(setOf(printer))

        val screen = Robolectric.buildActivity(RongtaPrinterConnectActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_device_selected).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val paired = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_dialog_choose_bluetooth_device_paired_devices)
        assertEquals(1, paired.adapter.count)
        paired.performItemClick(paired.adapter.getView(0, null, paired), 0, 0L)
        assertEquals("RPP300 [00:11:22:33:44:55]", screen.findViewById<TextView>(R.id.tv_device_selected).text.toString())

        screen.findViewById<View>(R.id.btn_connect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.findViewById<View>(R.id.btn_disConnect).isEnabled)
        assertNotNull(Rongta.rtPrinter)
    }
}
