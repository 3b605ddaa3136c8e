/*
 * Passes each ward list result a flow emits directly into the view model's ward state, with the
 * newest result replacing the last.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.Ward
import kotlinx.coroutines.flow.FlowCollector

class WardCollector<T>(private val viewModel: AroundMeViewModel) :
    FlowCollector<ApiResult<List<Ward>>> {
    override suspend fun emit(value: ApiResult<List<Ward>>) {
        viewModel._wards.value = value
    }
}
