/*
 * Holds a paging flow and its fragment; collect() subscribes with a
 * DmsCatWiseShopPagedDataCollector and suspends while the flow keeps emitting, passing each
 * PagingData to the adapter.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import androidx.paging.PagingData
import com.norlavex.spro.dmsAdvance.view.report.model.CatWiseOutletPagingResponse
import kotlinx.coroutines.flow.Flow

class PagedDataCollection(
        private val pagingData: Flow<PagingData<CatWiseOutletPagingResponse.Data.Data_2>>,
        private val fragment: DmsCatWiseShopFragment
    ) { suspend fun collect() { pagingData.collect(DmsCatWiseShopPagedDataCollector(fragment)) } }
