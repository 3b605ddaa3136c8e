/*
 * Maps the paging data with a transform that hands each item to addPagingItem for the given list.
 */
package com.velsator.search.viewModel

import androidx.paging.PagingData
import androidx.paging.map

import com.velsator.search.data.AroundUserPagingResponse

internal fun collectPagingItems(
    data: PagingData<AroundUserPagingResponse.Page.Data>,
    itemList: MutableList<AroundUserPagingResponse.Page.Data>
) {
    data.map { addPagingItem(itemList, it) }
}
