/*
 * Callback pair that reports a stock update's outcome as a message.
 */
package com.velsator.dms.interfaces

interface UpdateStockCallBack {
    fun onUpdateSuccess(message: String)
    fun onUpdateFailed(message: String)
}
