/*
 * Resolves the location's latitude and longitude to an address and shows it in the fragment's
 * geo-address text.
 */
package com.norlavex.spro.outletManagementUAE

import android.location.Location
import com.velsator.core.utils.getGeoAddress

internal suspend fun OutletEntryUaeFragment.updateOutletEntryUaeGeoAddress(location: Location){
    binding?.tvGeoAddress?.text = context?.getGeoAddress(location.latitude, location.longitude)
}
