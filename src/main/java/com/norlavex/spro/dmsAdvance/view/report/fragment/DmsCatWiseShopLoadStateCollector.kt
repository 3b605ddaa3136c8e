/*
 * Collects paging load states and ties the shared DialogManager progress dialog to the refresh
 * load of DmsCatWiseShopFragment's list. Each emission shows or hides the dialog, so it always
 * reflects the most recent refresh state.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import android.util.Log
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.norlavex.spro.common.utility.DialogManager
import kotlinx.coroutines.flow.FlowCollector

// Shows the progress dialog while the paging source refreshes and hides it otherwise.
internal class DmsCatWiseShopLoadStateCollector(
    private val fragment: DmsCatWiseShopFragment,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Only the refresh state drives the dialog, so append and prepend loads never show it.
        // NotLoading falls to the else branch, which closes the dialog once the page has arrived.
        when (value.refresh) {
            is LoadState.Loading -> {
                DialogManager.showProgressDialog(fragment.context)
                Log.d("observeLoadState", "Loading..: ")
                fragment.binding
            }

            is LoadState.Error -> {
                DialogManager.hideProgressDialog()
                Log.d("observeLoadState", "error..: ")
            }

            else -> {
                DialogManager.hideProgressDialog()
                Log.d("observeLoadState", "error..: ")
                fragment.binding
            }
        }
    }
}
