/*
 * Maps each outlet category list to its categoryName values in order and emits them downstream; an
 * empty list emits an empty list.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.OutletCategory
import kotlinx.coroutines.flow.FlowCollector

class ShopCategoryNamesCollector(private val collector: FlowCollector<List<String>>) : FlowCollector<List<OutletCategory.Data>> {
    override suspend fun emit(value: List<OutletCategory.Data>) {
        collector.emit(value.map { it.categoryName })
    }
}
