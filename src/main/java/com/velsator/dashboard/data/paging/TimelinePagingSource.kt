/*
 * Loads the user timeline for the Paging library one page at a time, and maps each summary to a
 * Timeline that carries the total note count. The filters are posted as a form, with the page
 * number sent as a query parameter. Loading is gated by counters in the companion object that all
 * instances share. totalPage comes from the server's last page, and maxPage caps how far loads may
 * go. A load beyond maxPage fails on purpose, and calling loadNext on the adapter raises the cap
 * and retries, so further pages arrive only when asked for.
 */
package com.velsator.dashboard.data.paging

import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.core.network.append
import com.velsator.core.utils.log
import com.velsator.core.utils.logJson
import com.velsator.core.utils.loge
import com.velsator.core.utils.orZero
import com.velsator.dashboard.data.dto.TimelineDto
import com.velsator.dashboard.domain.toTimeline
import com.velsator.dashboard.domain.model.Timeline
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject

class TimelinePagingSource @Inject constructor(
    private val ktorClient: HttpClient,
    private val countryId: Int?,
    private val roleId: Int?,
    private val empId: Int?,
    private val timelineDate: String?,
) : PagingSource<Int, Timeline>() {
    /**
     * Each new source resets the shared counters, so a fresh pager is gated at page 1 again.
     */
    init {
        maxPage = 1
        totalPage = 1
    }

    companion object {
        private const val TAG = "TimelinePagingSource"
        /**
         * Holds the total note count from the latest successful response and starts at 0.
         */
        var totalNoteCount = 0
        var maxPage = 1
        var totalPage = 1

        /**
         * Raises the cap by one and retries the failed load only while pages remain. With
         * totalPage 3 and maxPage 1, the append for page 2 fails; this call then sets maxPage to 2
         * and retries it. When maxPage equals totalPage, it does nothing.
         */
        fun PagingDataAdapter<*, *>.loadNext() {
            if (maxPage < totalPage) {
                maxPage++
                retry()
            }
        }
    }

    /**
     * Uses the nearest page's previous key plus one, or its next key minus one, as the refresh
     * key. For example, a prevKey of 1 gives 2.
     */
    override fun getRefreshKey(state: PagingState<Int, Timeline>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Timeline> {
        return try {
            if (countryId == null) {
                throw Exception("Country Id is null")
            }
            val currentPage = params.key ?: 1
            // Returning an Error here stops appending at the cap; a later retry asks for this same
            // key again.
            if (currentPage > maxPage) {
                return LoadResult.Error(IllegalStateException("No more data"))
            }

            val formData = parameters {
                append("country_id", countryId)
                append("role_id", roleId)
                append("aemp_id", empId)
                append("timeline_date", timelineDate)
            }

            val response = ktorClient.submitForm(
                "api/v3/dashboard/userTimeline",
                formData
            ) { parameter("page", currentPage) }

            val dto = response.body<TimelineDto>()
            if (response.status.isSuccess()) {
                // orZero turns missing counts into 0, so a response without data leaves totalPage
                // at 0 and produces no next key.
                totalNoteCount = dto.data?.totalNoteCount.orZero()
                totalNoteCount.loge("totalNoteCount")
                val data = dto.data?.timelineSummery?.map { it.toTimeline(totalNoteCount) }
                totalPage = dto.data?.lastPage.orZero()
                // A null summary list, or a success flag other than true, gives an Error with the
                // server's message even when the HTTP call succeeded.
                if (data != null && dto.success == true) {
                    data.logJson(TAG)
                    // A next key exists only while totalPage is greater than the current page.
                    // Page 2 of 3 gives 3, and page 3 gives null.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage > 1) currentPage.minus(1) else null,
                        nextKey = if (totalPage > currentPage) currentPage.plus(1) else null
                    )
                } else
                    LoadResult.Error(Exception(dto.message))
            } else {
                LoadResult.Error(Exception(response.status.description))
            }
        } catch
            (e: Exception) {
            // Any exception, including the one for a null country id, is logged and returned as an
            // Error.
            e.log(tag = TAG)
            LoadResult.Error(e)
        }
    }
}
