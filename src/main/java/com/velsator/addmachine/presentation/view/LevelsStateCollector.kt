/*
 * Drives the fragment from each levels request state: the progress dialog follows Loading, a
 * successful response is cached on the view model and fills the level spinner, and failures appear
 * as toasts.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.addmachine.domain.response_model.LevelResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.flow.FlowCollector

internal class LevelsStateCollector(
    private val fragment: AddMachineHomeFragment
) : FlowCollector<RequestState<LevelResponse>> {

    /**
     * Idle leaves the dialog untouched; once Loading has shown it, only Success or Error dismiss
     * it.
     */
    override suspend fun emit(value: RequestState<LevelResponse>) {
        when (value) {
            is RequestState.Idle -> Unit
            is RequestState.Loading -> fragment.progressDialog.show()
            is RequestState.Success -> {
                fragment.progressDialog.dismiss()
                // The spinner is built from the stored list, so cachedLevels always holds the
                // levels shown.
                fragment.viewModel.cachedLevels = value.data.data.levels
                fragment.setUpLevelSpinner(fragment.viewModel.cachedLevels)
            }
            is RequestState.Error -> {
                fragment.progressDialog.dismiss()
                fragment.toastyError(value.error)
            }
        }
    }
}
