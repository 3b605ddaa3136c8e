/*
 * Replaces the fragment adapter's contents with the given list, wrapped as static paging data that
 * loads nothing further.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.paging.PagingData
import com.velsator.dms.model.OrderHistory

internal class PushOrdersToTripSubmitter(
    private val fragment: UndeliveredListDmsFragment,
    private val updatedList: List<OrderHistory.Data>
) {

    suspend fun run() {
        fragment.adapter.submitData(PagingData.from(updatedList))
    }

}
