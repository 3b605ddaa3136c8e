/*
 * Handles each state of the sections request: it shows or hides the progress dialog, stores the
 * sections on the view model and fills the section spinner, or reports the error as a toast.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.addmachine.domain.response_model.SectionResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.FlowCollector

internal class SectionsStateCollector(
    private val fragment: AddMachineHomeFragment
) : FlowCollector<RequestState<SectionResponse>> {

    /**
     * Every Loading shows the dialog, and it stays up until a later Success or Error dismisses it;
     * Idle is ignored.
     */
    override suspend fun emit(value: RequestState<SectionResponse>) {
        when (value) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // The cache is written before the spinner is set up, and the spinner reads it back
                // from the view model.
                fragment.viewModel.cachedSections = value.data.data.sections
                fragment.setUpSectionSpinner(fragment.viewModel.cachedSections)
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
