/*
 * Process-wide holder for the shared printer and its command type, which the connect activity
 * sets.
 */
package com.velsator.rongta

import com.rt.printerlibrary.printer.RTPrinter

object Rongta {

   var rtPrinter: RTPrinter<*>?=null

    var currentCmdType: Int = 5


    private var currentConnectType: Int = -1

}
