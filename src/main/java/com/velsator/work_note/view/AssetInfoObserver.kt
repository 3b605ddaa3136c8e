/*
 * Collects the view model's asset info state and drives the progress dialog, adapter and screen
 * state from each emission. A success stores the data, rebuilds the question list when assets are
 * present and otherwise marks data availability. Loading and error states show or dismiss the
 * dialog in the usual way.
 */
package com.velsator.work_note.view

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.isNull
import com.velsator.core.utils.toastyError
import com.velsator.work_note.model.toAssetList

internal class AssetInfoObserver(
    private val fragment: AssetTrackingFragment
) {
    suspend fun observe() {
        with(fragment) {
            // Emissions are handled in order, and Idle does nothing.
            viewModel.assetInfo.collect { state ->
                when (state) {
                    is RequestState.Idle -> {}

                    is RequestState.Loading -> progressDialog.show()
                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        viewModel.assetData = state.data.data
                        // Old questions are cleared first, so a result without assets leaves an
                        // empty list rather than the previous result's rows.
                        adapter?.clearQuestions()
                        if (state.data.data.assets.isNotNull())
                            updateAdapter(
                                state.data.toAssetList(
                                    viewModel = viewModel
                                )
                            )
                        if (state.data.data.assets.isNull())
                            viewModel.updateDataAvailable()

                        // When data is null the second argument falls back to 0 instead of reading
                        // createEnable.
                        updateUI(
                            state.data.data.isNotNull(),
                            if (state.data.data.isNotNull())
                                state.data.data.createEnable
                            else 0
                        )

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
