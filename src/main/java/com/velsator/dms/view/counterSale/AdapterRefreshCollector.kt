/*
 * Redraws the fragment's whole adapter each time any Boolean is emitted, whatever its value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

internal class AdapterRefreshCollector(
    private val fragment: CounterSaleOutletFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.adapter.notifyDataSetChanged()
    }
}
