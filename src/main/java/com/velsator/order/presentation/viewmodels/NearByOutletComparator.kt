/*
 * Sorts outlets nearest first by distanceInM; the type parameter T plays no part in comparing.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.order.presentation.models.Outlet

/**
 * Comparator to sort nearby outlets based on distance (ascending order)
 */
private class NearByOutletComparator<T> : Comparator<Outlet> {
    override fun compare(o1: Outlet, o2: Outlet): Int {
        // compareValues also orders nulls before any value, so outlets with no distance would come
        // first.
        return compareValues(o1.distanceInM, o2.distanceInM) // Ascending order
    }
}
