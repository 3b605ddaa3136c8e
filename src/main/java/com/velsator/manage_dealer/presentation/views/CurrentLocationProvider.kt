/*
 * Suspends until the current location is resolved from the fragment's context, returning two
 * nullable coordinates as a pair.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.core.utils.getCurrentLocationSuspend

class CurrentLocationProvider(private val fragment: ModifyDealerFragment) {
    suspend operator fun invoke(): Pair<Double?, Double?> {
        return getCurrentLocationSuspend(fragment.context)
    }
}
