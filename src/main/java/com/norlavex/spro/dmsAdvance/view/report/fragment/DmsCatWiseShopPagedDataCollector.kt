/*
 * Flow collector that forwards each PagingData of category-wise outlet rows to the fragment's
 * adapter, so the list refreshes with every new paging generation.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import androidx.paging.PagingData
import com.norlavex.spro.dmsAdvance.view.report.model.CatWiseOutletPagingResponse
import kotlinx.coroutines.flow.FlowCollector

class DmsCatWiseShopPagedDataCollector(private val fragment: DmsCatWiseShopFragment) :
    FlowCollector<PagingData<CatWiseOutletPagingResponse.Data.Data_2>> {
    override suspend fun emit(value: PagingData<CatWiseOutletPagingResponse.Data.Data_2>) {
        fragment.mAdapter.submitData(value)
    }
}
