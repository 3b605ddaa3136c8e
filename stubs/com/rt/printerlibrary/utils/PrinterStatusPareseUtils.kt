// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.utils

import com.rt.printerlibrary.bean.PrinterStatusBean

object PrinterStatusPareseUtils {
    /** Text for a status report: empty when the printer reports nothing wrong. */
    @JvmStatic
    fun getPrinterStatusStr(bean: PrinterStatusBean?): String = when (bean?.status ?: 0) {
        0 -> ""
        else -> "status " + bean!!.status
    }
}
