/*
 * Collects the view model's route list state and hands each successful list to the fragment's
 * adapter. A failure shows its message in a long toast. Loading and empty states are ignored.
 */
package com.velsator.dms.view.counterSale

import android.widget.Toast
import com.velsator.core.domain.RequestState

internal suspend fun CounterSaleOutletFragment.observeRouteList() {
    viewModel.srRouteList.collect { response ->
        when (response) {
            is RequestState.Success -> {
                adapter.submitList(response.data)
            }

            is RequestState.Loading -> {}
            is RequestState.Failure -> {
                // If msg is null, toString yields the text null.
                Toast.makeText(activity, response.msg.toString(), Toast.LENGTH_LONG).show()
            }

            is RequestState.Empty -> {}
        }
    }
}
