/*
 * Loads requested outlets page by page for Paging, fetching each page from the API with the
 * current user's country and employee ids. Success, an error status and thrown exceptions each
 * become a Page or an Error result. Pages count from 1, and an empty page ends forward loading.
 */
package com.norlavex.spro.spaceManagement.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.spaceManagement.model.RequestedOutletPagedResponse
import retrofit2.HttpException
import java.io.IOException

class RequestedOutletPagingSource : PagingSource<Int, RequestedOutletPagedResponse.RequestedOutlet>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, RequestedOutletPagedResponse.RequestedOutlet> {
        return try {
            // A null key on the first load or a refresh starts at page 1.
            val pageNumber = params.key ?: 1
    
            val response = ApiInterface.create().fetchRequestedOutletsPaged(
                pageNumber,
                User.getInstance().countryId,
                User.getInstance().empId
            )

            if (response.isSuccessful) {
                // A missing body counts as an empty page, so nextKey becomes null; null entries are dropped.
                val outlets = response.body()?.requestedOutlet?.filterNotNull() ?: emptyList()

                // Page 3 with items gives prevKey 2 and nextKey 4, while page 1 gives no prevKey.
                LoadResult.Page(
                    data = outlets,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (outlets.isNotEmpty()) pageNumber + 1 else null
                )
            } else {
                // An error status comes back as a normal response, not an exception, so it is
                // turned into an Error that carries the status code.
                LoadResult.Error(Exception("Unsuccessful response: ${response.code()}"))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RequestedOutletPagedResponse.RequestedOutlet>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
