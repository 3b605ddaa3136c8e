/*
 * Orders outlets by distanceInM, smallest first, using the same rule as the other distance
 * comparators.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.order.presentation.models.Outlet

/**
 * Comparator for routed outlets sorting by distance.
 */
private class RoutedOutletComparator<T> : Comparator<Outlet> {
    override fun compare(o1: Outlet, o2: Outlet): Int {
        // Equal distances return 0, so a stable sort keeps their earlier order.
        return compareValues(o1.distanceInM, o2.distanceInM)
    }
}
