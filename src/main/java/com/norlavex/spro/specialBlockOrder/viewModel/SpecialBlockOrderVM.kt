/*
 * Loads special block orders and budget figures from the server and cancel reasons from the local
 * database for the special block order screens. init opens the database and creates four LiveData
 * holders, pending and approved orders each with their details. It must run before any fetch,
 * because the Retrofit callbacks dereference those holders with non-null assertions. The pending
 * and approved fetches post the order lists to their LiveData and copy balance, budget and spend
 * into fields that the getters return. fetchAvailableBalance instead hands its result to a
 * caller-supplied callback and stores nothing.
 */
package com.norlavex.spro.specialBlockOrder.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.specialBlockOrder.model.BlockOrder
import com.norlavex.spro.specialBlockOrder.model.BlockOrderDetails
import com.norlavex.spro.specialBlockOrder.model.BlockOrderResponse
import com.norlavex.spro.specialBlockOrder.model.CategoryWiseBudgetItem
import com.norlavex.spro.specialBlockOrder.model.SpecialBlockBalanceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecialBlockOrderVM : ViewModel() {
    private var db: DBHandler? = null
    /**
     * These holders stay null until init runs, and a posted list may itself be null when a
     * response has no body.
     */
    var pendingBlockOrderLD: MutableLiveData<List<BlockOrder.Data>?>? = null
    var pendingBlockOrderDetailsLD: MutableLiveData<List<BlockOrderDetails.Data>>? = null
    var approvedBlockOrderLD: MutableLiveData<List<BlockOrder.Data>?>? = null
    var approvedBlockOrderDetailsLD: MutableLiveData<List<BlockOrderDetails.Data>>? = null
    var selectedInvoice: BlockOrder.Data? = null
    var balance: Double? = 0.0
    var budget: Double? = 0.0
    var spend: Double? = 0.0
    /**
     * This list is filled only by the pending fetch, so it stays null until a pending response
     * with a non-zero balance arrives.
     */
    var categoryWiseBudgetList: List<CategoryWiseBudgetItem>? = null
    /**
     * An empty list is posted to each holder, so observers first receive an empty list rather than
     * no value at all.
     */
    fun init(context: Context?) {
        db = DBHandler.open(context)
        pendingBlockOrderLD = MutableLiveData<List<BlockOrder.Data>?>()
        pendingBlockOrderLD!!.postValue(ArrayList())
        pendingBlockOrderDetailsLD = MutableLiveData<List<BlockOrderDetails.Data>>()
        pendingBlockOrderDetailsLD!!.postValue(ArrayList())
        approvedBlockOrderLD = MutableLiveData<List<BlockOrder.Data>?>()
        approvedBlockOrderLD!!.postValue(ArrayList())
        approvedBlockOrderDetailsLD = MutableLiveData<List<BlockOrderDetails.Data>>()
        approvedBlockOrderDetailsLD!!.postValue(ArrayList())
    }

    fun setBalance(balance: Double) {
        this.balance = balance
    }

    fun getBalance(): Double {
        return balance!!
    }

    fun setBudget(budget: Double) {
        this.budget = budget
    }

    fun getBudget(): Double {
        return budget!!
    }

    fun setSpend(spend: Double) {
        this.spend = spend
    }

    fun getSpend(): Double {
        return spend!!
    }

    fun setCategoryWiseBudgets(categoryWiseBudgets: List<CategoryWiseBudgetItem>) {
        this.categoryWiseBudgetList = categoryWiseBudgets
    }

    fun getCategoryWiseBudgets(): List<CategoryWiseBudgetItem>? {
        return categoryWiseBudgetList
    }

    /**
     * The callback gets only the response body, which may be null on an error status. When the
     * device is offline or the call fails, the callback is never invoked.
     */
    fun fetchAvailableBalance(context: Context?, callback: CheckBalanceCallBack) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val service = ApiInterface.create()
        service.fetchSpecialBlockAvailableBalance(User.getInstance().empId, User.getInstance().countryId).enqueue(object : Callback<SpecialBlockBalanceResponse> {
            override fun onResponse(call: Call<SpecialBlockBalanceResponse>, response: Response<SpecialBlockBalanceResponse>) {
                DialogManager.hideProgressDialog()
                callback.onSuccess(response.body())
            }

            override fun onFailure(call: Call<SpecialBlockBalanceResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
            }
        })
    }


    /**
     * If the device is offline, the method shows a toast and returns before the progress dialog or
     * the LiveData is touched.
     */
    fun fetchPendingOrderSpecialBlock(context: Context?, empId: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val service = ApiInterface.create()
        service.fetchPendingSpecialBlock(empId, User.getInstance().countryId)
            .enqueue(object : Callback<BlockOrderResponse?> {
                override fun onResponse(
                    call: Call<BlockOrderResponse?>,
                    response: Response<BlockOrderResponse?>
                ) {
                    DialogManager.hideProgressDialog()
                    // The safe calls pass null through when the body, the blockOrder or its data
                    // is missing, and observers receive that null.
                    pendingBlockOrderLD!!.postValue(response.body()?.blockOrder?.data)
                    pendingBlockOrderDetailsLD!!.postValue(response.body()?.blockOrderDetails?.data)
                    // The figures and the category budgets are replaced only when balance is
                    // non-zero, so a zero-balance response leaves the earlier values in place.
                    if (response.body() != null && response.body()!!.balance != 0.0){
                        setBalance(response.body()!!.balance)
                        setBudget(response.body()!!.budget)
                        setSpend(response.body()!!.spend)
                        setCategoryWiseBudgets(response.body()!!.categoryWiseBudgets)
                    }
                }

                override fun onFailure(call: Call<BlockOrderResponse?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("fetchSpecialBlock" + t.message)
                }
            })
    }

    /**
     * The request is built from the given empId, the given date and the current User's country id.
     */
    fun fetchApprovedOrderSpecialBlock(context: Context?, date: String, empId: String){
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val service = ApiInterface.create()
        service.fetchApprovedSpecialBlock(empId.toInt(), date, User.getInstance().countryId)
            .enqueue(object : Callback<BlockOrderResponse?> {
                override fun onResponse(
                    call: Call<BlockOrderResponse?>,
                    response: Response<BlockOrderResponse?>
                ) {
                    DialogManager.hideProgressDialog()
                    approvedBlockOrderLD!!.postValue(response.body()?.blockOrder?.data)
                    approvedBlockOrderDetailsLD!!.postValue(response.body()?.blockOrderDetails?.data)
                    // The same non-zero balance rule applies here, but the category-wise budgets
                    // are left as the pending fetch last set them.
                    if (response.body() != null && response.body()!!.balance != 0.0){
                        setBalance(response.body()!!.balance)
                        setBudget(response.body()!!.budget)
                        setSpend(response.body()!!.spend)
                    }
                }

                // On a network failure only the dialog closes and a message is logged, and the
                // approved LiveData keeps its previous lists.
                override fun onFailure(call: Call<BlockOrderResponse?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("fetchSpecialBlock" + t.message)
                }
            })
    }

    /**
     * This reads the reason labels from the database opened in init. If init has not run, db is
     * null and the cast to ArrayList throws.
     */
    fun fetchCancelReason(): ArrayList<String> {
        val stringArrayList = ArrayList<String>()
        return db?.GetOrderCancelReasonList() as ArrayList<String>
    }
    /**
     * This reads the reason id list from the same database, and the same rule applies: the cast
     * throws if init has not run.
     */
    fun fetchCancelReasonId(): ArrayList<String> {
        val stringArrayList = ArrayList<String>()
        return db?.GetOrderCancelReasonIdList() as ArrayList<String>
    }
}
