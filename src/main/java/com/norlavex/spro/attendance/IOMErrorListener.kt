/*
 * Handles failed Volley requests by logging the error through Timber with an IOM prefix, and does
 * nothing more.
 */
package com.norlavex.spro.attendance

import com.android.volley.Response
import com.android.volley.VolleyError

import timber.log.Timber

class IOMErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Timber.e("IOM: $error")
    }
}
