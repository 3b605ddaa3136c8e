/*
 * Hides the progress dialog, then reports every outcome of a CommonResponse call through the two
 * lambdas. A success of 1 goes to onSuccess; any other success value, a missing body or a
 * transport failure goes to onFailed with a readable message.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.outletManagementUAE.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeDmCallback(
    private val onSuccess: (String) -> Unit,
    private val onFailed: (String) -> Unit
) : Callback<CommonResponse> {
    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        DialogManager.hideProgressDialog()
        try {
            val body = response.body()
            if (body != null) {
                if (body.success == 1) onSuccess(body.message) else onFailed(body.message)
            } else {
                onFailed("Something went wrong!!")
            }
        } catch (e: Exception) {
            onFailed("Failed: ${e.localizedMessage}")
        }
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        onFailed("Failed: ${t.localizedMessage}")
    }
}
