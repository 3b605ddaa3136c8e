/*
 * Returns the current location, or null when the list has no context.
 */
package com.velsator.stock_taking.presentation.view

import com.velsator.core.utils.getCurrentLocationSuspend

class StockTakingOutletListLocationFetcher(
    private val outletList: StockTakingOutletList,
) {
    suspend operator fun invoke(): Pair<Double, Double>? {
        // A missing context returns null before any location request is made.
        val ctx = outletList.context ?: return null
        return getCurrentLocationSuspend(ctx)
    }
}
