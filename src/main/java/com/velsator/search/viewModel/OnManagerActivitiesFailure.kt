/*
 * Turns a throwable into a manager activities Error, using a fixed message when none exists.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult

internal fun AroundMeViewModel.onManagerActivitiesFailure(e: Throwable) {
    _managerActivities.value = ApiResult.Error(e.message ?: "Something went wrong")
}
