/*
 * Sends form-encoded requests to three server endpoints: two paged history fetches and one
 * collection upload. Each method switches to the injected dispatcher, adds the country id,
 * employee id and other fields of the shared `user` to the form, and posts it with the Ktor
 * client. Each turns the reply into a `RequestState`: `Success` with the parsed body, or `Error`
 * with a message. Callers get errors as values rather than exceptions.
 */
package com.velsator.dms.common.network

import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toEnglishDateFormat
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.GrvHistoryResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The dispatcher passed in sets where every request runs, so callers can invoke these methods from
 * any coroutine context.
 */
class ApiServiceImpl(
    internal val ktorClient: HttpClient, private val dispatcher: CoroutineDispatcher
) : ApiService {

    /**
     * The page number goes in the URL query, while all filters go in the form body.
     */
    override suspend fun fetchDuesHistory(
        startDate: String,
        endDate: String,
        srList: List<Int>,
        srId: Int,
        srRoutes: List<Int>,
        currentPage: Int,
        selectedDistributorList: List<Int>
    ): RequestState<DueHistory> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/getSiteWiseCollectionDetailsDataDMSSLite?page=$currentPage",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    // Both dates go through `toEnglishDateFormat` before sending; the raw strings
                    // are not sent as given.
                    append("start_date", startDate.toEnglishDateFormat())
                    append("end_date", endDate.toEnglishDateFormat())
                    // List, Int and Locale values rely on the `append` overloads from the core
                    // network package to become form strings.
                    append("sr_list", srList)
                    append("sr_id", srId)
                    append("sr_rout_list", srRoutes)
                    append("locale", Locale.getDefault())
                    append("distributorList", selectedDistributorList)
                }
            )
            // On a non-2xx status the body is not read, and the error text is the status
            // description, so a 404 yields "Not Found".
            if (response.status.isSuccess()) {
                val data = response.call.body<DueHistory>()
                RequestState.Success(data)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            // Failures from sending the request or parsing the body end up here and are returned
            // as `Error`, so the call does not throw.
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Sends `lineData` unchanged as one form field, with no paging and no dates.
     */
    override suspend fun submitCollection(lineData: String): RequestState<UploadResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/submitCollectionDms",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("aemp_code", user.userName)
                        append("locale", Locale.getDefault())
                        // The caller must prepare `lineData` in the form the endpoint expects.
                        append("line_data", lineData)
                    }
                )
                if (response.status.isSuccess()) {
                    val data = response.call.body<UploadResponse>()
                    RequestState.Success(data)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * The form field names here differ from the dues request: routes go as `sr_routes`, and there
     * is no `aemp_code` or `locale`. Only this request sends `search_text`.
     */
    override suspend fun fetchGrvOrdersHistory(
        startDate: String,
        endDate: String,
        srList: List<Int>,
        srRoutes: List<Int>,
        currentPage: Int,
        searchText: String,
        distributors: List<Int>
    ): RequestState<GrvHistoryResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/grvOrders_dms?page=$currentPage",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("start_date", startDate.toEnglishDateFormat())
                    append("end_date", endDate.toEnglishDateFormat())
                    append("sr_list", srList)
                    append("sr_routes", srRoutes)
                    append("search_text", searchText)
                    append("distributorList", distributors)
                }
            )
            if (response.status.isSuccess()) {
                val data = response.call.body<GrvHistoryResponse>()
                RequestState.Success(data)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }
}
