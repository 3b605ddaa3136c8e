/*
 * Passes a PagingData snapshot to the fragment's adapter, suspending for as long as submitData
 * does.
 */
package com.velsator.dms.view.counterSale

import androidx.paging.PagingData
import com.velsator.dms.model.CounterSaleOutlet

internal class PagingDataSubmitter(private val fragment: CounterSaleOutletFragment) {
    suspend fun submit(data: PagingData<CounterSaleOutlet.Data>) {
        fragment.adapter.submitData(data)
    }
}
