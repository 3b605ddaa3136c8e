/*
 * Exposes a flow of OutletCategory.Data lists as a flow of category-name lists by wrapping each
 * collector in ShopCategoryNamesCollector.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.OutletCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class for transforming a flow of lists of `OutletCategory.Data` into a flow of lists
 * of shop category names.
 */
class ShopCategoryNamesFlow(
    /**
     * The original flow of lists of `OutletCategory.Data` to be transformed.
     */
    private val source: Flow<List<OutletCategory.Data>>
) : Flow<List<String>> {

    /**
     * Collect the transformed flow and delegate the collection to the provided [ShopCategoryNamesCollector].
     *
     * @param collector The collector to collect the transformed flow of shop category names.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Nothing runs until collect is called, and each call collects source again, so two
        // collectors each start their own collection of source. Exceptions from source pass
        // straight back to the caller.
        source.collect(ShopCategoryNamesCollector(collector))
    }
}
