/*
 * Loads the data for the SR setup screens from the API and saves an SR's choices back: base and SR
 * lists, districts, thanas, dealers, routes and SR details. Every fetch method takes the same
 * path: it replaces its own LiveData, stops with a toast when offline, shows the shared progress
 * dialog, queues an asynchronous Retrofit call and hides the dialog in either callback. Results
 * reach the UI only through postValue on the LiveData made by the latest call. A screen must
 * therefore call a fetch method before it reads or observes the matching property.
 */
package com.norlavex.spro.setup.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.setup.model.Dealer
import com.norlavex.spro.setup.model.District
import com.norlavex.spro.setup.model.Route
import com.norlavex.spro.setup.model.SetupSrDetailsRes
import com.norlavex.spro.setup.model.SrBaseResponse
import com.norlavex.spro.setup.model.StoreSrResponse
import com.norlavex.spro.setup.model.Thana

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class SetupViewModel : ViewModel() {

    val currentState = MutableLiveData<Int>()

    /**
     * Each holder is created inside its fetch method, so reading one before that method has run
     * throws UninitializedPropertyAccessException. An observer attached to an older instance gets
     * nothing from later calls and must re-observe.
     */
    lateinit var srBaseRes: MutableLiveData<SrBaseResponse>
    lateinit var districtRes: MutableLiveData<District>
    lateinit var thanaRes: MutableLiveData<Thana>
    lateinit var dealerRes: MutableLiveData<Dealer>
    lateinit var routeRes: MutableLiveData<Route>
    lateinit var srDetails: MutableLiveData<SetupSrDetailsRes>
    lateinit var storeSrRes: MutableLiveData<StoreSrResponse>
    /**
     * Singleton whose countryId and empId are sent with the dealer, route, SR detail and store
     * requests. They must be filled in before those calls.
     */
    private val user = User.getInstance()
    /**
     * Starts as an empty string, so an observer gets a value as soon as it attaches.
     */
    private val _searchQuery = MutableLiveData("")
    val searchQuery: LiveData<String> = _searchQuery

    fun setSearchQuery(query: String) {
        // Skips equal values so observers are not notified again. For example, setting "abc" twice
        // notifies them only once.
        if (_searchQuery.value != query) {
            _searchQuery.value = query
        }
    }

    fun fetchSrBaseList(context: Context?, empId: Int, countryId: Int) {
        // The new instance is made before the connectivity check. When offline, the caller still
        // gets a fresh LiveData, but it never emits.
        srBaseRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        // enqueue returns at once, and the result arrives later in one of the callbacks below. The
        // dialog stays up until then.
        ApiInterface.create().fetchSrAndBaseList(empId, countryId).enqueue(object :
            Callback<SrBaseResponse> {
            // Nothing is posted on failure, so srBaseRes stays empty and the error only goes to
            // the log.
            override fun onFailure(call: Call<SrBaseResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed " + t.message)
                Timber.e("asfjaljflasfafa:: #error: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<SrBaseResponse>, response: Response<SrBaseResponse>) {
                DialogManager.hideProgressDialog()
                // For a non-2xx response Retrofit gives a null body, and that null is posted too,
                // so observers must handle null.
                srBaseRes.postValue(response.body())
                // The safe calls log "null" when the body or a list is missing.
                Timber.e("asfjaljflasfafa:: #succ base: " + response.body()?.baseList?.size)
                Timber.e("asfjaljflasfafa:: #succ sr: " + response.body()?.srList?.size)
            }
        })
    }

    /**
     * Unlike the dealer and route calls, the country comes from the parameter here and not from
     * User.
     */
    fun fetchDistrict(context: Context?, countryId: Int) {
        districtRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchDistrict(countryId).enqueue(object :
            Callback<District> {
            override fun onFailure(call: Call<District>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("asfjaljflasfafa:: #error: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<District>, response: Response<District>) {
                DialogManager.hideProgressDialog()
                districtRes.postValue(response.body())
                // District is read as a collection here, and its element count is logged.
                Timber.e("asfjaljflasfafa:: #succ dist: " + response.body()?.size)
            }
        })
    }

    /**
     * The district is passed as a String code, while the country is an Int.
     */
    fun fetchThana(context: Context?, countId: Int, distCode: String) {
        thanaRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        ApiInterface.create().fetchThana(countId, distCode).enqueue(object :
            Callback<Thana> {
            override fun onFailure(call: Call<Thana>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("asfjaljflasfafa:: #error: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Thana>, response: Response<Thana>) {
                DialogManager.hideProgressDialog()
                thanaRes.postValue(response.body())
                Timber.e("asfjaljflasfafa:: #succ thana: " + response.body()?.thanaList?.size)
            }
        })
    }

    fun fetchDealer(context: Context?, baseId: Int) {
        dealerRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        // Country and employee come from the User singleton, and only the base is chosen by the
        // caller.
        ApiInterface.create().fetchDealer(user.countryId, user.empId, baseId).enqueue(object :
            Callback<Dealer> {
            override fun onFailure(call: Call<Dealer>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("asfjaljflasfafa:: #error: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Dealer>, response: Response<Dealer>) {
                DialogManager.hideProgressDialog()
                dealerRes.postValue(response.body())
                Timber.e("asfjaljflasfafa:: #succ dealer: " + response.body()?.dealarList?.size)
            }
        })
    }

    fun fetchRoute(context: Context?, baseId: Int, srId: Int) {
        routeRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        // Routes are narrowed by both base and SR, so both ids must be known before this call.
        ApiInterface.create().fetchRoute(user.countryId, user.empId, baseId, srId).enqueue(object :
            Callback<Route> {
            override fun onFailure(call: Call<Route>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("asfjaljflasfafa:: #error: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Route>, response: Response<Route>) {
                DialogManager.hideProgressDialog()
                routeRes.postValue(response.body())
                Timber.e("asfjaljflasfafa:: #succ dealer: " + response.body()?.routeList?.size)
            }
        })
    }

    fun fetchSetupSrDetails(context: Context?, srId: Int) {
        srDetails = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        // The full body is converted with toJson for the log.
        ApiInterface.create().fetchSetupSrDetails(user.countryId, user.empId, srId).enqueue(object :
            Callback<SetupSrDetailsRes> {
            override fun onFailure(call: Call<SetupSrDetailsRes>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Timber.e("asfjaljflasfafa:: #error: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<SetupSrDetailsRes>, response: Response<SetupSrDetailsRes>) {
                DialogManager.hideProgressDialog()
                srDetails.postValue(response.body())
                Timber.e("asfjaljflasfafa:: #succ sr details: " + response.body()?.toJson())
            }
        })
    }

    /**
     * The three selection lists are passed untyped straight to the API. thanaList and dealerList
     * may be null, but routeList may not.
     */
    fun storeSrDetails(context: Context?, thanaList: Any?, dealerList: Any?, routeList: Any, sr_id: Int) {
        storeSrRes = MutableLiveData()
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        ApiInterface.create().storeSrDetails(user.countryId, user.empId, thanaList, dealerList, routeList, sr_id).enqueue(object :
            Callback<StoreSrResponse> {
            override fun onFailure(call: Call<StoreSrResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Failed to save SR details")
                storeSrRes.postValue(null)
                Timber.e("asfjaljflasfafa:: #error: " + t.localizedMessage)
            }

            override fun onResponse(call: Call<StoreSrResponse>, response: Response<StoreSrResponse>) {
                DialogManager.hideProgressDialog()
                // A null body from a non-2xx reply is posted as null, and observers cannot tell it
                // apart from an empty success.
                storeSrRes.postValue(response.body())
                Timber.e("asfjaljflasfafssa:: #succ sr details: " + response.body()?.toJson())
            }
        })
    }
}
