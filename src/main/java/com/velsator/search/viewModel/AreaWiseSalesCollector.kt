/*
 * Collects area-wise sales results into the view model's backing state, each emission replacing
 * the last; onAreaWiseSalesFailure writes the same state for thrown errors.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.AreaWiseSalesResponse

import kotlinx.coroutines.flow.FlowCollector

internal class AreaWiseSalesCollector(
    private val viewModel: AroundMeViewModel
) : FlowCollector<ApiResult<AreaWiseSalesResponse>> {
    override suspend fun emit(value: ApiResult<AreaWiseSalesResponse>) {
        viewModel._areaWiseSales.value = value
    }
}
