/*
 * Turns a failure in the site promotions flow into an error result in the view model's promotions
 * state. A message-less throwable gets the fixed fallback text.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.Promotion
import kotlinx.coroutines.flow.FlowCollector

class SitePromotionsErrorHandler(private val viewModel: AroundMeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<Promotion>>,
        e: Throwable,
    ) {
        viewModel._sitePromotions.value =
            ApiResult.Error(e.message ?: "Something went wrong")
    }
}
