/*
 * Gets the device's current location by passing the ModifyOutletMalaysiaFragment's context to
 * getCurrentLocationSuspend and returning its pair of doubles.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.core.utils.getCurrentLocationSuspend

internal class CurrentLocationFetcher(
    private val fragment: ModifyOutletMalaysiaFragment
) {
    suspend operator fun invoke(): Pair<Double, Double> =
        getCurrentLocationSuspend(fragment.context)
}
