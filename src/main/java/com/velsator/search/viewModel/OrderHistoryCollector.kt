/*
 * Collects order history results into the view model's backing state, each emission replacing the
 * last; onOrderHistoryFailure covers thrown errors.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.OrderHistoy

import kotlinx.coroutines.flow.FlowCollector

internal class OrderHistoryCollector(
    private val viewModel: AroundMeViewModel
) : FlowCollector<ApiResult<OrderHistoy>> {
    override suspend fun emit(value: ApiResult<OrderHistoy>) {
        viewModel._orderHistory.value = value
    }
}
