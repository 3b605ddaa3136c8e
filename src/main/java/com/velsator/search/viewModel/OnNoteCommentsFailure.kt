/*
 * Turns a throwable into a note comments Error, using a fixed message when none exists.
 */
package com.velsator.search.viewModel

import com.velsator.core.network.ApiResult

internal fun AroundMeViewModel.onNoteCommentsFailure(e: Throwable) {
    _noteComments.value = ApiResult.Error(e.message ?: "Something went wrong")
}
