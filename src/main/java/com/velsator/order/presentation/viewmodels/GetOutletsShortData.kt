/*
 * Maps each outlet to itself and returns Unit, so callers receive nothing.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.order.presentation.models.Outlet

/**
 * Builds a list of the given outlets; the result is not used.
 */
fun OrderViewModel.getOutletsShortData1(outlets: List<Outlet>) {
    outlets.map { outlet ->
        outlet
    }
}
