/*
 * Uploads a leave's supporting document to HRIS (Leave/LeaveUploadDoc) and publishes the reply,
 * whose docName the leave request then carries. Offline, it only shows a toast.
 */
package com.norlavex.spro.attendance.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.attendance.model.LeaveRequestResponse
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the result of a leave document upload for observers; each call to uploadLeaveFile posts at
 * most one value, and only when the server returns a body.
 */
class LeaveViewModel : ViewModel() {

    /**
     * Only non-null reply bodies reach this LiveData. postValue works from any thread, and
     * observers receive the value on the main thread.
     */
    val uploadFileResponse = MutableLiveData<LeaveRequestResponse>()

    fun uploadLeaveFile(context: Context, file: MultipartBody.Part, staffId: RequestBody, apiKey: RequestBody) {
        // The connectivity check comes before the progress dialog, so an offline call returns
        // without opening a dialog that nothing would close.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        // The parts are passed in the order apiKey, file, staffId to the HRIS upload call, which
        // runs asynchronously.
        ApiInterface.createHRIS().uploadLeaveFile(apiKey, file, staffId)
            .enqueue(object : Callback<LeaveRequestResponse> {
                override fun onResponse(call: Call<LeaveRequestResponse>, response: Response<LeaveRequestResponse>) {
                    // The dialog is hidden in both callbacks, so it closes whatever the outcome.
                    DialogManager.hideProgressDialog()
                    val body = response.body()
                    // A non-2xx reply has a null body, so an HTTP 500, for example, shows "Upload
                    // failed: 500" and posts nothing.
                    if (body != null) uploadFileResponse.postValue(body)
                    else Utils.showToast(context, "Upload failed: ${response.code()}")
                }

                override fun onFailure(call: Call<LeaveRequestResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, "Upload failed: ${t.message}")
                }
            })
    }
}
