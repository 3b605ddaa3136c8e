/*
 * Passes each site purchase items result a flow emits directly into the view model's purchase
 * items state, so the newest result replaces the last.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.SitePurchaseItem
import kotlinx.coroutines.flow.FlowCollector

class SitePurchaseItemsCollector<T>(private val viewModel: AroundMeViewModel) :
    FlowCollector<ApiResult<SitePurchaseItem>> {
    override suspend fun emit(value: ApiResult<SitePurchaseItem>) {
        viewModel._sitePurchaseItems.value = value
    }
}
