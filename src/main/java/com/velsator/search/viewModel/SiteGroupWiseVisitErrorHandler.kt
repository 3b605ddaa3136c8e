/*
 * Turns a failure in the site group-wise visit flow into an error result in the view model's visit
 * state. A throwable without a message still yields an error, using the fixed fallback text.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.SiteGroupWiseVisitResponse
import kotlinx.coroutines.flow.FlowCollector

class SiteGroupWiseVisitErrorHandler(private val viewModel: AroundMeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<SiteGroupWiseVisitResponse>>,
        e: Throwable,
    ) {
        viewModel._siteGroupWiseVisitData.value =
            ApiResult.Error(e.message ?: "Something went wrong")
    }
}
