/*
 * Forwards each PagingData of counter-sale outlets it receives straight into the view model's
 * _outletList flow, unchanged.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import com.velsator.dms.model.CounterSaleOutlet
import kotlinx.coroutines.flow.FlowCollector

internal class OutletForAnalyticsCollector(private val viewModel: DmsLiteViewModel) : FlowCollector<PagingData<CounterSaleOutlet.Data>> {
    override suspend fun emit(data: PagingData<CounterSaleOutlet.Data>) {
        this.viewModel._outletList.emit(value = data)
    }
}
