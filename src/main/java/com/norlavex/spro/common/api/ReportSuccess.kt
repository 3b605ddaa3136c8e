/*
 * Passes the fixed string "Success" to the callback on the caller's thread.
 */
package com.norlavex.spro.common.api

suspend fun reportSuccess(callBack: (String) -> Unit) {
    callBack("Success")
}
