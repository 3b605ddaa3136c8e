/*
 * Fetches the sub-note types for a note type id in the user's country and posts them to subNotes.
 * init must create subNotes before the reply arrives, or the post throws.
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
import com.norlavex.spro.worknote.model.SubNoteTypes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubNoteVM : ViewModel() {
    lateinit var subNotes: MutableLiveData<List<SubNoteTypes.SubNote>>
    fun init() {
        subNotes = MutableLiveData()
    }


    fun fetchSubNoteTypes(context: Context?, ntypeId: Int) {
        // When offline it shows a toast and makes no request.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        ApiInterface.create().getSubNoteTypes(
            User.getInstance().countryId, ntypeId
        ).enqueue(object : Callback<SubNoteTypes> {
            override fun onResponse(call: Call<SubNoteTypes>, response: Response<SubNoteTypes>) {
                DialogManager.hideProgressDialog()
                // A null body or list posts null, so observers see null rather than an empty list.
                subNotes.postValue(response.body()?.subNotes)
            }

            // On failure subNotes gets no value, so observers stay unchanged; the dialog is hidden
            // and the error only logged.
            override fun onFailure(call: Call<SubNoteTypes>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
                Log.d("subnotes_err: ", t.message.toString())
            }
        })
    }

}
