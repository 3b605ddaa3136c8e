/*
 * Turns a throwable into an order history Error, using a fixed message when none exists.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult

internal fun AroundMeViewModel.onOrderHistoryFailure(e: Throwable) {
    _orderHistory.value = ApiResult.Error(e.message ?: "Something went wrong")
}
