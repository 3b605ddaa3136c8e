/*
 * Loads a site's item history for outlet analytics by posting form fields to the
 * siteWiseItemHistory_dms endpoint on ktorClient. It then wraps either the decoded body or the
 * failure in a RequestState.
 */
package com.velsator.dms.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.loge
import com.velsator.dms.model.OutletAnalyticsOrderHistoy

import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.parameters
import io.ktor.http.isSuccess

import kotlinx.coroutines.coroutineScope

suspend fun ApiServiceImpl.loadOutletAnalyticsItemHistory(
    siteId: Int,
    dayParam: Int,
    query: String,
    startDate: String,
    endDate: String
): RequestState<OutletAnalyticsOrderHistoy> = coroutineScope {
    try {
        loge("fetchOutletAnalytics countryId = ${user.countryId}, siteId =$siteId, dayParam = $dayParam, query = $query, startDate = $startDate, endDate = $endDate")
        val response: HttpResponse =
            ktorClient.submitForm(
                url ="api/v3/siteWiseItemHistory_dms",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    // siteId is an Int, so it goes through the imported append extension and not
                    // the builder's String overload.
                    append("site_id", siteId)
                    append("search_item", query)
                    // day_param is sent as text, so 7 becomes "7".
                    append("day_param", "$dayParam")
                    append("start_date", startDate)
                    append("end_date", endDate)
                })

        if (response.status.isSuccess()) {
            val data: OutletAnalyticsOrderHistoy = response.body()
            RequestState.Success(data)
        } else {
            // A non-2xx reply such as 404 becomes Error with the status text "Not Found", and its
            // body is not decoded.
            RequestState.Error(response.status.description)
        }

    } catch (e: Exception) {
        // Network, decoding and other exceptions end up here, so callers receive an Error instead
        // of an exception.
        RequestState.Error(getErrorMessage(e))
    }
}
