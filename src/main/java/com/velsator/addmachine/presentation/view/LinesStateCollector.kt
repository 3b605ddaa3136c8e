/*
 * Maps each lines request state onto the fragment: it shows the progress dialog while loading, and
 * on success stores the lines on the view model and fills the line spinner, or toasts the error.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.addmachine.domain.response_model.LineResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.FlowCollector

internal class LinesStateCollector(
    private val fragment: AddMachineHomeFragment
) : FlowCollector<RequestState<LineResponse>> {

    /**
     * Idle is ignored, and the dialog shown on Loading is closed only by a following Success or
     * Error.
     */
    override suspend fun emit(value: RequestState<LineResponse>) {
        when (value) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // The line spinner reads the stored list back, so the cache and what is shown stay
                // the same.
                fragment.viewModel.cachedLines = value.data.data.lines
                fragment.setUpLineSpinner(fragment.viewModel.cachedLines)
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
