/*
 * Posts a new outlet to the server as a form and turns the outcome into a RequestState. The body
 * is first given ids from the shared user, then encoded by DealerInfoBodyCreateParameters, then
 * sent through ktorClient; no exception escapes this function.
 */
package com.velsator.manage_dealer.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.manage_dealer.domain.model.DealerInfoBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters

internal suspend fun createOutletRequest(
    dealerInfoBody: DealerInfoBody,
    ktorClient: HttpClient
): RequestState<ResultDto> {
    return try {
        loge(dealerInfoBody, "test1122 outletInfoBody")
        Log.e("currentDayRouteId", "createOutlet: user.routeId: ${user.routeId}")
        // These four fields always come from user and override whatever the caller set; countryId
        // is converted with toString to fit its string field.
        val newDealerInfoBody = dealerInfoBody.copy(
            empId = user.empId,
            roleId = user.roleId,
            countryId = user.countryId.toString(),
            routeId = user.routeId
        )
        val response: HttpResponse = ktorClient.submitForm("api/v3/site/newSiteStore",
            formParameters = parameters(DealerInfoBodyCreateParameters(newDealerInfoBody)))
        if (response.status.isSuccess()) {
            val result = response.body<ResultDto>()
            // A 2xx reply still fails unless its status field is exactly "success".
            if (result.status == "success") {
                RequestState.Success(result)
            } else {
                RequestState.Error(result.message)
            }
        } else RequestState.Error(response.status.description)
    } catch (e: Exception) {
        // Any thrown error becomes Error; a null message yields the text "null".
        RequestState.Error(e.message.toString())
    }
}
