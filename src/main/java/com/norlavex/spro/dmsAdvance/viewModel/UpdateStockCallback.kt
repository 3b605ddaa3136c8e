/*
 * Routes a stock-update reply to an UpdateStockCallBack after hiding the progress dialog:
 * onUpdateSuccess when success is 1 and onUpdateFailed for any other value. A null body only shows
 * a toast, and exceptions or transport failures are only logged, so in those cases the listener
 * hears nothing.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import android.content.Context
import android.widget.Toast
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.dmsAdvance.callBack.UpdateStockCallBack
import com.norlavex.spro.outletManagementUAE.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UpdateStockCallback(val updateStockCallBack: UpdateStockCallBack, val context: Context) : Callback<CommonResponse> {
    override fun onResponse(
        call: Call<CommonResponse>,
        response: Response<CommonResponse>
    ) {
        DialogManager.hideProgressDialog()
        try {
            if (response.body() != null) {
                val bodyHead = response.body()
                if (bodyHead != null && bodyHead.success == 1) {
                    updateStockCallBack.onUpdateSuccess(bodyHead.message)
                } else {
                    // A null message becomes the text "null" through toString().
                    updateStockCallBack.onUpdateFailed(bodyHead?.message.toString())
                }
            } else {
                Toast.makeText(context, "Something went wrong!!", Toast.LENGTH_SHORT).show()
            }
        }catch (e:Exception){
            // This also covers exceptions thrown from the listener's own methods, and none of them
            // are passed on.
            Timber.e("updateStockResponse failed: ${e.message}")
        }
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        Timber.e("updateStockResponse failed: ${t.message}")
    }

}
