// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.factory.connect

import com.rt.printerlibrary.connect.PrinterInterface

abstract class PIFactory {
    abstract fun create(): PrinterInterface<Any?>
}

/** Makes classic-Bluetooth printer interfaces. */
class BluetoothFactory : PIFactory() {
    override fun create(): PrinterInterface<Any?> = PrinterInterface()
}
