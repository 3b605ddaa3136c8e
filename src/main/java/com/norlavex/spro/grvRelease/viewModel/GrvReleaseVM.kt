/*
 * Holds the list of pending GRV block invoices and the invoice the user picked, shared by the
 * fragments of one activity. init must run before fetchPendingOrderSpecialBlock, because the fetch
 * callback dereferences pendingBlockOrderLD with !!. A fetch posts the server's list into that
 * LiveData, and observers then find their invoice by rtanRtnm.
 */
package com.norlavex.spro.grvRelease.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse.GrvPendingBlockResponseItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GrvReleaseVM: ViewModel() {
    var pendingBlockOrderLD: MutableLiveData<List<GrvPendingBlockResponseItem>>? =null
    var selectedInvoice: GrvPendingBlockResponseItem?=null

    fun init(context: Context) {
        // Each call builds a new LiveData, so observers attached to an earlier instance see no
        // later updates.
        pendingBlockOrderLD = MutableLiveData()
        // Starting with an empty list gives observers a non-null value before any fetch completes.
        pendingBlockOrderLD!!.postValue(ArrayList())
    }

    fun fetchPendingOrderSpecialBlock(context : Context,  empId : String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchPendingGrvBlock(empId, User.getInstance().countryId)
            .enqueue(object : Callback<GrvPendingBlockResponse?> {
                override fun onResponse(
                    call: Call<GrvPendingBlockResponse?>, response: Response<GrvPendingBlockResponse?>
                ) {
                    DialogManager.hideProgressDialog()
                    // body() is null for a non-success HTTP status, and then the list keeps its
                    // previous value.
                    response.body()?.let { pendingBlockOrderLD!!.postValue(it) }
                }

                override fun onFailure(
                    call: Call<GrvPendingBlockResponse?>,
                    t: Throwable
                ) {
                    // On failure the list keeps its previous value, and the error text is shown to
                    // the user.
                    Utils.log("fetchSpecialBlock" + t.message)
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, t.message.toString())
                }
            })
    }



}
