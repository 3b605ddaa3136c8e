/*
 * Ends a visit with a checkout reason, branching on whether the reason skips the mandatory
 * process. The fixed-reason and completed-process paths both save the reason and leave for the
 * outlet list. Otherwise the screen stays open with its photo state reset.
 */
package com.velsator.order.presentation.view

import com.velsator.core.utils.toastySuccess

/**
 * Performs the selected checkout reason flow.
 * If the selected reason is C04-Shop Close or C05-Owner Not Available, the checkout
 * reason is saved, the uploadable data is processed as mandatory and the function
 * navigates to the outlet list fragment. Otherwise, if the mandatory process is done,
 * the checkout reason is saved and the function navigates to the outlet list fragment;
 * if it is not done, the selected photos are cleared.
 *
 * @param selectedReason The selected checkout reason.
 * @param selectedReasonId The id of the selected checkout reason.
 * @param extraNote Any additional note related to the checkout.
 */
internal suspend fun OrderOutletDetailsFragment.performCheckoutFlow(
    selectedReason: String,
    selectedReasonId: String,
    extraNote: String
) {
    // Exact, case-sensitive string match: a reason like "C04-shop close" falls through to the
    // mandatory-process check.
    if (listOf<String>(
            "C04-Shop Close",
            "C05-Owner Not Available"
        ).contains(selectedReason)
    ) {
        // The save result only decides the toast; a failed save still goes on to upload and
        // navigate.
        if (viewModel.saveCheckOutReason(
                selectedReasonId,
                selectedReason,
                extraNote
            )
        ) {
            toastySuccess("Checkout reason saved successfully.")
        }
        // Runs before navigation, so uploadable processing starts while this fragment is still
        // attached.
        procedToUploadable(true)
        navigateToOutletListFragment()
    } else if (isMandatoryProcessDone()) {
        if (viewModel.saveCheckOutReason(
                selectedReasonId,
                selectedReason,
                extraNote
            )
        ) {
            toastySuccess("Checkout reason saved successfully.")
        }
        navigateToOutletListFragment()
    } else {
        // Clears the photo list and the published paths together, so no stale path outlives its
        // photo.
        viewModel.photos.clear()
        viewModel.photoPaths = emptyList()
    }
}
