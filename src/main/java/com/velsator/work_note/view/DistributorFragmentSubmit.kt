/*
 * Validates the distributor form, shows the first error or hands the data to the view model, shows
 * a toast based on connectivity and starts the uploader.
 */
package com.velsator.work_note.view

import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.toastyWarning
import com.velsator.core.utils.dataUploader.DataUploader

internal suspend fun DistributorFragment.submitDistributorForm() {
    val result = viewModel.validateAndSubmit()

    if (!result.isValid) {
        // Only the first failing field's message is shown, and a missing message falls back to a
        // generic text.
        result.firstErrorField?.let {
            toastyError(result.errors[it] ?: "Validation failed")
        }
        return
    }
    viewModel.triggerDistributorSubmitData(this)

    if (isConnectedToInternet()) toastySuccess("Data submitted successfully")
    else toastyWarning("No internet connection. Data saved locally. Please connect to the internet to submit the data.")

    // The uploader starts whether or not the device is online.
    DataUploader.start(requireContext())
}
