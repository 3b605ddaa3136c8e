/*
 * Passes a paged stream of order history rows straight to the fragment's list adapter.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.paging.PagingData

import com.velsator.dms.model.OrderHistory

internal suspend fun UndeliveredListDmsFragment.submitPagingData(data: PagingData<OrderHistory.Data>) {
                adapter.submitData(data)
            }
