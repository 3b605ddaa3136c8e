// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.bean

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

/** The classic-Bluetooth device a printer interface connects to; shown as its name and address. */
class BluetoothEdrConfigBean(val bluetoothDevice: BluetoothDevice) {
    @SuppressLint("MissingPermission")
    override fun toString(): String = (bluetoothDevice.name ?: "") + " [" + bluetoothDevice.address + "]"
}

/** A status report from the printer. */
class PrinterStatusBean(val status: Int = 0)
