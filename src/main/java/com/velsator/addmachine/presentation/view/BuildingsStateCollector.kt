/*
 * Turns each state of the buildings request into UI work on the fragment: it toggles the progress
 * dialog, caches the returned buildings on the view model and fills the building spinner, or shows
 * an error toast.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.addmachine.domain.response_model.BuildingResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.FlowCollector

internal class BuildingsStateCollector(
    private val fragment: AddMachineHomeFragment
) : FlowCollector<RequestState<BuildingResponse>> {

    /**
     * Idle changes nothing, and Loading shows the dialog; only Success or Error dismiss it
     * afterwards.
     */
    override suspend fun emit(value: RequestState<BuildingResponse>) {
        when (value) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // The spinner is filled from the cached list, so later reads of cachedBuildings
                // match what is shown.
                fragment.viewModel.cachedBuildings = value.data.data.buildings
                fragment.setUpBuildingSpinner(fragment.viewModel.cachedBuildings)
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
