// Stand-in for the Rongta printer SDK (com.rt.printerlibrary), which no registry serves: called members only; it prints nowhere.
package com.rt.printerlibrary.connect

import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.observer.PrinterObserverManager

/**
 * A link to one printer. connect marks it connected and tells the observers (state 1).
 */
open class PrinterInterface<T> {
    var configObject: T? = null
    var connectState: ConnectStateEnum = ConnectStateEnum.NoConnect
        private set

    open fun connect(config: T) {
        configObject = config
        connectState = ConnectStateEnum.Connected
        PrinterObserverManager.getInstance().notify(this, 1)
    }

    /** There is no device: the bytes go nowhere, connected or not. */
    open fun writeMsgAsync(bytes: ByteArray?) {
    }
}
