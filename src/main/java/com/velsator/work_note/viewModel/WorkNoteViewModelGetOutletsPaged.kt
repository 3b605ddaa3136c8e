/*
 * Builds a cold flow of paged outlets near the device: it pauses when search text is given, gets
 * the current location on the IO dispatcher, then forwards the API's paging flow for that
 * location, radius and search text.
 */
package com.velsator.work_note.viewModel

import androidx.paging.PagingData
import com.velsator.core.model.Outlet
import com.velsator.core.utils.getCurrentLocationSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

fun WorkNoteViewModel.getOutletsPaged(
    searchText: String?, radius: Int
): Flow<PagingData<Outlet>> = flow {
    // De-bounce for Search text
    if (searchText != null) delay(400)

    val location = withContext(Dispatchers.IO) {
        getCurrentLocationSuspend(context)
    }

    // With no location the flow completes without emitting anything.
    if (location != null) {
        val pagingFlow = apiService.getOutlets(
            location.first,
            location.second,
            radius,
            searchText
        )
        emitAll(pagingFlow)
    }
}
