/*
 * Turns a failure in the thana list flow into an error result in the view model's thana state. The
 * fallback text covers a null message.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.Thana
import kotlinx.coroutines.flow.FlowCollector

class ThanaErrorHandler(private val viewModel: AroundMeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<List<Thana>>>,
        e: Throwable,
    ) {
        viewModel._thanaList.value = ApiResult.Error(e.message ?: "Something went wrong")
    }
}
