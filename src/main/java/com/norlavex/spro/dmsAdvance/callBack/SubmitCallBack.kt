/*
 * Reports the result of a submission as a message, on success or failure.
 */
package com.norlavex.spro.dmsAdvance.callBack

interface SubmitCallBack {
    fun onSuccess(message: String)
    fun onFailed(message: String)
}
