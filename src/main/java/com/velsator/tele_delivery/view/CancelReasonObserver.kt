/*
 * Collects cancel-reason states for as long as the calling coroutine runs. Loading shows the
 * progress dialog. Each success opens a dialog listing reason names, and an error shows a toast.
 * Tapping a reason passes the matching reason object to the callback and closes the dialog.
 */
package com.velsator.tele_delivery.view

import android.util.Log
import android.widget.ArrayAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.tele_delivery.R
import com.velsator.tele_delivery.model.OrderCancelReasonDto

internal suspend fun OrderProductsFragment.observeCancelReasons(
    onReasonSelected: (OrderCancelReasonDto.Data) -> Unit
) {
    // collect never finishes by itself, so every Success emission opens a new dialog until the
    // caller's coroutine is cancelled.
    viewModel.orderCancelReasons.collect { state ->
        when (state) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> progressDialog.show()
            is RequestState.Success -> {
                progressDialog.dismiss()
                val reasons = state.data.data
                // The names are mapped in the same order as reasons, so the tapped row index
                // points back to the matching reason object.
                val reasonNames = reasons.map { it.reasonName }
                Log.e("showCancelReasonDialog", "reasons: ${reasons.toJson()}")
                Log.e("showCancelReasonDialog", "reasonNames: ${reasonNames.toJson()}")

                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    reasonNames
                )
                // With an empty reason list, the dialog shows only the title and the cancel
                // button.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.select_a_cancel_reason))
                    .setAdapter(adapter) { dialog, which ->
                        val selectedReason = reasons[which]
                        // The callback runs before the dialog is dismissed, and cancelling via the
                        // negative button never calls it.
                        onReasonSelected(selectedReason)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(state.error)
            }
        }
    }
}
