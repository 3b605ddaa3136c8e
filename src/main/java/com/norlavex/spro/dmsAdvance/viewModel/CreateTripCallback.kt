/*
 * Hides the progress dialog, then passes the outcome of a trip-creation call to a CreateCallBack.
 * Any non-null body reaches onSuccess with no success-flag check, so the receiver must judge the
 * body itself. A missing body, an exception or a transport failure reaches onFailed with a
 * "CreateTrip failed:" prefix.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.dmsAdvance.callBack.CreateCallBack
import com.norlavex.spro.dmsAdvance.model.TripCreateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateTripCallback(
    private val createCallBack: CreateCallBack
) : Callback<TripCreateResponse> {
    override fun onResponse(call: Call<TripCreateResponse>, response: Response<TripCreateResponse>) {
        DialogManager.hideProgressDialog()
        try {
            val body = response.body()
            if (body != null) {
                createCallBack.onSuccess(body)
            } else {
                createCallBack.onFailed("CreateTrip failed: Something went wrong!!")
            }
        } catch (e: Exception) {
            createCallBack.onFailed("CreateTrip failed: ${e.localizedMessage}")
        }
    }

    override fun onFailure(call: Call<TripCreateResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        createCallBack.onFailed("CreateTrip failed: ${t.localizedMessage}")
    }
}
