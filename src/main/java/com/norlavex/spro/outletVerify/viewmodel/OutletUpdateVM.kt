/*
 * Runs a set of Retrofit calls and hands each result to the screen through its own LiveData field.
 * Every method follows the same path: it assigns a fresh LiveData, returns with a toast if there
 * is no connection, shows the progress dialog, enqueues the call, and in the callback hides the
 * dialog and posts the response body. Each LiveData is lateinit and created only inside its
 * method, so the method must run before its field is observed, and the new instance must be
 * observed after every call. Failures are only logged and post nothing. The shop category call
 * also fills two parallel lists of names and codes.
 */
package com.norlavex.spro.outletVerify.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.AroundOutletResponse
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.outletVerify.models.AroundOutlet
import com.norlavex.spro.outletVerify.models.ResendOtpResponse
import com.norlavex.spro.outletVerify.models.SubmitDataResponse
import com.norlavex.spro.outletVerify.models.SubmitOtpResponse
import com.norlavex.spro.outletVerify.models.VerifiedOutletResponse
import com.norlavex.spro.spaceManagement.model.ShopCategory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class OutletUpdateVM : ViewModel() {

    /**
     * Holds the countryId and empId used by calls that take no such arguments from the caller.
     */
    private val user: User = User.getInstance()
    /**
     * Parallel to categoryIds: index i in both lists comes from the same ShopCategory. For
     * example, a response of [A with code 5, B with code 9] gives names [A, B] and ids [5, 9].
     */
    val categoryNames: MutableList<String> = arrayListOf()
    val categoryIds: MutableList<Int> = arrayListOf()

    /**
     * Reading any of these lateinit fields before its fetch method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outletList: MutableLiveData<AroundOutletResponse>
    lateinit var outletListByThana: MutableLiveData<AroundOutlet>
    lateinit var shopCategoryList: MutableLiveData<List<ShopCategory>>
    lateinit var submitDataResponse: MutableLiveData<SubmitDataResponse>
    lateinit var resendOtpResponse: MutableLiveData<ResendOtpResponse>
    lateinit var verifiedOutlets: MutableLiveData<VerifiedOutletResponse>
    lateinit var submitOtpResponse: MutableLiveData<SubmitOtpResponse>

    fun fetchAroundOutlets(context: Context?, countryId:Int,
                           latitude:Double,longitude:Double) {
        // The new instance is assigned before the connectivity check, so the field is initialized
        // even when offline, though it then never gets a value. Observers still attached to an
        // earlier instance miss every later result.
        outletList = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        // The dialog is shown only after the connectivity check passes, which is why both
        // callbacks hide it and the early return does not.
        DialogManager.showProgressDialog(context)

        ApiInterface
            .create()
            .fetchAroundOutlets(countryId,latitude,longitude)
            .enqueue(object : Callback<AroundOutletResponse> {

                override fun onResponse(call: Call<AroundOutletResponse>, response: Response<AroundOutletResponse>) {
                    DialogManager.hideProgressDialog()
                    // Retrofit gives a null body for non-2xx responses, so observers can receive
                    // null here. postValue delivers the value on the main thread whatever thread
                    // calls it.
                    outletList.postValue(response.body())
                }

                override fun onFailure(call: Call<AroundOutletResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    // Nothing is posted on failure, so observers of outletList never fire for this
                    // request.
                    Utils.log("failed " + t.message)
                }
            })
    }

    fun fetchAroundOutletsByThana(context: Context?, countryId:Int,thana:Int,
                                  latitude:Double,longitude:Double) {
        // Has its own LiveData so results from this call never mix with those from
        // fetchAroundOutlets.
        outletListByThana = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        ApiInterface
            .create()
            .fetchAroundOutlets1KM(countryId,thana,latitude,longitude)
            .enqueue(object : Callback<AroundOutlet> {

                override fun onResponse(call: Call<AroundOutlet>, response: Response<AroundOutlet>) {
                    DialogManager.hideProgressDialog()
                    outletListByThana.postValue(response.body())
                    // The safe calls make a null body or null list log "null" instead of throwing.
                    Timber.e("thanaoutletby1km:: "+"#outlet by around thana size: "+ response.body()?.outletList?.size)
                }

                override fun onFailure(call: Call<AroundOutlet>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Timber.e("thanaoutletby1km:: "+"#error: message# "+ t.message)
                    Timber.e("thanaoutletby1km:: "+"#error: localizedMessage# "+ t.localizedMessage)
                }
            })
    }

    fun fetchShopCategories(context: Context?) {
        // Same pattern as the outlet fetches, with the country taken from the user singleton.
        shopCategoryList = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        ApiInterface
            .create()
            .fetchShopCategory(user.countryId)
            .enqueue(object : Callback<List<ShopCategory>> {

                override fun onResponse(call: Call<List<ShopCategory>>, response: Response<List<ShopCategory>>) {
                    DialogManager.hideProgressDialog()

                    // A null body skips both the list refill and the post, so the earlier category
                    // lists stay as they were and observers get nothing.
                    if(response.body()!=null) {
                        // Both lists are cleared together so repeated fetches neither duplicate
                        // entries nor let the two lists drift out of step.
                        categoryNames.clear()
                        categoryIds.clear()
                        for (i in 0 until response.body()!!.size) {
                            categoryNames.add(response.body()!![i].categoryName)
                            categoryIds.add(response.body()!![i].categoryCode)
                        }
                        // Posted only after both lists are filled, so an observer that reads
                        // categoryNames or categoryIds on delivery sees them complete.
                        shopCategoryList.postValue(response.body())
                    }

                    Log.d("space_programs size::", response.body()?.size.toString())
                }

                override fun onFailure(call: Call<List<ShopCategory>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

    fun submitFormData(context: Context?, params: Map<String, Any>) {
        // The params map is passed to the API unchanged; its keys and values are whatever the
        // caller built.
        submitDataResponse = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        ApiInterface
            .create()
            .submitOutletUpdateFormData(params)
            .enqueue(object : Callback<SubmitDataResponse> {

                override fun onResponse(call: Call<SubmitDataResponse>,
                                        response: Response<SubmitDataResponse>) {
                    DialogManager.hideProgressDialog()
                    submitDataResponse.postValue(response.body())
                }

                override fun onFailure(call: Call<SubmitDataResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

    // Resend Otp api
    fun sendVerificationCode(context: Context?, line_id:Int) {
        // Sends the line id with the user's country to the OTP send endpoint, and posts the reply
        // to resendOtpResponse.
        resendOtpResponse = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        ApiInterface
            .create()
            .sendOtpOutletUpdate(user.countryId,line_id)
            .enqueue(object : Callback<ResendOtpResponse> {

                override fun onResponse(call: Call<ResendOtpResponse>, response: Response<ResendOtpResponse>) {
                    DialogManager.hideProgressDialog()
                    resendOtpResponse.postValue(response.body())
                    // With a null body the safe call logs "null" instead of serialising.
                    Timber.e("OutletUpdateVMDATA:: "+"VM send code#, "+ response.body()?.toJson())
                }

                override fun onFailure(call: Call<ResendOtpResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

    // Submit Otp
    fun submitOtpForOutletUpdate(context: Context?, line_id:Int, otp: String) {
        // The otp string is forwarded as given, so an empty or malformed code is left for the
        // server to reject.
        submitOtpResponse = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        ApiInterface
            .create()
            .submitOtpForOutletUpdate(user.countryId,line_id, otp)
            .enqueue(object : Callback<SubmitOtpResponse> {

                override fun onResponse(call: Call<SubmitOtpResponse>, response: Response<SubmitOtpResponse>) {
                    DialogManager.hideProgressDialog()
                    // A null body reaches observers as null, so the screen must handle that case
                    // before reading the message.
                    submitOtpResponse.postValue(response.body())
                    Timber.e("OutletUpdateVMDATA:: "+"VM submit otp res msg#, "+ response.body()?.message)
                }

                override fun onFailure(call: Call<SubmitOtpResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed " + t.message)
                }
            })
    }

    // get verified Outlets
    fun getVerifiedOutlets(context: Context?) {
        // Identifies the request by the stored employee id and country; the caller supplies only
        // the context.
        verifiedOutlets = MutableLiveData()

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        ApiInterface
            .create()
            .getVerifiedOutlets(user.empId,user.countryId)
            .enqueue(object : Callback<VerifiedOutletResponse> {

                override fun onResponse(call: Call<VerifiedOutletResponse>,
                                        response: Response<VerifiedOutletResponse>) {
                    DialogManager.hideProgressDialog()
                    verifiedOutlets.postValue(response.body())
                    Timber.e("OutletUpdateVMDATA:: "+"Verified#, "+ response.body()?.toJson())
                }

                override fun onFailure(call: Call<VerifiedOutletResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    // Only the failure is logged; verifiedOutlets stays empty, so the screen gets
                    // no signal that the call failed.
                    Timber.e("OutletUpdateVMDATA:: "+"error#, "+ t.localizedMessage)
                }
            })
    }

}
