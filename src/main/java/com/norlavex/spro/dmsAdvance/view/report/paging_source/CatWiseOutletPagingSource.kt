/*
 * Loads pages of category-wise outlet records for Jetpack Paging by calling the outlet API with a
 * 1-based page number and fixed filter strings. Each load turns the response body's nested data
 * list into a page and works out the neighbouring keys from the current page number. Any failure
 * becomes LoadResult.Error, so the paging UI can show it or retry instead of crashing.
 */
package com.norlavex.spro.dmsAdvance.view.report.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.dmsAdvance.view.report.model.CatWiseOutletPagingResponse

import java.io.IOException

import retrofit2.HttpException

class CatWiseOutletPagingSource(
    private val empIds :String,
    private val shopIds :String,
    private val routeType :String,
    private val queryText :String,
) : PagingSource<Int, CatWiseOutletPagingResponse.Data.Data_2>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CatWiseOutletPagingResponse.Data.Data_2> {
        return try {
            // A null key means the first load, or a refresh with no anchor, so paging starts at
            // page 1.
            val currentPage = params.key ?: 1
            val apiService = ApiInterface.create()
            // The country id is read from the User singleton on every load rather than captured at
            // construction.
            val response = apiService.getCatWiseOutletPagedData(currentPage,empIds, User.getInstance().countryId,
                shopIds, routeType, queryText)

            if (response.isSuccessful) {
                val pagingApiResponse = response.body()
                // A missing body or missing nested data yields an empty page instead of an error.
                val outlets = pagingApiResponse?.data?.data ?: listOf()

                // Example: page 1 gives prevKey null and nextKey 2; an empty page 4 gives nextKey
                // null, which ends appending.
                LoadResult.Page(
                    data = outlets,
                    prevKey = if (currentPage == 1) null else currentPage - 1, // Calculate previous page key
                    nextKey = if (outlets.isEmpty()) null else currentPage + 1 // Calculate next page key
                )
            } else {
                // Handle unsuccessful response
                LoadResult.Error(Exception("Unsuccessful response: ${response.code()}"))
            }
        } catch (e: IOException) {
            // Handle network error
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // Handle HTTP error
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Handle other exceptions
            LoadResult.Error(e)
        }
    }

    /**
     * Returns the page number of the page closest to the anchor position; when it is null, load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CatWiseOutletPagingResponse.Data.Data_2>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
