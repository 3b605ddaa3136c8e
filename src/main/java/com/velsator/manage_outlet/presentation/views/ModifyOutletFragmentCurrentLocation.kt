package com.velsator.manage_outlet.presentation.views

/**
 * Requests the current location for the ModifyOutletFragment
 */
suspend fun ModifyOutletFragment.loadCurrentLocation() {
    // Delegates to existing location helper
    getCurrentLocation()
}
