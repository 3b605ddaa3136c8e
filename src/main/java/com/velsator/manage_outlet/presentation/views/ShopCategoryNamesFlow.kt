/*
 * Turns a flow of outlet category lists into a flow of category name lists; nothing runs until
 * collect is called, once per collector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.OutletCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShopCategoryNamesFlow(private val upstream: Flow<List<OutletCategory.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(ShopCategoryNamesCollector(collector))
    }
}
