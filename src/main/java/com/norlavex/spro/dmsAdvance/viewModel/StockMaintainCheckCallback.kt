/*
 * Applies a stock-maintain status change once the server replies with any body. It stores the
 * IntRef's value as the user's checkStock, saves isChecked through the view model, posts true on
 * isStockMaintainChecked and shows a toast. Only the presence of a body decides the outcome.
 */
package com.norlavex.spro.dmsAdvance.viewModel

import android.content.Context
import android.widget.Toast
import com.norlavex.spro.common.utility.DialogManager
import com.velsator.core.getUser
import com.velsator.dms.model.StockMaintainResponse
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The Ref.IntRef is read only when the reply arrives, so a value the caller sets after enqueuing
 * is the one stored.
 */
class StockMaintainCheckCallback(val isStockChecked: Ref.IntRef
                                 , val vm: DmsVM
                                 , val isChecked: Boolean, val context: Context)  : Callback<StockMaintainResponse> {
    override fun onResponse(
        call: Call<StockMaintainResponse>,
        response: Response<StockMaintainResponse>
    ) {
        DialogManager.hideProgressDialog()
        try {
            if (response.body() != null) {
                val bodyHead = response.body()
                getUser().checkStock = isStockChecked.element
                vm.saveCheckStock(isChecked)
                vm.isStockMaintainChecked.postValue(true)
                Toast.makeText(context, "Stock Maintain Status Updated", Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }catch (e:Exception){
            Timber.e(" failed: ${e.message}")
        }
    }

    /**
     * A transport failure leaves checkStock and the view model unchanged and shows no toast.
     */
    override fun onFailure(call: Call<StockMaintainResponse>, t: Throwable) {
        DialogManager.hideProgressDialog()
        Timber.e(": failed: ${t.message}")
    }
}
