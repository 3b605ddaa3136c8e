/*
 * Decides whether the user may open an outlet's product screen based on distance. run() awaits
 * CurrentLocationFetcher on the IO dispatcher, then measures the distance from that point to the outlet's
 * geoLat and geoLon with the fragment's helper. Out of range shows a toast. Otherwise the outlet
 * id and code are written to the fragment's viewModel before navigating.
 */
package com.velsator.merchandise.presentation.view.fragments

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.velsator.core.model.Outlet
import com.velsator.core.user
import com.velsator.merchandise.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OutletDistanceCheck(
    private val fragment: MerchandiseOutletsFragment,
    private val outlet: Outlet
) {

    suspend fun run() {

        // Get current location (runs in background)
        val loc: Pair<Number, Number>? = withContext(Dispatchers.IO) {
            CurrentLocationFetcher(fragment)(this)
        }

        // If no location comes back, both coordinates become 0.0, and the distance is measured
        // from that point.
        val lat = loc?.first?.toDouble() ?: 0.0
        val lon = loc?.second?.toDouble() ?: 0.0

        val distance = fragment.getDistanceFromLatLonInMeters(
            lat,
            lon,
            outlet.geoLat,
            outlet.geoLon
        )

        // An allowed distance of 0 means no range limit
        if (distance > user.allowedDistance && user.allowedDistance != 0) {

            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.outlet_is_out_of_range),
                Toast.LENGTH_SHORT
            ).show()

        } else {

            // These are set before navigate is called.
            fragment.viewModel.outletId = outlet.outletId
            fragment.viewModel.outletCode = outlet.outletCode

            fragment.findNavController()
                .navigate(R.id.merchandiseProductsFragment)
        }
    }
}
