/*
 * Wraps a suspending API call so this state flow shows Loading until the call's result replaces
 * it.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.domain.RequestState
import kotlinx.coroutines.flow.MutableStateFlow

private suspend fun <T> MutableStateFlow<RequestState<T>>.runApiCall(apiCall: suspend () -> RequestState<T>) {
    // Loading is set before the call starts, so observers see it during the whole suspension.
    this.value = RequestState.Loading
    val result = apiCall()
    this.value = result
}
