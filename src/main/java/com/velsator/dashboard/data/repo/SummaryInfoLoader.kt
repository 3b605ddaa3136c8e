/*
 * Runs the summary POST on the IO dispatcher and, on success, converts the payload to the domain
 * summary along with the requested date range as a pair of timestamps. Error, Loading and Idle
 * states are returned unchanged.
 */
package com.velsator.dashboard.data.repo

import com.velsator.core.domain.RequestState
import com.velsator.core.utils.orZero
import com.velsator.core.utils.toTimeStamp
import com.velsator.dashboard.domain.toSummery
import com.velsator.dashboard.domain.model.SummaryInfo
import io.ktor.http.Parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the admin summary info and maps it to the domain model with the date range. */
internal suspend fun DashboardRepoImpl.loadSummaryInfo(
    getDashParams: Parameters,
    startDate: String?,
    endDate: String?
): RequestState<SummaryInfo> {
    val response = withContext(Dispatchers.IO) {
        postSummaryRequest(ktorClient, "/api/v3/dashboard/userAdminNoteOrderDaysSummery", getDashParams)
    }
    return when (response) {
        is RequestState.Success -> {
            // Missing dates go through orZero instead of dropping the range, so the pair always
            // has both ends.
            val data = response.data.toSummery(
                startDate?.toTimeStamp().orZero() to endDate?.toTimeStamp().orZero()
            )
            RequestState.Success(data)
        }

        is RequestState.Error, is RequestState.Loading, is RequestState.Idle -> response
    }
}
