/*
 * Loads pending and approved credit lists for the current user's employee and country ids and
 * publishes each result through LiveData. Calls are enqueued, so results arrive later on a
 * callback, and postValue passes them to observers on the main thread. getSrWiseBudgets returns
 * the per-person balances cached by the pending fetch, so it stays empty until that fetch
 * succeeds.
 */
package com.norlavex.spro.creditApproval.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditApproval.model.ApprovedCreditRes
import com.norlavex.spro.creditApproval.model.ResponseCredit
import com.norlavex.spro.creditApproval.model.SrWiseBudgetItem
import com.velsator.core.utils.loge
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class CreditApprovalVM : ViewModel() {

    /**
     * Receives the body of each pending-list response; a response with no body posts null.
     */
    var responseCredit = MutableLiveData<ResponseCredit>()
    var approvedCredits = MutableLiveData<ApprovedCreditRes>()
    var srWiseBalanceList: List<SrWiseBudgetItem> = arrayListOf()


    fun fetchApprovalList() {
        ApiInterface.create()
            .fetchApprovalList(User.getInstance().empId, User.getInstance().countryId)
            .enqueue(object : Callback<ResponseCredit> {
                override fun onResponse(
                    call: Call<ResponseCredit>,
                    response: Response<ResponseCredit>
                ) {
                    responseCredit.postValue(response.body())
                    response.body()?.srWiseBalance?.size.toString().loge("fullList123:: API")
                    // Falls back to an empty list when the body or its balance list is null, so
                    // readers never see null.
                    srWiseBalanceList = response.body()?.srWiseBalance ?: emptyList()
                    srWiseBalanceList.size.toString().loge("fullList123:: API")
                }

                // Network or conversion failures are only logged, and the LiveData keeps its
                // previous value.
                override fun onFailure(call: Call<ResponseCredit>, t: Throwable) {
                    Utils.log("Failed: ${t.message}")
                }
            })
    }

    fun fetchApprovedList() {
        ApiInterface.create()
            .fetchApprovedList(User.getInstance().empId, User.getInstance().countryId)
            .enqueue(object : Callback<ApprovedCreditRes> {
                override fun onResponse(
                    call: Call<ApprovedCreditRes>,
                    response: Response<ApprovedCreditRes>,
                ) {
                    // Posted even when the body is null, as on an error status, so observers must
                    // handle null.
                    approvedCredits.postValue(response.body())
                    Timber.e("approvedcreditdata:: #approved: ${response.body()?.items?.size}")
                    Timber.e("approvedcreditdata:: #approved: ${response.body()}")
                }

                override fun onFailure(call: Call<ApprovedCreditRes>, t: Throwable) {
                    Utils.log("Failed: ${t.message}")
                }
            })

    }

    fun getSrWiseBudgets(): List<SrWiseBudgetItem> {
        return srWiseBalanceList
    }
}
