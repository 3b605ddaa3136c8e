/*
 * Adapts a collector of strings so it can receive category data lists, forwarding each list as its
 * category names.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.OutletCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a list of OutletCategory.Data to their category names
 */
internal class ShopCategoryMapper(private val collector: FlowCollector<List<String>>) :
    FlowCollector<List<OutletCategory.Data>> {

    /**
     * Order and size are kept, so an empty list is forwarded as an empty list.
     */
    override suspend fun emit(value: List<OutletCategory.Data>) {
        val list = value.map { it.categoryName }
        collector.emit(list)
    }
}
