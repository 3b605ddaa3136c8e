/*
 * Records a check-in or check-out for one site. It suspends until the device's current location is
 * fetched, then saves that position for the given site through the view model's route data.
 */
package com.velsator.search.viewModel

import android.content.Context
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import kotlinx.coroutines.CoroutineScope

class SaveCheckInAction(
    private val context: Context,
    private val viewModel: AroundMeViewModel,
    private val siteId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loge("Location Fetching Started")
        val location = context.getCurrentLocationSuspend()
        loge("Location Fetching Completed")
        // If no location comes back, or its first coordinate is null, the non-null assertion
        // throws, so nothing is saved.
        viewModel.orderRouteData.saveCheckInCheckOut(
            context,
            siteId,
            location?.first!!,
            location.second
        )
    }
}
