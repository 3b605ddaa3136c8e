/*
 * Switches the fragment to a newly chosen outlet, then reloads that outlet's images and data.
 */
package com.velsator.work_note.view

import com.velsator.core.model.Outlet

internal class OutletSelectedAction(
    private val fragment: AssetTrackingFragment,
    private val outlet: Outlet
) {
    operator fun invoke() {
        with(fragment) {
            viewModel.selectedOutlet = outlet
            // Stored answers are cleared so none carry over from the previous outlet.
            viewModel.answerMap.clear()
            viewModel.getAssetBeforeAfterImage(outlet.outletId.toString())
            fetchData(outlet.outletId)
        }
    }
}
