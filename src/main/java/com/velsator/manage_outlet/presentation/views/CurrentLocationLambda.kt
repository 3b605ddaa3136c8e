/*
 * Resolves the current location as a pair of doubles through getCurrentLocationSuspend, using the
 * held ModifyOutletFragment's context.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.core.utils.getCurrentLocationSuspend
import kotlinx.coroutines.CoroutineScope

class CurrentLocationLambda(private val fragment: ModifyOutletFragment) {
    suspend operator fun invoke(value: CoroutineScope): Pair<Double, Double> =
        getCurrentLocationSuspend(fragment.context)
}
