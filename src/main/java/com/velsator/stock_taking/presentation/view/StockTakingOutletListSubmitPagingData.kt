/*
 * Hands a page stream to the list's adapter so the outlet list renders it.
 */
package com.velsator.stock_taking.presentation.view

import androidx.paging.PagingData
import com.velsator.core.model.Outlet

class StockTakingOutletListSubmitPagingData(
    private val outletList: StockTakingOutletList,
) {
    suspend operator fun invoke(pagingData: PagingData<Outlet>) {
        // This call suspends, so the caller's coroutine stays occupied while the adapter consumes
        // the data.
        outletList.adapter.submitData(pagingData)
    }
}
