/*
 * Collects the fragment view model's updateStockCallback and passes each emitted value to an
 * UpdateStockCollector bound to the same fragment.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

/**
 * UpdateStockObserver
 * Handles RequestState<UploadResponse> for updateStockCallback
 */
class UpdateStockObserver(private val fragment: CanceleedListDmsFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.updateStockCallback.collect(UpdateStockCollector(fragment))
    }
}
