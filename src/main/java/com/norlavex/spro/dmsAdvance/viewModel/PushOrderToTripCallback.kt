/*
 * Converts the Retrofit reply to a CommonResponse request into one SubmitCallBack notice. A body
 * whose success equals 1 produces onSuccess with the server message, and any other case produces
 * onFailed with a text. Every path first hides the progress dialog, so it is dismissed whatever
 * the outcome.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.dmsAdvance.callBack.SubmitCallBack
import com.norlavex.spro.outletManagementUAE.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PushOrderToTripCallback(val callback : SubmitCallBack): Callback<CommonResponse> {
    override fun onResponse(
        call: Call<CommonResponse>,
        response: Response<CommonResponse>
    ) {
        DialogManager.hideProgressDialog()
        try {
            // Retrofit leaves body() null for non-2xx replies, so those end at the fixed text.
            if (response.body() != null) {
                val bodyHead = response.body()
                if (bodyHead != null && bodyHead.success == 1) {
                    callback.onSuccess(bodyHead.message)
                } else {
                    callback.onFailed(bodyHead?.message.toString())
                }
            } else {
                callback.onFailed("Data Not Found")
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by the SubmitCallBack handlers themselves, so a
            // throwing onSuccess is followed by onFailed.
            callback.onFailed(e.localizedMessage?.toString() ?: "Error Catch: Something went wrong!!")
        }
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        callback.onFailed(t.localizedMessage?.toString() ?: "Something went wrong!!")
        Timber.e("PendingTripOrders failed: ${t.message}")
    }
}
