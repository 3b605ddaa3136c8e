/*
 * Turns a failure in the ward list flow into an error result in the view model's ward state. The
 * fallback text covers a null message.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.Ward
import kotlinx.coroutines.flow.FlowCollector

class WardErrorHandler(private val viewModel: AroundMeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<List<Ward>>>,
        e: Throwable,
    ) {
        viewModel._wards.value = ApiResult.Error(e.message ?: "Something went wrong")
    }
}
