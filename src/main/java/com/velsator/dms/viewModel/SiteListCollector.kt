/*
 * Pushes each outlet PagingData into the view model's _outletList, the same flow the other outlet
 * collectors feed.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import com.velsator.dms.model.CounterSaleOutlet
import kotlinx.coroutines.flow.FlowCollector

internal class SiteListCollector(private val viewModel: DmsLiteViewModel) : FlowCollector<PagingData<CounterSaleOutlet.Data>> {
    override suspend fun emit(data: PagingData<CounterSaleOutlet.Data>) {
        this.viewModel._outletList.emit(value = data)
    }
}
