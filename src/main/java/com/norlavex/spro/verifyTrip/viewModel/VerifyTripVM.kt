/*
 * Holds the data and network calls for verifying trips. init creates pendingTripsLD holding an
 * empty list. fetchDepoLoadBasketList replaces that value with the server's load basket list for
 * the current user's employee and country ids. acceptLoadBasketList sends one trip's line data and
 * reports the outcome through callbacks. Both calls check connectivity first and show a progress
 * dialog that each of their callbacks hides.
 */
package com.norlavex.spro.verifyTrip.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse
import com.norlavex.spro.outletManagementUAE.CommonResponse
import com.norlavex.spro.verifyTrip.response.LoadBasketListResponse
import retrofit2.Call
import retrofit2.Response

class VerifyTripVM : ViewModel() {

    /**
     * Null until init runs; each fetch overwrites its value rather than appending.
     */
    var pendingTripsLD: MutableLiveData<List<LoadBasketListResponse.LoadBasketListResponseItem>>? = null
    var selectedInvoice: GrvPendingBlockResponse.GrvPendingBlockResponseItem? = null


    fun init(context: Context) {
        // Calling init again swaps in a new LiveData, so observers attached to the old one receive
        // nothing further.
        pendingTripsLD = MutableLiveData()
        pendingTripsLD?.postValue(arrayListOf())
    }


    fun fetchDepoLoadBasketList(context: Context) {
        if (!Utils.isConnectedToInternet(context)) {
            // Offline, no request is made and the list keeps its previous value.
            Utils.showToast(context, "Please connect to internet first")
        } else {
            DialogManager.showProgressDialog(context)
            ApiInterface.create().fetchDepoLoadBasketList(
                User.getInstance().empId,
                User.getInstance().countryId,
            ).enqueue(object : retrofit2.Callback<LoadBasketListResponse> {
                override fun onResponse(call: Call<LoadBasketListResponse>, response: Response<LoadBasketListResponse>) {
                    DialogManager.hideProgressDialog()
                    // The whole response body is posted unchanged; repeated trip codes are removed
                    // later by the fragment. body() is null for a non-success HTTP status, and then
                    // the list keeps its previous value.
                    response.body()?.let { pendingTripsLD!!.postValue(it) }
                }

                override fun onFailure(call: Call<LoadBasketListResponse>, t: Throwable) {
                    Utils.log("fetchSpecialBlock" + t.message)
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, t.message.toString())
                }

            })
        }
    }

    fun acceptLoadBasketList(
        context: Context, tripCode: String, lineData: String,
        onSuccess: (message: String) -> Unit,
        onFailed: (message: String) -> Unit,
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            // Offline, onFailed is called directly and no progress dialog is shown.
            onFailed("Please connect to internet first")
        } else {
            DialogManager.showProgressDialog(context)
            ApiInterface.create().acceptDepoLoadBasketList(
                User.getInstance().empId,
                User.getInstance().countryId,
                tripCode,
                lineData,
            ).enqueue(object : retrofit2.Callback<CommonResponse> {
                override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                    DialogManager.hideProgressDialog()
                    val result = response.body()
                    // Success requires a non-null body with success equal to 1; a response with no
                    // body goes to onFailed.
                    if (result?.success == 1) {
                        // Both branches pass response.message(), the HTTP status message, rather
                        // than a field of the body.
                        onSuccess(response.message())
                    } else {
                        onFailed(response.message())
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    Utils.log("fetchSpecialBlock" + t.message)
                    DialogManager.hideProgressDialog()
                    onFailed(t.message.toString())
                }

            })
        }
    }

}
