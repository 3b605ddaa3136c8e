/*
 * A cold flow that collects the wrapped category flow through ShopCategoryMapper on each collect,
 * so collectors receive name lists.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.OutletCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShopCategorySpinnerFlow(private val flow: Flow<List<OutletCategory.Data>>) :
    Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call starts a new collection of the source flow.
        flow.collect(ShopCategoryMapper(collector))
    }

}
