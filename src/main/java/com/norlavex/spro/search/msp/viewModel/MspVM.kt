/*
 * Fetches a list of items from the server and exposes it as LiveData. Call init before getData or
 * fetchData, since it creates the LiveData they both use. fetchData checks for an internet
 * connection and a location, shows a progress dialog, and queues a Retrofit request. The request
 * carries the employee, role, date range and coordinates, plus the country from the User
 * singleton. The response posts receiveData to the LiveData, shows a toast when the data is
 * missing or empty, and logs failures.
 */
package com.norlavex.spro.search.msp.viewModel

import android.content.Context
import android.location.Location
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.search.msp.model.MspItemResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MspVM : ViewModel() {
    private val user: User by lazy { User.getInstance() }
    /**
     * It is created only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mspItemLd: MutableLiveData<ArrayList<MspItemResponse.ReceiveData>>

    fun init(context: Context) {
        if (!::mspItemLd.isInitialized) mspItemLd = MutableLiveData()
    }

    fun getData(): MutableLiveData<ArrayList<MspItemResponse.ReceiveData>> {
        return mspItemLd
    }

    /**
     * When the device is offline or the location is null, it shows a toast and returns without a
     * request; otherwise the coordinates are sent as Double.toString text.
     */
    fun fetchData(context: Context, empId: Int, roleId: Int, startDate: String,endDate: String, location: Location?) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }


        if (location == null) {
            Utils.showToast(context, "Location not found to fetch the data!!")
            return
        }

        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchMspItems(empId, roleId, user.countryId,startDate,endDate,location.latitude.toString(),location.longitude.toString()).enqueue(object : Callback<MspItemResponse> {
            override fun onResponse(
                call: Call<MspItemResponse>,
                response: Response<MspItemResponse>
            ) {
                // Both callbacks hide the dialog, so each queued call closes the dialog that was
                // opened for it.
                DialogManager.hideProgressDialog()

                // Any exception thrown while reading the body or showing a toast is only logged.
                try {
                    if (response.body() != null && response.body()?.receiveData != null) {
                        // An empty list is still posted, so observers get the empty result as well
                        // as the toast.
                        mspItemLd.postValue(response.body()?.receiveData)
                        if(response.body()?.receiveData!!.isEmpty())
                            Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
                        Timber.e("fetchTrip: data: ${response.body()?.receiveData}")
                    } else {
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.e("fetchTrip: failed: ${e.message}")
                }
            }

            // Failures post nothing, so observers keep the last list they received.
            override fun onFailure(call: Call<MspItemResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("fetchTrip: failed: ${t.message}")
            }
        })
    }
}
