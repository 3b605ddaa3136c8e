/*
 * Sends a new-outlet form to the server and turns the outcome into a RequestState. The body gets
 * the current user's country, employee, route and role, is flattened into key-value pairs and is
 * posted as form parameters. A reply counts as Success only when the HTTP status succeeds and the
 * returned status field equals "success".
 */
package com.velsator.manage_outlet.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.serialization.properties.Properties

suspend fun createOutletRequest(
    outletInfoBody: OutletInfoBody,
    repo: ManageOutletRepoImpl
): RequestState<ResultDto> {
    return try {
        loge(outletInfoBody, "test1122 outletInfoBody")
        Log.e("currentDayRouteId", "createOutlet: user.routeId: ${user.routeId}")
        val response = repo.ktorClient.submitForm(
            url = "api/v3/site/newSiteStore",
            formParameters = parameters {
                // The caller's values for these four fields are always replaced from user, so
                // callers need not fill them.
                val body = outletInfoBody.copy(
                    countryId = user.countryId.toString(),
                    empId = user.empId,
                    routeId = user.routeId,
                    roleId = user.roleId,
                )
                Properties.encodeToMap(OutletInfoBody.serializer(), body)
                    .toList()
                    .forEach { pair ->
                        println(pair)
                        append(pair.first, pair.second)
                    }
            }
        )
        if (response.status.isSuccess()) {
            val result = response.body<ResultDto>()
            // A 2xx response can still report failure; the server's message then becomes the
            // error.
            if (result.status == "success")
                RequestState.Success(result)
            else
                RequestState.Error(result.message)
        } else
            RequestState.Error(response.status.description)
    } catch (e: Exception) {
        // Any exception, such as a network or parsing failure, becomes an Error; a null message
        // becomes the text "null".
        RequestState.Error(e.message.toString())
    }
}
