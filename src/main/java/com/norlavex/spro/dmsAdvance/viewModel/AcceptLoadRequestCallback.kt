/*
 * Hides the shared progress dialog on every path, then turns a CommonResponse reply into one of
 * two lambdas. A body whose success equals 1 calls onSuccess with its message, and any other body
 * calls onFailed with its message.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import android.content.Context
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.outletManagementUAE.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class AcceptLoadRequestCallback(
    private val onSuccess: (String) -> Unit,
    private val onFailed: (String) -> Unit, private val context: Context
) : Callback<CommonResponse> {
    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        DialogManager.hideProgressDialog()
        try {
            if (response.body() != null) {
                val responseBody = response.body()
                if (responseBody != null && responseBody.success == 1) {
                    onSuccess(responseBody.message)
                } else {
                    onFailed(responseBody?.message.toString())
                }
            } else {
                // A missing body, as Retrofit gives for a non-2xx reply, calls onFailed.
                onFailed("Something went wrong!!")
            }
        } catch (e: Exception) {
            Timber.e("updateStockResponse failed: ${e.message}")
        }
    }

    /**
     * Transport failures hide the dialog, log, and call onFailed.
     */
    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        Timber.e("updateStockResponse failed: ${t.message}")
        onFailed(t.message ?: "Something went wrong!!")
    }
}
