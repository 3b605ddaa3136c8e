/*
 * Loads the note dashboard for the current user's employee and country ids through an asynchronous
 * Retrofit call and posts the reply body to noteDash, with a progress dialog shown while the call
 * runs.
 */
package com.norlavex.spro.worknote.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.worknote.model.NoteDashResponse
import com.velsator.core.utils.loge
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoteViewModel : ViewModel() {
    var state = 0
    lateinit var noteDash: MutableLiveData<NoteDashResponse>
    fun init() {
        noteDash = MutableLiveData()
    }

    fun fetchNoteDashBoardData(context: Context?) {
        // Each call replaces the LiveData created by init with a new one, so observers must attach
        // to noteDash after this method returns or they will never see the result.
        noteDash = MutableLiveData()
        // When offline it returns silently, with no request and no message.
        if (!Utils.isConnectedToInternet(context)) return
        DialogManager.showProgressDialog(context)
        loge(User.getInstance().empId, "user empId ")
        loge(User.getInstance().countryId, "user countryId ")
        ApiInterface.create().fetchNoteDashBoardData(
            User.getInstance().empId, User.getInstance().countryId
        ).enqueue(object : Callback<NoteDashResponse> {
            override fun onResponse(call: Call<NoteDashResponse>, response: Response<NoteDashResponse>) {
                DialogManager.hideProgressDialog()
                // Retrofit gives a null body for a non-2xx reply, so observers can receive null
                // here.
                noteDash.postValue(response.body())
            }

            override fun onFailure(call: Call<NoteDashResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.localizedMessage)
                t.localizedMessage?.let { Log.d("outletwise_note_data: ", it) }
            }
        })
    }

}
