/*
 * Passes each promotions result a flow emits directly into the view model's promotions state,
 * overwriting the previous result each time.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.Promotion
import kotlinx.coroutines.flow.FlowCollector

class SitePromotionsCollector<T>(private val viewModel: AroundMeViewModel) :
    FlowCollector<ApiResult<Promotion>> {
    override suspend fun emit(value: ApiResult<Promotion>) {
        viewModel._sitePromotions.value = value
    }
}
