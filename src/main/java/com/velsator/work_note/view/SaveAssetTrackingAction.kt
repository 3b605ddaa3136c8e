/*
 * Saves the given asset lines as JSON through the view model and leaves the screen on success, or
 * shows an error toast on failure.
 */
package com.velsator.work_note.view

import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController

import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.work_note.R
import com.velsator.work_note.model.AssetLine

internal class SaveAssetTrackingAction(
    private val fragment: AssetTrackingFragment,
    private val assetLine: List<AssetLine>
) {
    suspend operator fun invoke() {
        with(fragment) {
            // whenStarted runs the block once, suspending it while the view lifecycle is below
            // STARTED and cancelling it when that lifecycle is destroyed.
            viewLifecycleOwner
                .whenStarted {
                    // The Boolean result of the save decides between popping back and warning.
                    if (
                        viewModel.saveAssetTrackingData(
                            assetLine.toJson()
                        )
                    ) {
                        findNavController().popBackStack()
                    } else {
                        toastyError(
                            getString(R.string.something_went_wrong)
                        )
                    }
                }
        }
    }
}
