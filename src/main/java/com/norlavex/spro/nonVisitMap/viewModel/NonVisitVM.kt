/*
 * Holds screen state for delivery-man creation, route directions and nearby non-visited outlets,
 * fetching each over Retrofit and publishing results through LiveData. Callers must call init
 * first, because it creates the three LiveData holders that the callbacks post into. Each fetch
 * follows the same path: check connectivity and toast if offline, show the shared progress dialog,
 * enqueue the request, hide the dialog on both success and failure, then post any non-null body.
 * selectedInvoice and selectedSite are never read or written by this class's methods; they only
 * carry values between callers.
 */
package com.norlavex.spro.nonVisitMap.viewModel

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.deliveryModuleUAE.model.DmSiteWiseOrderDetailList
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.dmsAdvance.model.CreateDMResponse
import com.norlavex.spro.nonVisitMap.model.AroundNonVisitedOutletResponse
import com.norlavex.spro.nonVisitMap.model.DirectionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class NonVisitVM : ViewModel() {

    /**
     * All three holders are assigned only in init, so reading or posting to them before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var createDMResponse: MutableLiveData<CreateDMResponse>
    lateinit var directionResponseLD: MutableLiveData<DirectionsResponse>
    lateinit var aroundNonVisitedOutletResponseLD: MutableLiveData<AroundNonVisitedOutletResponse>

    lateinit var selectedInvoice: DmSiteWiseOrderDetailList
    lateinit var selectedSite: DmTripWiseSROutletInfoList
    /**
     * Resolved on first use, so the singleton is looked up only when a request first needs the
     * employee or country id.
     */
    private val user: User by lazy { User.getInstance() }

    /**
     * Built once during construction with its own base URL and Gson converter, while the other two
     * requests go through ApiInterface.create() instead.
     */
    private val directionsApi: ApiInterface = createDirectionsApi()

    /**
     * Must run before any fetch. Calling it again replaces the LiveData objects, so observers
     * attached to the old ones stop getting updates.
     */
    fun init(context: Context) {
        createDMResponse = MutableLiveData()
        directionResponseLD = MutableLiveData()
        aroundNonVisitedOutletResponseLD = MutableLiveData()
    }

    /**
     * Retrofit requires the base URL to end with a slash, and the relative endpoint paths declared
     * in ApiInterface are resolved against it.
     */
    private fun createDirectionsApi(): ApiInterface {
        return Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }

    /**
     * Sends the given name and mobile along with the current user's employee and country ids. A
     * non-null body is posted to createDMResponse; otherwise a toast is shown.
     */
    fun createDM(context: Context, dmName: String, dmMobile: String) {
        if (Utils.isConnectedToInternet(context).not()) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        ApiInterface.create().createDM(dmName, dmMobile, user.empId, user.countryId)
            .enqueue(object : Callback<CreateDMResponse?> {
                override fun onResponse(
                    call: Call<CreateDMResponse?>,
                    response: Response<CreateDMResponse?>,
                ) {
                    // Hidden before the body check, so the dialog closes whether the body is
                    // present, missing, or an exception is caught below.
                    DialogManager.hideProgressDialog()
                    try {
                        // Retrofit leaves the body null for non-2xx responses, so a server error
                        // ends up here as "Data Not Found" rather than in onFailure.
                        if (null != response.body()) {
                            createDMResponse.postValue(response.body())
                        } else {
                            Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        Timber.e("createDM failed: ${e.message}")
                    }
                }

                // Reached on network or conversion errors. A toast is shown and a log line is
                // written.
                override fun onFailure(call: Call<CreateDMResponse?>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Toast.makeText(context, "Could not create delivery man", Toast.LENGTH_SHORT).show()
                    Timber.e("createDM: failed: ${t.message}")
                }
            })
    }

    /**
     * origin, destination and mode are passed through unchanged as request values, and the parsed
     * route is posted to directionResponseLD.
     */
    fun getDirections(context: Context, origin: String, destination: String, mode: String) {

        if (Utils.isConnectedToInternet(context).not()) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        directionsApi.getDirections(origin, destination, mode, "YOUR_MAPS_API_KEY").enqueue(object :
            Callback<DirectionsResponse> {
            override fun onResponse(
                call: Call<DirectionsResponse>,
                response: Response<DirectionsResponse>,
            ) {
                DialogManager.hideProgressDialog()
                try {
                    if (null != response.body()) {
                        directionResponseLD.postValue(response.body())
                    } else {
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.e("createDM failed: ${e.message}")
                }
            }

            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("createDM: failed: ${t.message}")
            }
        })
    }

    /**
     * Asks for outlets around the given coordinates in the current user's country; type is
     * forwarded as is.
     */
    fun fetchAroundNonVisitedOutlets(
        context : Context,
        geoLat: Double,
        geoLon: Double,
        type: Int
    ) {
        if (Utils.isConnectedToInternet(context).not()) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)


        ApiInterface.create()
            .aroundNonVisitedOutlet(
                user.countryId,
                geoLat,
                geoLon,
                type,
            ).enqueue(object :
                Callback<AroundNonVisitedOutletResponse> {
                override fun onResponse(call: Call<AroundNonVisitedOutletResponse>,
                                        response: Response<AroundNonVisitedOutletResponse>) {
                    DialogManager.hideProgressDialog()
                    // Unlike the other two requests, a missing body is dropped silently here, with
                    // no toast.
                    if (null != response.body()) {
                        aroundNonVisitedOutletResponseLD.postValue(response.body())
                    }
                }

                override fun onFailure(call: Call<AroundNonVisitedOutletResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    // The failure text goes to both the app logger and logcat; the logcat line is
                    // written only when a message exists.
                    Utils.log("failed: ${t.localizedMessage}")
                    t.localizedMessage?.let { Log.d("outletwise_note_data: ", it) }
                }
            })
    }


}
