/*
 * Collects the fragment view model's upload response flow and hands each request state to
 * UploadStateCollector, suspending while collection runs.
 */
package com.velsator.addmachine.presentation.view

class UploadResponseCollector(private val fragment: AddMachineHomeFragment) {

    suspend fun collectUploadResponse() {
        fragment.viewModel.uploadResponse.collect(UploadStateCollector(fragment))
    }
}
