/*
 * Appends one paged item to the given list, returning add's Boolean result.
 */
package com.velsator.search.viewModel

import com.velsator.search.data.AroundUserPagingResponse

internal fun addPagingItem(
    itemList: MutableList<AroundUserPagingResponse.Page.Data>,
    data: AroundUserPagingResponse.Page.Data
) = itemList.add(data)
