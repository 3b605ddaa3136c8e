/*
 * Orders category rows by orderValue from largest to smallest.
 */
package com.velsator.dashboard.presentation

import com.velsator.dashboard.domain.model.CategoryOrder
import kotlin.comparisons.compareValues

/**
 * Comparator used to sort category orders in descending order by order value.
 */
class CategoryOrderDescendingComparator : Comparator<CategoryOrder.CategoryData> {
    override fun compare(o1: CategoryOrder.CategoryData, o2: CategoryOrder.CategoryData): Int {
        // Passing o2 first reverses natural order, so a value of 500 sorts before 200.
        return compareValues(o2.orderValue, o1.orderValue)
    }
}
