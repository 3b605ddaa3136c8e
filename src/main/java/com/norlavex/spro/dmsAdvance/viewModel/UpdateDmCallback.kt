/*
 * Reports a DM update result to the user after hiding the progress dialog. A non-null body's
 * message is shown with the toast extension, and a missing body gives a fixed toast. Exceptions
 * and transport failures only reach the log.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import android.content.Context
import android.widget.Toast
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.outletManagementUAE.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UpdateDmCallback(val context : Context) : Callback<CommonResponse> {

    override fun onResponse(
        call: Call<CommonResponse>,
        response: Response<CommonResponse>
    ) {
        DialogManager.hideProgressDialog()
        try {
            if (response.body() != null) {
                val buss_unit = response.body()
                if (buss_unit != null) {
                    // The success flag is not checked, so success and failure messages are shown
                    // alike, and a null message shows nothing.
                    buss_unit.message?.let { toast(it) }
                }
            } else {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Timber.e("updateDM failed Exception: ${e.message}")
        }
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        Timber.e("updateDM: failed onFailure: ${t.message}")
    }
}
