/*
 * Fetches the special budget for an employee, role and the current user's country, and keeps it
 * for the hierarchy screen. fetchHierarchyOrderSpecialBlock publishes the whole response through
 * specialBudgetOrderLD and also copies its own-budget figures into balance, budget and spend,
 * which the getters return. init must run first, because the response callback dereferences the
 * LiveData that init creates.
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
import com.norlavex.spro.specialBlockOrder.view.withHierarchy.SpecialBudgetUserWise
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpecialBlockOrderHierarchyVM : ViewModel() {
    private var db: DBHandler? = null
    var selectedInvoice: BlockOrder.Data? = null
    var specialBudgetOrderLD: MutableLiveData<SpecialBudgetUserWise>? = null
    /**
     * These start at 0.0 and the setters only store non-null values, so the getters' non-null
     * assertions hold unless null is assigned to the public property directly.
     */
    var balance: Double? = 0.0
    var budget: Double? = 0.0
    var spend: Double? = 0.0
    fun init(context: Context?) {
        db = DBHandler.open(context)
        specialBudgetOrderLD = MutableLiveData<SpecialBudgetUserWise>()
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

    fun fetchHierarchyOrderSpecialBlock(context: Context?, empId: String, roleId: Int) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val service = ApiInterface.create()
        var call = service.fetchSpecialBudget(empId,roleId, User.getInstance().countryId)
        call?.enqueue(object : Callback<SpecialBudgetUserWise?> {
            override fun onResponse(
                call: Call<SpecialBudgetUserWise?>,
                response: Response<SpecialBudgetUserWise?>
            ) {
                DialogManager.hideProgressDialog()
                // Even a null body, such as one from an error status, is posted, so observers must
                // handle null.
                specialBudgetOrderLD!!.postValue(response.body())
                // The figures change only when ownBudget is non-zero; otherwise they keep their
                // earlier values. For example, ownBudget 1000 and ownAvailableBudget 400 give
                // balance 1000, budget 400 and spend 600.
                if (response.body() != null && response.body()!!.ownBudget != 0.0){
                    setBalance(response.body()!!.ownBudget)
                    setBudget(response.body()!!.ownAvailableBudget)
                    setSpend(response.body()!!.ownBudget - response.body()!!.ownAvailableBudget)
                }
            }

            // On a network failure only the dialog closes, and the LiveData and figures stay as
            // they were.
            override fun onFailure(call: Call<SpecialBudgetUserWise?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("fetchSpecialBlock" + t.message)
            }
        })
    }
}
