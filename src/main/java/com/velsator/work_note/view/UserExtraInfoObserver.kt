/*
 * Collects the user's extra info state from the view model and toggles the progress dialog. A
 * successful result is cached on the view model and an error is shown as a toast.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError

internal class UserExtraInfoObserver(
    private val fragment: AssetTrackingFragment
) {
    suspend fun observe() {
        with(fragment) {
            viewModel.userExtraInfo.collect { state ->
                when (state) {
                    is RequestState.Idle -> {}

                    is RequestState.Loading -> progressDialog.show()
                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        // The whole success payload is cached here, not a nested field as in the
                        // asset info handler.
                        viewModel.cacheduserExtraInfo = state.data
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(state.error)
                    }
                }
            }
        }
    }

}
