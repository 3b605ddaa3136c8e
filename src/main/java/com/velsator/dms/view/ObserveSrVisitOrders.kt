/*
 * Drives the screen from the SR visit order request state: the progress dialog spans loading,
 * errors are toasted, and success fills the list and the summary.
 */
package com.velsator.dms.view

import androidx.core.view.isVisible
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

suspend fun DmsLiteHomeFragment.observeSrVisitOrders() {
    viewModel.srVisitOrders.collect { state ->
        when (state) {
            RequestState.Loading -> {
                progressDialog.show()
            }

            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(state.error)
            }

            RequestState.Idle -> {

            }

            is RequestState.Success -> {
                progressDialog.dismiss()
                val data = state.data
                adapter.submitList(data.shops)
                updateSummaryViews(data.summary)
                // An empty shop list hides the recycler view, but the summary views are still
                // updated.
                binding.rvSrVisitOrders.isVisible = data.shops.isNotEmpty()
            }
        }

    }
}
