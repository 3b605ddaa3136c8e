/*
 * Saves the given asset lines as JSON through the view model and leaves the screen on success, or
 * shows an error toast on failure.
 */
package com.velsator.work_note.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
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
            // repeatOnLifecycle reruns the block each time the view lifecycle reaches STARTED and
            // suspends until that lifecycle is destroyed.
            viewLifecycleOwner
                .repeatOnLifecycle(Lifecycle.State.STARTED) {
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
