/*
 * Sorts category data by comparing the order values with the arguments swapped, so 9 comes before
 * 5, and equal values return 0.
 */
package com.velsator.dashboard.presentation

import com.velsator.dashboard.domain.model.CategoryOrder

// Orders categories by order value, highest first.
class CategoryOrderDescendingComparator<T> : Comparator<CategoryOrder.CategoryData> {
    override fun compare(a: CategoryOrder.CategoryData, b: CategoryOrder.CategoryData): Int {
        return compareValues(b.orderValue, a.orderValue)
    }
}
