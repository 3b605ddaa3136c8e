/*
 * Hides the progress dialog, then reports a van trip-creation result to a CreateCallBack. The
 * receiver gets the whole TripCreateResponse without any success check. Every failure message
 * carries the "CreateTrip failed:" prefix, so callers cannot tell this call apart from a plain
 * trip creation by its text alone.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.dmsAdvance.callBack.CreateCallBack
import com.norlavex.spro.dmsAdvance.model.TripCreateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateVanTripCallback(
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
