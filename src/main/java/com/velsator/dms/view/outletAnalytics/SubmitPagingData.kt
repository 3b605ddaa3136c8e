/*
 * Suspendable callback that hands each PagingData it receives to the fragment's adapter through
 * submitData, which suspends while that data is being shown.
 */
package com.velsator.dms.view.outletAnalytics

import androidx.paging.PagingData

import com.velsator.dms.model.CounterSaleOutlet

internal class SubmitPagingData (
    private val fragment: OutletAnalitycsFragment
): suspend (PagingData<CounterSaleOutlet.Data>) -> Unit {
    override suspend fun invoke(it: PagingData<CounterSaleOutlet.Data>) {
        fragment.adapter.submitData(it)
    }
}
