/*
 * Holds the LiveData for the day-wise and cumulative reports and loads each from the API through
 * Retrofit's asynchronous enqueue. Each fetch first swaps in a fresh LiveData, then checks
 * connectivity and shows a progress dialog. On a response it posts the body; on failure it hides
 * the dialog and logs, and the day-wise fetch also shows a toast. Callers must
 * observe the LiveData after calling the fetch, because
 * the replacement leaves earlier observers on a discarded instance.
 */
package com.norlavex.spro.halfDay.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.halfDay.model.CumulativeData
import com.norlavex.spro.halfDay.model.DayData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpReportVM : ViewModel() {

    private val user = User.getInstance()
    lateinit var cumulativeData: MutableLiveData<List<CumulativeData.CumulativeDataItem>>
    lateinit var dayData: MutableLiveData<DayData>
    /**
     * Calling init is not needed before a fetch, since each fetch assigns its own LiveData.
     * Reading either property before init or a fetch throws the lateinit exception.
     */
    fun init() {
        dayData = MutableLiveData()
        cumulativeData = MutableLiveData()
    }

    fun fetchDayWiseData(context: Context) {
        dayData = MutableLiveData()
        // When offline the method returns before any request is made. The new dayData stays empty,
        // observers get nothing, and no progress dialog is shown.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchDayWiseData(user.empId, user.countryId, user.routeId)
            .enqueue(object : Callback<DayData> {
                override fun onResponse(
                    call: Call<DayData>,
                    response: Response<DayData>
                ) {
                    DialogManager.hideProgressDialog()
                    val data = response.body()
                    // The body is posted as it is, so a response without a body posts null.
                    // postValue can be called from any thread.
                    dayData.postValue(data)
                }
                // Failures leave dayData without a value and tell the user that loading failed.
                override fun onFailure(call: Call<DayData>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed ${t.message}")
                    Utils.showToast(context, "Failed to load data, please try again")
                }
            })
    }

    fun fetchCumulativeData(context: Context, companyId: Int) {
        cumulativeData = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog (context)
        // Unlike the day-wise request, companyId comes from the caller. Employee, country and slgp
        // come from the shared User instance.
        ApiInterface.create()
            .fetchCumulativeData(user.empId, user.countryId, companyId, user.slgp)
                .enqueue(object : Callback<List<CumulativeData.CumulativeDataItem>> {
                    override fun onResponse(
                        call: Call<List<CumulativeData.CumulativeDataItem>>,
                        response: Response<List<CumulativeData.CumulativeDataItem>>
                    ) {
                        DialogManager.hideProgressDialog ()
                        cumulativeData.postValue(response.body())
                    }

                    override fun onFailure(call: Call<List<CumulativeData.CumulativeDataItem>>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log("failed ${t.localizedMessage}")
                    }
                })
            }

}
