/*
 * Passes each site group-wise visit result a flow emits straight into the view model's visit
 * state, so the latest result always replaces the earlier one.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.SiteGroupWiseVisitResponse
import kotlinx.coroutines.flow.FlowCollector

class SiteGroupWiseVisitCollector<T>(private val viewModel: AroundMeViewModel) :
    FlowCollector<ApiResult<SiteGroupWiseVisitResponse>> {
    override suspend fun emit(value: ApiResult<SiteGroupWiseVisitResponse>) {
        viewModel._siteGroupWiseVisitData.value = value
    }
}
