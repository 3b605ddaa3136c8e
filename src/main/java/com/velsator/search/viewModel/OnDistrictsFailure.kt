/*
 * Turns a throwable into a districts Error, using a fixed message when none exists.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult

internal fun AroundMeViewModel.onDistrictsFailure(e: Throwable) {
    _districts.value = ApiResult.Error(e.message ?: "Something went wrong")
}
