/*
 * Turns a throwable into a site details Error, using a fixed message when none exists.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult

internal fun AroundMeViewModel.onSiteDetailsFailure(e: Throwable) {
    _siteDetails.value = ApiResult.Error(e.message ?: "Something went wrong")
}
