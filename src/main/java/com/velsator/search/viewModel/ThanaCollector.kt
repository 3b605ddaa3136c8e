/*
 * Passes each thana list result a flow emits directly into the view model's thana state, with the
 * newest result replacing the last.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.Thana
import kotlinx.coroutines.flow.FlowCollector

class ThanaCollector<T>(private val viewModel: AroundMeViewModel) :
    FlowCollector<ApiResult<List<Thana>>> {
    override suspend fun emit(value: ApiResult<List<Thana>>) {
        viewModel._thanaList.value = value
    }
}
