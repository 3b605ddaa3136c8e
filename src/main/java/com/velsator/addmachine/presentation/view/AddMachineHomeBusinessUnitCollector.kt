/*
 * Turns each business-unit request state into progress-dialog, cache and spinner updates on the
 * fragment. Loading shows the fragment's progress dialog, and both Success and Error dismiss it,
 * so each Loading is expected to be followed by one of them. On Success the response is first
 * written to the view model's caches, and the spinners are then built from those cached lists
 * rather than from the response.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.addmachine.domain.response_model.BusinessUnitResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects responses from the business unit API and updates the UI accordingly.
 *
 * Handles Idle, Loading, Success (populates Spinners), and Error states.
 * On success, it caches business units and locations and populates the Spinners.
 */
internal class AddMachineHomeBusinessUnitCollector(
    private val fragment: AddMachineHomeFragment
) : FlowCollector<RequestState<BusinessUnitResponse>> {

    override suspend fun emit(value: RequestState<BusinessUnitResponse>) {
        when (value) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {
                fragment.progressDialog.show()
            }

            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // Both lists come from the nested data payload of the response and replace
                // whatever was cached before.
                fragment.viewModel.cachedBusinessUnits = value.data.data.businessUnit
                fragment.viewModel.cachedLocations = value.data.data.locations
                fragment.setUpBusinessUnitSpinner(fragment.viewModel.cachedBusinessUnits)
                fragment.setUpLocationSpinner(fragment.viewModel.cachedLocations)
            }

            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                // The error carried by the state is shown through the core toastyError helper, and
                // the caches and spinners are left as they were.
                fragment.toastyError(value.error)
            }
        }
    }
    
}
