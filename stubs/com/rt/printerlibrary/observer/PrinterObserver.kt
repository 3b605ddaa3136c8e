// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.observer

import com.rt.printerlibrary.connect.PrinterInterface

interface PrinterObserver {
    /** state 1: connected, 0: disconnected. */
    fun printerObserverCallback(printerInterface: PrinterInterface<*>, state: Int)
    fun printerReadMsgCallback(printerInterface: PrinterInterface<*>?, bytes: ByteArray?)
}

/** The process-wide list of observers told of every interface's connection changes. */
class PrinterObserverManager private constructor() {
    private val observers = mutableListOf<PrinterObserver>()

    fun add(observer: PrinterObserver) {
        if (observer !in observers) observers.add(observer)
    }

    fun remove(observer: PrinterObserver) {
        observers.remove(observer)
    }

    fun notify(printerInterface: PrinterInterface<*>, state: Int) {
        observers.toList().forEach { it.printerObserverCallback(printerInterface, state) }
    }

    companion object {
        private val instance = PrinterObserverManager()

        @JvmStatic
        fun getInstance(): PrinterObserverManager = instance
    }
}
