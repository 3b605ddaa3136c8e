/*
 * Supplies Volley a retry policy with fixed values whose retry callback logs the error through
 * Timber and rethrows it, so the request is not retried and its error listener is reached.
 */
package com.norlavex.spro.attendance

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

import timber.log.Timber

class IOMRetryPolicy : RetryPolicy {
    override fun retry(error: VolleyError?) {
        Timber.e("IOM: $error")
        throw error ?: VolleyError()
    }

    override fun getCurrentTimeout(): Int {
        // Volley reads this as milliseconds, so 50000 means 50 seconds.
        return 50000
    }

    override fun getCurrentRetryCount(): Int {
        return 50000
    }
}
