/*
 * Sends every emitted page stream of counter-sale outlets into the view model's shared _outletList
 * flow, with no filtering or mapping.
 */
package com.velsator.dms.viewModel

import androidx.paging.PagingData
import com.velsator.dms.model.CounterSaleOutlet
import kotlinx.coroutines.flow.FlowCollector

internal class OutletListCollector(private val viewModel: DmsLiteViewModel) : FlowCollector<PagingData<CounterSaleOutlet.Data>> {
    override suspend fun emit(data: PagingData<CounterSaleOutlet.Data>) {
        this.viewModel._outletList.emit(value = data)
    }
}
