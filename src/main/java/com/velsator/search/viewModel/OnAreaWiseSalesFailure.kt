/*
 * Turns a throwable into an area-wise sales Error, using a fixed message when none exists.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult

internal fun AroundMeViewModel.onAreaWiseSalesFailure(e: Throwable) {
    _areaWiseSales.value = ApiResult.Error(e.message ?: "Something went wrong")
}
