/*
 * A cold flow wrapper: each collection collects the source and routes every PagingData through
 * MappedPagingCollector, so downstream sees only rewritten items.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData

import com.velsator.dms.model.GrvHistoryResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlow(
    private val source : Flow<PagingData<GrvHistoryResponse.Data>>
): Flow<PagingData<GrvHistoryResponse.Data>>{

    override suspend fun collect(collector: FlowCollector<PagingData<GrvHistoryResponse.Data>>) {
        source.collect(MappedPagingCollector(collector))
    }
}
