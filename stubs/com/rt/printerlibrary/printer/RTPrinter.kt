// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.printer

import com.rt.printerlibrary.bean.PrinterStatusBean
import com.rt.printerlibrary.connect.PrinterInterface

fun interface PrintListener {
    fun onPrinterStatus(bean: PrinterStatusBean)
}

/** A printer that works through the interface set on it. */
open class RTPrinter<T> {
    private var printerInterface: PrinterInterface<Any?>? = null
    private var printListener: PrintListener? = null

    @Suppress("UNCHECKED_CAST")
    fun setPrinterInterface(printerInterface: PrinterInterface<*>?) {
        this.printerInterface = printerInterface as PrinterInterface<Any?>?
    }

    fun setPrintListener(listener: PrintListener?) {
        printListener = listener
    }

    /** Connects the interface set on this printer to the given device. */
    fun connect(config: T) {
        (printerInterface ?: throw IllegalStateException("no printer interface set")).connect(config)
    }

    fun writeMsgAsync(bytes: ByteArray?) {
        printerInterface?.writeMsgAsync(bytes)
    }
}
