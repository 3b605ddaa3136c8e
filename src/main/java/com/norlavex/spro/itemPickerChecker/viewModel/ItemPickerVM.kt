/*
 * Wraps three remote calls for trip-item picking: loading the picker's trip items into observable
 * LiveData, submitting picked line data for a trip, and assigning a trip to the picker. Each call
 * sends the current user's employee id, country id and user name from the User singleton. Each
 * call shows a progress dialog before enqueueing and hides it in whichever Retrofit callback runs.
 * init must run before fetchTripItemsForPicker, because that callback posts into a lateinit field.
 * Transport failures when fetching are only logged, so callers get no signal for them.
 */
package com.norlavex.spro.itemPickerChecker.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.itemPickerChecker.model.TripItemForPickerResponse
import com.norlavex.spro.outletManagementUAE.CommonResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ItemPickerVM : ViewModel() {
    /**
     * Receives each successful, non-null body from fetchTripItemsForPicker; unassigned until init
     * runs.
     */
    lateinit var tripItemsForPicker: MutableLiveData<TripItemForPickerResponse>
    /**
     * Set to an empty list by init; its read-only List type offers no add, so changing it means
     * assigning a new list.
     */
    lateinit var selectedList: MutableList<TripItemForPickerResponse.TripItemForPickerResponseItem>

    /**
     * Calling this again replaces both fields, so observers of the earlier LiveData stop receiving
     * posts.
     */
    fun init() {
        tripItemsForPicker = MutableLiveData()
        selectedList = ArrayList()
    }

    fun fetchTripItemsForPicker(context: Context, type: Int) {
        // With no connection the method returns without showing a dialog or notifying anyone.
        if (!Utils.isConnectedToInternet(context)) {
            return
        }
        DialogManager.showProgressDialog(context)
        val user = User.getInstance()
        val apiInterface = ApiInterface.create()
        apiInterface.getTripItemsForPicker(
            user.empId,
            user.countryId,
            user.userName,
            type
        )
          .enqueue(
            object :
                Callback<TripItemForPickerResponse> {
                override fun onFailure(call: Call<TripItemForPickerResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log(t.message)
                }

                override fun onResponse(
                    call: Call<TripItemForPickerResponse>,
                    response: Response<TripItemForPickerResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    if (response.isSuccessful && response.body() != null) {
                        // postValue hands the body to the main thread for observers; a failed HTTP
                        // status or empty body leaves the previous value in place.
                        tripItemsForPicker.postValue(response.body())
                    }
                }

            })
    }

    /**
     * tripNo and lineData are passed on unchanged after the user fields and type. Exactly one of
     * onSuccess or onFailed runs when the HTTP response succeeds with a body; a transport failure
     * invokes onFailed.
     */
    fun submitTripItemForPicker(
        context: Context,
        type: Int,
        lineData: String,
        tripNo: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            return
        }
        DialogManager.showProgressDialog(context)
        val user = User.getInstance()
        val apiInterface = ApiInterface.create()
        apiInterface.submitTripItemForPicker(
            user.empId,
            user.countryId,
            user.userName,
            type,
            tripNo,
            lineData
        )
            .enqueue(
                object :
                    Callback<CommonResponse> {
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log(t.message)
                        onFailed(t.message.toString())
                    }

                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        DialogManager.hideProgressDialog()
                        if (response.isSuccessful && response.body() != null) {
                            // Any success value other than 1, including a missing one, routes to
                            // onFailed. A null message reaches the callback as the text "null",
                            // because toString is called on a nullable value.
                            if (response.body()?.success == 1) {
                                onSuccess(response.body()?.message.toString())
                            } else {
                                onFailed(response.body()?.message.toString())
                            }
                        }
                    }

                })
    }

    /**
     * Same flow as submitTripItemForPicker without type or line data: being offline or an
     * unsuccessful HTTP response invokes neither callback; a transport failure invokes onFailed.
     */
    fun assignTripToPicker(
        context: Context,
        tripNo: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            return
        }
        DialogManager.showProgressDialog(context)
        val user = User.getInstance()
        val apiInterface = ApiInterface.create()
        apiInterface.assignTripToPicker(
            user.empId,
            user.countryId,
            user.userName,
            tripNo
        )
            .enqueue(
                object :
                    Callback<CommonResponse> {
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log(t.message)
                        onFailed(t.message.toString())
                    }

                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        DialogManager.hideProgressDialog()
                        if (response.isSuccessful && response.body() != null) {
                            if (response.body()?.success == 1) {
                                onSuccess(response.body()?.message.toString())
                            } else {
                                onFailed(response.body()?.message.toString())
                            }
                        }
                    }

                })
    }
}
