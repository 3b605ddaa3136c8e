// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.factory.printer

import com.rt.printerlibrary.printer.RTPrinter

abstract class PrinterFactory {
    abstract fun create(): RTPrinter<*>
}

class UniversalPrinterFactory : PrinterFactory() {
    override fun create(): RTPrinter<*> = RTPrinter<Any?>()
}
