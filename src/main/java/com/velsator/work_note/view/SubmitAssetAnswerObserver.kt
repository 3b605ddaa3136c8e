/*
 * Reacts to each state of the asset-answer submission. A progress dialog shows while loading and
 * is dismissed on either outcome. Success shows the returned message and leaves the screen; an
 * error only shows a toast.
 */
package com.velsator.work_note.view

import androidx.navigation.fragment.findNavController
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess

/**
 * Suspends for as long as it collects, so it must be launched from a coroutine.
 */
internal suspend fun AssetTrackingFragment.observeSubmitAssetAnswer() {
    viewModel.submitAssetAnswer.collect {
        when (it) {
            is RequestState.Idle -> {}
            is RequestState.Loading -> {
                progressDialog.show()
            }

            is RequestState.Success -> {
                progressDialog.dismiss()
                toastySuccess(it.data.message)
                // Asset data is cleared before navigating up, so it does not carry over.
                viewModel.clearAssetData()
                findNavController().navigateUp()
            }

            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(it.error)
            }
        }
    }
}
