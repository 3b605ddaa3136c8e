/*
 * Lets a user open stock taking for an outlet only when the device is close enough to it. The
 * device location is fetched off the main thread, and its distance to the outlet's coordinates is
 * measured. The outlet is then either rejected with a toast, or stored in the view model before
 * navigating to the product screen.
 */
package com.velsator.stock_taking.presentation.view

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.velsator.core.model.Outlet
import com.velsator.core.user
import com.velsator.stock_taking.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StockTakingOutletList.checkOutletRange(
    item: Outlet,
) {
    val coordinates = withContext(Dispatchers.IO) {
        StockTakingOutletListLocationFetcher(this@checkOutletRange)()
    }
    // A missing location falls back to (0.0, 0.0), which is then measured like a real fix.
    val currentLat = coordinates?.first ?: 0.0
    val currentLng = coordinates?.second ?: 0.0
    val distance = getDistanceFromLatLonInMeters(
        currentLat,
        currentLng,
        item.geoLat,
        item.geoLon
    )
    // An allowed distance of 0 disables the range check
    if (distance > user.allowedDistance && user.allowedDistance != 0) {
        Toast.makeText(
            requireContext(),
            getString(R.string.outlet_is_out_of_range),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        // Id and code are set before navigating, so they are already in place when the product
        // screen opens.
        viewModel.outletId = item.outletId
        viewModel.outletCode = item.outletCode
        findNavController().navigate(R.id.action_stockTakingOutletList_to_stockTakingProductFragment)
    }
}
