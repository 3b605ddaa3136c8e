/*
 * Private suspending extension that lets ModifyDealerFragment load its location by delegating to
 * getCurrentLocation.
 */
package com.velsator.manage_dealer.presentation.views

/**
 * Load the current location.
 *
 * @receiver ModifyDealerFragment
 */
private suspend fun ModifyDealerFragment.loadCurrentLocation() {
    getCurrentLocation()
}
