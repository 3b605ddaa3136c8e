/*
 * Loads two kinds of summary report over Retrofit and publishes their lists to LiveData that the
 * views observe. Each fetch checks connectivity, shows the shared progress dialog, queues the
 * request asynchronously, and hides the dialog in both the success and the failure callback. A
 * response with no body or no receiveData posts nothing, so observers keep whatever list they last
 * received. The manager fetch also records the requested employee in SessionDashHistory before the
 * network call.
 */
package com.norlavex.spro.search.summaryReport.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SessionDashHistory
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.search.summaryReport.model.ManagerSummaryResponse
import com.norlavex.spro.search.summaryReport.model.SrSummaryResponse
import com.velsator.core.model.SalesMan
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SummaryReportVM : ViewModel() {


    /**
     * Created lazily on first access. postValue queues the update for the main thread, so the
     * callbacks can publish to it whatever thread they run on.
     */
    val managerSummaryItemLd by lazy { MutableLiveData<ArrayList<ManagerSummaryResponse.ReceiveData>?>() }
    val srSummaryItemLd by lazy { MutableLiveData<ArrayList<SrSummaryResponse.ReceiveData>?>() }
    private val user by lazy { User.getInstance() }


    fun init(context: Context) {
    }

    /**
     * Returns the same LiveData instance as managerSummaryItemLd, so observing either one sees
     * identical updates.
     */
    val data: MutableLiveData<ArrayList<ManagerSummaryResponse.ReceiveData>?>
        get() = managerSummaryItemLd

    fun fetchManagerData(
        context: Context, empId: Int, empName: String, roleId: Int, startDate: String,
        endDate: String
    ) {
        // Without a connection the method returns after the toast and before the dialog is shown,
        // so no hide call is needed on this path.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        // The history entry is added before the request, so it is recorded even if the request
        // later fails or returns no data.
        var salesman = SalesMan()
        salesman.employId = empId
        salesman.name = empName
        salesman.roleId = roleId
        SessionDashHistory.add(salesman)

        DialogManager.showProgressDialog(context)
        // countryId is read from the User singleton at call time rather than passed in by the
        // caller.
        val call = ApiInterface.create().fetchManagerSummaryReport(
            empId, roleId, user.countryId,
            startDate, endDate
        )
        call.enqueue(object : Callback<ManagerSummaryResponse?> {
            override fun onResponse(
                call: Call<ManagerSummaryResponse?>,
                response: Response<ManagerSummaryResponse?>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    // A null body or null list is skipped silently, and an exception while posting
                    // is only logged. In every case the dialog has already been hidden above.
                    if (response.body() != null) {
                        if (response.body()?.receiveData != null) {
                            managerSummaryItemLd.postValue(response.body()?.receiveData)
                            Timber.e("fetchTrip: data: " + response.body()?.receiveData)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("fetchTrip: failed: " + e.message)
                }
            }

            override fun onFailure(call: Call<ManagerSummaryResponse?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("fetchTrip: failed: " + t.message)
            }
        })
    }

    fun fetchSrData(
        context: Context, empId: Int, roleId: Int, startDate: String,
        endDate: String
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        // Follows the same flow as fetchManagerData but adds no session history entry, and the
        // result goes to srSummaryItemLd.
        DialogManager.showProgressDialog(context)
        val call = ApiInterface.create().fetchSrSummaryReport(
            empId, roleId, user.countryId,
            startDate, endDate
        )
        call.enqueue(object : Callback<SrSummaryResponse?> {
            override fun onResponse(
                call: Call<SrSummaryResponse?>,
                response: Response<SrSummaryResponse?>
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (response.body() != null) {
                        if (response.body()?.receiveData != null) {
                            srSummaryItemLd.postValue(response.body()?.receiveData)
                            Timber.e("fetchTrip: data: " + response.body()?.receiveData)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("fetchTrip: failed: " + e.message)
                }
            }

            override fun onFailure(call: Call<SrSummaryResponse?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("fetchTrip: failed: " + t.message)
            }
        })
    }
}
