/*
 * Adapts a downstream collector of name lists so it can receive lists of OutletCategory.Data. Each
 * incoming list is mapped to its categoryName values and forwarded, giving one output list per
 * input list.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.OutletCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class for collecting shop category names from a flow of `OutletCategory.Data`.
 *
 * This class is used to transform the data before emitting it to the downstream collector.
 */
class ShopCategoryNamesCollector(
    /**
     * The downstream collector to which the transformed data will be emitted.
     */
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<OutletCategory.Data>> {

    /**
     * Transform and emit the data received from the original flow.
     *
     * @param value The list of `OutletCategory.Data` received from the original flow.
     */
    override suspend fun emit(value: List<OutletCategory.Data>) {
        // Order and size are kept, so an input of three items yields three names in the same
        // order. An empty list is forwarded as an empty list rather than skipped.
        collector.emit(value.map { it.categoryName })
    }
}
