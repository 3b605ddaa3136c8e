/*
 * Loads machine lists page by page for Jetpack Paging by sending a form-encoded POST for each
 * page. The form carries the constructor's list type, hierarchy ids and search text, plus the
 * current user's country, employee and zone ids. The page number travels in the query string. load
 * turns a successful reply into a Page whose neighbour keys come from the server's last page
 * number, and turns a non-success status or any thrown exception into LoadResult.Error.
 * getRefreshKey chooses which page to reload after the data is invalidated.
 */
package com.velsator.addmachine.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velsator.addmachine.domain.response_model.MachinesResponse
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.loge
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters

class AddMachinePagingSource(
    private val ktorClient: HttpClient,
    private val machineListType: Int,
    private val businessUnitId: Int,
    private val locationId: Int,
    private val buildingId: Int,
    private val sectionId: Int,
    private val levelId: Int,
    private val lineId: Int,
    private val searchKey: String
    ) : PagingSource<Int, MachinesResponse.Machine>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MachinesResponse.Machine> {
        return try {
            // A null key means the initial load, so paging starts at 1; with lastPage 3 the keys
            // run 1, 2, 3.
            val currentPage = params.key ?: 1
            val response: HttpResponse = ktorClient.submitForm(url = "api/v1/sm/pending_machines",
                formParameters = parameters
                {
                    append("country_id", user.countryId)
                    append("emp_id", user.empId)
                    append("zone_id", user.zoneId)
                    append("machine_list_type", machineListType)
                    append("smbu_id", businessUnitId)
                    append("smlc_id", locationId)
                    append("smsn_id", sectionId)
                    append("smbl_id", buildingId)
                    append("smlv_id", levelId)
                    append("smln_id", lineId)
                    append("search_key", searchKey)
                }) {
                // Only the page number goes in the URL query; every filter goes in the form body.
                parameter("page", currentPage)
            }
            if (response.status.isSuccess()) {
                val body = response.body<MachinesResponse>()
                val products = body.data.machines.machinesList
                // Page 1 has no previous key, so backward loading stops there.
                val prevKey = if (currentPage > 1) currentPage - 1 else null
                // For example, currentPage 2 with lastPage 3 gives nextKey 3, while currentPage 3
                // gives null and appending ends; a lastPage of 0 or 1 makes page 1 the last page
                // too.
                val nextKey =
                    if (currentPage < response.body<MachinesResponse>().data.machines.lastPage) {
                        currentPage + 1
                    } else
                        null
                return LoadResult.Page(products, prevKey = prevKey, nextKey = nextKey)
            } else {
                // A non-2xx status becomes an error whose message is the HTTP status description,
                // so the paging UI shows an error state instead of an empty page.
                LoadResult.Error(
                    Exception(
                        response.status.description
                    )
                )
            }

        } catch (e: Exception) {
            // Any exception from the request or body parsing is logged and returned as Error, so
            // the paging stream does not crash and can be retried.
            loge(e.localizedMessage.toString(), "machineListType: error_catch")
            LoadResult.Error(e)
        }


    }

    /**
     * Rebuilds the anchor's page from its neighbours: prevKey 2 gives 3, or on the first page
     * (prevKey null) nextKey 2 gives 1; with no anchor it returns null and Paging reloads from
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MachinesResponse.Machine>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
