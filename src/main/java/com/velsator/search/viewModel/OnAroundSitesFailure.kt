/*
 * Turns a throwable into an around-sites Error, using a fixed message when none exists.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult

internal fun AroundMeViewModel.onAroundSitesFailure(e: Throwable) {
    _aroundSites.value = ApiResult.Error(e.message ?: "Something went wrong!!")
}
