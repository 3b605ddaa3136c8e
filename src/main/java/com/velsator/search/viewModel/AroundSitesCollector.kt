/*
 * Collects around-sites results into the view model's backing state, each emission replacing the
 * last; onAroundSitesFailure covers thrown errors.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.AroundSiteResponse

import kotlinx.coroutines.flow.FlowCollector

internal class AroundSitesCollector(
    private val viewModel: AroundMeViewModel
) : FlowCollector<ApiResult<AroundSiteResponse>> {
    override suspend fun emit(value: ApiResult<AroundSiteResponse>) {
        viewModel._aroundSites.value = value
    }
}
