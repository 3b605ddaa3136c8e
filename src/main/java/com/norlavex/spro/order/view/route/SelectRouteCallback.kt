package com.norlavex.spro.order.view.route

import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.utility.DialogManager
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the outcome of a route upload request for RouteSelectionFragment. The progress dialog is
 * always hidden first; a toast follows unless the response body is null.
 */
class SelectRouteCallback(private val owner : RouteSelectionFragment) : Callback<UploadResponse> {
    override fun onResponse(
        call: Call<UploadResponse>,
        response: Response<UploadResponse>
    ) {
        DialogManager.hideProgressDialog()
        if (response.body() != null) {
            // Only a success value of exactly 1 shows the server message as a success toast; any
            // other value, including null, shows it as an error.
            if (response.body()?.success == 1) {
                owner.toastySuccess(response.body()?.message)
            } else {
                owner.toastyError(response.body()?.message)
            }
        }
    }

    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        owner.toastyError(t.message ?: "Something went wrong")
    }
}
