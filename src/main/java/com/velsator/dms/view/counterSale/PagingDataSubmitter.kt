/*
 * Hands each PagingData emission to the fragment's adapter; submitData suspends while that paging
 * generation stays current.
 */
package com.velsator.dms.view.counterSale

import androidx.paging.PagingData
import com.velsator.dms.model.CounterSaleOutlet

class PagingDataSubmitter(private val fragment: CounterSaleOutletFragment): suspend (PagingData<CounterSaleOutlet.Data>) -> Unit{
    override suspend fun invoke(pagingData: PagingData<CounterSaleOutlet.Data>) {
        fragment.adapter.submitData(pagingData)
    }

}
