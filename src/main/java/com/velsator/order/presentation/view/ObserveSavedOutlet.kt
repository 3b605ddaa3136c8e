/*
 * Suspends while the view model's saved outlet flow is collected, each value handled with this
 * fragment.
 */
package com.velsator.order.presentation.view

suspend fun OrderOutletDetailsFragment.observeSavedOutlet() {
    viewModel.savedOutlet.collect(OutletCollector(this))
}
