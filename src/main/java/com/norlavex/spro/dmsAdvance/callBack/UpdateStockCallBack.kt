/*
 * Reports the result of a stock update, with a message either way.
 */
package com.norlavex.spro.dmsAdvance.callBack

interface UpdateStockCallBack {
    fun onUpdateSuccess(message: String)
    fun onUpdateFailed(message: String)
}
