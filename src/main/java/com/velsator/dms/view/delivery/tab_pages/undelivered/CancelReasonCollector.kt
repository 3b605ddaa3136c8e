/*
 * Reacts to each state of the cancel-reason request. Loading shows the fragment's progress dialog,
 * and an error hides it and shows a toast. Success hides it and lists the reason names in a
 * Material dialog. Picking an entry passes the matching reason object to onReasonSelected and
 * closes the dialog, while Cancel only closes it. requireContext throws if the fragment is
 * detached when a Success arrives.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.util.Log
import android.widget.ArrayAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.dms.R
import com.velsator.dms.model.OrderCancelReasonDto
import kotlinx.coroutines.flow.FlowCollector

internal class CancelReasonCollector(
    private val fragment: UndeliveredProductsDmsDialogFragment,
    private val onReasonSelected: (OrderCancelReasonDto.Data) -> Unit

) : FlowCollector<RequestState<OrderCancelReasonDto>> {


    override suspend fun emit(value: RequestState<OrderCancelReasonDto>) {
        when (value) {
            is RequestState.Error -> {
                // Loading shows the progress dialog, so both Error and Success dismiss it.
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }

            is RequestState.Idle -> {}
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                val reasons = value.data.data
                // The names keep the order of reasons, so the tapped position indexes straight
                // back into the same list. For example, tapping row 2 yields reasons[2].
                val reasonNames = reasons.map { it.reasonName }
                Log.e("showCancelReasonDialog", "reasons: ${reasons.toJson()}")
                Log.e("showCancelReasonDialog", "reasonNames: ${reasonNames.toJson()}")
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_list_item_1,
                    reasonNames
                )
                // Each Success builds and shows a new dialog, so repeated successes stack dialogs.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.select_cancel_reason)
                    .setAdapter(adapter) { dialog, which ->
                        onReasonSelected(reasons[which])
                        // The callback runs before the dialog is closed.
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

}
