/*
 * Turns a failure in the nearby users flow into an error result in the view model's users state. A
 * throwable with no message gets the fixed fallback text.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult
import com.velsator.search.data.AroundUserResponse
import kotlinx.coroutines.flow.FlowCollector

class UsersErrorHandler(private val viewModel: AroundMeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<AroundUserResponse>>,
        e: Throwable,
    ) {
        viewModel._aroundUsers.value = ApiResult.Error(e.message ?: "Something went wrong")
    }
}
