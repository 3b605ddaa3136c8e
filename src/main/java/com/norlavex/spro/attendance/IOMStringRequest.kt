/*
 * Sends saveData as a POST body encoded in UTF-8 and labelled as JSON. The response string goes to
 * the listener, and failures go to an IOMErrorListener, which logs them.
 */
package com.norlavex.spro.attendance

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class IOMStringRequest(
    url: String?,
    private val saveData: String,
    listener: Response.Listener<String>?,
    errorListener: IOMErrorListener
) : StringRequest(
    Request.Method.POST, url, listener, errorListener
) {
    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }

    override fun getBody(): ByteArray? {
        try {
            return saveData.toByteArray(Charset.forName("utf-8"))
        } catch (e: UnsupportedEncodingException) {
            // A null body means the POST carries no payload.
            return null
        }
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // No custom headers are added, because the returned map is always empty.
        val params: MutableMap<String, String> = HashMap()
        return params
    }
}
