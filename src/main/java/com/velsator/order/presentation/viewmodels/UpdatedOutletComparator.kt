/*
 * Orders outlets by distanceInM, nearest first; the type parameter T is never used in comparing.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.order.presentation.models.Outlet

/**
 * Comparator for updated outlets sorting by distance.
 */
internal class UpdatedOutletComparator<T> : Comparator<Outlet> {
    override fun compare(o1: Outlet, o2: Outlet): Int {
        // A negative result puts o1 first, so smaller distances sort earlier.
        return compareValues(o1.distanceInM, o2.distanceInM)
    }
}
