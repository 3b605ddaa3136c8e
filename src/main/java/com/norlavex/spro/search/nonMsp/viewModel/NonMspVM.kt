/*
 * Loads a list of items for one employee, role, date range and device location from the remote
 * API, and publishes the list through a LiveData that screens observe. Call init before getData or
 * fetchData, because the LiveData is lateinit and is only created there. fetchData posts into that
 * LiveData from an asynchronous Retrofit enqueue. A progress dialog is shown before the request
 * and hidden in both callbacks. When there is no connection or no location, the method shows a
 * toast and returns without sending a request.
 */
package com.norlavex.spro.search.nonMsp.viewModel

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class NonMspVM : ViewModel() {
    /**
     * Resolved once on first use; its countryId is sent with every request.
     */
    private val user by lazy {
        User.getInstance()
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var mspItemLd: MutableLiveData<ArrayList<NonMspItemResponse.ReceiveData>>
    /**
     * Creates the LiveData on the first call only, so a recreated screen keeps the loaded items.
     */
    fun init(context: Context) {
        if (!::mspItemLd.isInitialized) mspItemLd = MutableLiveData()
    }

    fun getData(): MutableLiveData<ArrayList<NonMspItemResponse.ReceiveData>> {
        return mspItemLd
    }

    fun fetchData(context: Context, empId: Int, roleId: Int, startDate: String, endDate: String, location: Location?) {
        if (Utils.isConnectedToInternet(context)) {
            // Checked before the dialog is shown, so this early return never leaves a progress
            // dialog open.
            if (location == null) {
                Utils.showToast(context, "Location not found to fetch the data!!")
                return
            }
            DialogManager.showProgressDialog(context)
            val service: ApiInterface = ApiInterface.create()
            // Latitude and longitude go out as their Double toString text, for example 23.81
            // becomes "23.81".
            service.fetchNonMspItems(
                empId,
                roleId,
                user.countryId,
                startDate,
                endDate,
                location.latitude.toString(),
                location.longitude.toString()
            )
                .enqueue(object : Callback<NonMspItemResponse?> {
                    @SuppressLint("LongLogTag")
                    override fun onResponse(
                        call: Call<NonMspItemResponse?>,
                        response: Response<NonMspItemResponse?>
                    ) {
                        // Hidden first, so the dialog closes even if the body handling below
                        // throws.
                        DialogManager.hideProgressDialog()
                        try {
                            // Only a non-null body that also has non-null receiveData reaches the
                            // LiveData; any other response shows a toast and leaves the previous
                            // value in place.
                            if (response.body() != null && response.body()?.receiveData != null) {
                                val data = response.body()?.receiveData
                                // postValue hands the value over asynchronously, so observers get
                                // it on a later main-thread pass rather than within this callback.
                                mspItemLd.postValue(response.body()?.receiveData)
                                // An empty list is still posted, so observers clear their rows,
                                // and the toast tells the user why nothing is shown.
                                if (data!!.isEmpty()) Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
                                Timber.e("fetchTrip: data: $data")
                            } else {
                                Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // Any exception while handling the body is only logged; no toast is
                            // shown and the LiveData keeps its old value.
                            Timber.e("fetchTrip: failed: ${e.message}")
                        }
                    }

                    @SuppressLint("LongLogTag")
                    override fun onFailure(call: Call<NonMspItemResponse?>, t: Throwable) {
                        // A transport failure is only logged, with no toast and no change to the
                        // LiveData.
                        DialogManager.hideProgressDialog()
                        Timber.e("fetchTrip: failed: ${t.message}")
                    }
                })
        } else {
            Utils.showToast(context, "Please connect to internet first")
        }
    }
}
