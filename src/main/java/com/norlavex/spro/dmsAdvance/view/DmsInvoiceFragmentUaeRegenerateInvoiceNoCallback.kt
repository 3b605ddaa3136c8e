/*
 * Turns the Retrofit result of an invoice-number regeneration request into success or failure
 * calls on a RegenerateInvoiceNoCallback. The fragment is held only to read the message text for
 * the empty-body case.
 */
package com.norlavex.spro.dmsAdvance.view

import com.norlavex.spro.R
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.deliveryModuleUAE.RegenerateInvoiceNoCallback
import com.norlavex.spro.deliveryModuleUAE.model.RegenerateVatNoResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DmsInvoiceFragmentUaeRegenerateInvoiceNoCallback(
    private val callback: RegenerateInvoiceNoCallback,
    private val fragment: DmsInvoiceFragmentUae
) :
    Callback<RegenerateVatNoResponse> {
    override fun onResponse(call: Call<RegenerateVatNoResponse?>, response: Response<RegenerateVatNoResponse?>) {
        val res = response.body()
        if (res != null) {
            // Only a success value of exactly 1 counts as success; any other value passes the
            // server's message to onFailed.
            if (res.success == 1) {
                callback.onSuccess(res)
            } else {
                callback.onFailed(res.message)
            }
        } else {
            val resNull: String =
                fragment.getString(R.string.couldn_t_generate_invoice_no_reason_null_response)
            callback.onFailed(resNull)
        }
    }

    override fun onFailure(call: Call<RegenerateVatNoResponse?>, t: Throwable) {
        DialogManager.hideProgressDialog()
        Utils.log("failed: " + t.message)
        // If the throwable has no message, its string form is passed to onFailed instead.
        callback.onFailed(t.message ?: t.toString())
    }
}
