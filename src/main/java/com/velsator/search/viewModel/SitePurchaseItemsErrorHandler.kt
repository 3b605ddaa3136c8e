/*
 * Turns a failure in the site purchase items flow into an error result in the view model's
 * purchase items state. A message-less throwable gets the fixed fallback text.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.SitePurchaseItem
import kotlinx.coroutines.flow.FlowCollector

class SitePurchaseItemsErrorHandler(private val viewModel: AroundMeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<SitePurchaseItem>>,
        e: Throwable
    ) {
        viewModel._sitePurchaseItems.value = ApiResult.Error(e.message ?: "Something went wrong")
    }
}
