/*
 * Hands a page stream of GRV history rows to the fragment adapter, replacing whatever it showed,
 * including a select-all list from applyGrvSelection.
 */
package com.velsator.dms.view.grv

import androidx.paging.PagingData

import com.velsator.dms.model.GrvHistoryResponse

/**
 * File         : SubmitGrvPagingData.kt
 * Purpose      : Submits paged GRV history data into the fragment adapter.
 * Dependencies : GrvFragment, PagingData, and GrvHistoryResponse model.
 * Platform / OS: Android (Kotlin)
 */
internal suspend fun GrvFragment.submitGrvPagingData(
    data: PagingData<GrvHistoryResponse.Data>
) {
    adapter.submitData(data)
}
