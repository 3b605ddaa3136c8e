/*
 * Hands the outcome of a CommonResponse request to a SubmitCallBack after hiding the progress
 * dialog. A body whose success is 1 gives onSuccess with its message. Any other success value, a
 * null body, an exception or a transport failure gives onFailed, so the listener hears one result
 * unless its own handler throws.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.dmsAdvance.callBack.SubmitCallBack
import com.norlavex.spro.outletManagementUAE.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SendTripToDmCallback(val callback : SubmitCallBack)  : Callback<CommonResponse> {
    override fun onResponse(
        call: Call<CommonResponse>,
        response: Response<CommonResponse>
    ) {
        DialogManager.hideProgressDialog()
        try {
            if (response.body() != null) {
                val bodyHead = response.body()
                if (bodyHead != null && bodyHead.success == 1) {
                    callback.onSuccess(bodyHead.message)
                } else {
                    // If message is null, toString() on it yields the text "null".
                    callback.onFailed(bodyHead?.message.toString())
                }
            } else {
                callback.onFailed("Data Not Found")
            }
        } catch (e: Exception) {
            callback.onFailed(e.localizedMessage?.toString() ?: "Error Catch: Something went wrong!!")
        }
    }

    /**
     * Called when no HTTP reply arrived, such as after a network error or an unparsable body.
     */
    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        callback.onFailed(t.localizedMessage?.toString() ?: "Something went wrong!!")
        Timber.e("PendingTripOrders failed: ${t.message}")
    }
}
