/*
 * Passes every site-details result a flow emits straight into the view model's site-details state,
 * replacing the value held before.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.SiteDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class SiteDetailsCollector<T>(private val viewModel: AroundMeViewModel) : FlowCollector<ApiResult<SiteDetailsResponse>> {
    override suspend fun emit(value: ApiResult<SiteDetailsResponse>) {
        viewModel._siteDetails.value = value
    }
}
