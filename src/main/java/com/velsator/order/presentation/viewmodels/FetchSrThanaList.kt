/*
 * Loads the thana list into the view model's state, skipping the request when a successful load
 * happened under five minutes ago unless forced. The state moves to Loading, then to the service
 * result or an Error.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.datastore.pref
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the list of thanas from the backend and remembers the time of the last successful download.
 */
internal suspend fun OrderViewModel.fetchSrThanaListRequest(forceRefresh: Boolean) {
    val currentTime = System.currentTimeMillis()
    val fiveMinutesInMillis = TimeUnit.MINUTES.toMillis(5)

    // Zero means no successful load yet, so the first call always fetches; e.g. stamp 1,000,000 ms
    // and now 1,180,000 ms gives 180,000 < 300,000, so it returns early.
    if (!forceRefresh && _lastThanaDownloadTime.value != 0L &&
        (currentTime - _lastThanaDownloadTime.value) < fiveMinutesInMillis
    ) return

    _thanaList.value = RequestState.Loading
    try {
        val thanaListRequestState = apiService.fetchSrThanaList()
        _thanaList.value = thanaListRequestState

        if (thanaListRequestState is RequestState.Success) {
            // Only a Success resets the window, and the stamp is the time read before the request.
            _lastThanaDownloadTime.value = currentTime
            pref.editor.putLong("thana_list_last_download", currentTime)
            pref.editor.apply()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception ends as an Error, so the state does not stay Loading.
        _thanaList.value = RequestState.Error(e.message ?: "Unknown Error")
    }
}
