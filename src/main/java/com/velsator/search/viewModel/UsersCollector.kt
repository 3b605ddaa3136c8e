/*
 * Passes each nearby users result a flow emits directly into the view model's users state, with
 * each new result replacing the one before.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.AroundUserResponse
import kotlinx.coroutines.flow.FlowCollector

class UsersCollector<T>(private val viewModel: AroundMeViewModel) :
    FlowCollector<ApiResult<AroundUserResponse>> {
    override suspend fun emit(value: ApiResult<AroundUserResponse>) {
        viewModel._aroundUsers.value = value
    }
}
