/*
 * Posts the user's country, role and employee ids plus a date range and a type as a form to the
 * given URL, and turns the reply into a RequestState. The body is read first as a generic
 * ResultDto to check visibility and success, and only then as OutletCategoryWiseDispatchDto; any
 * failure comes back as an Error carrying a user-facing message.
 */
package com.velsator.dashboard.data.repo

import android.util.Log

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.network.append as appendParameter
import com.velsator.core.utils.logJson
import com.velsator.dashboard.data.dto.OutletCategoryWiseDispatchDto

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException

import java.io.IOException
import java.net.UnknownHostException

suspend inline fun outletCategoryWiseDispatchRequest(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String,
    type: Int,
): RequestState<OutletCategoryWiseDispatchDto> {
    // With no network, the function returns at once and never calls the client.
    if (!ConnectivityObserver.isNetworkAvailable()) return RequestState.Error("No internet connection")
    try {
        val response = client.post {
            url(url)
            contentType(ContentType.Application.FormUrlEncoded)
            // The core helper is aliased so ParametersBuilder's own append does not take over
            setBody(FormDataContent(parameters {
                appendParameter("country_id", userBasicInfo.countryId)
                appendParameter("role_id", userBasicInfo.roleId)
                appendParameter("aemp_id", userBasicInfo.empId)
                appendParameter("start_date", startDate)
                appendParameter("end_date", endDate)
                appendParameter("type", type)
                // my_own is the inverse of type 1: type 1 sends 0, any other type, e.g. 2, sends
                // 1.
                appendParameter("my_own", if (type == 1) 0 else 1)
            }))
        }
        return if (response.status.isSuccess()) {
            val processDto: ResultDto = response.body()
            // A showType of 0 means the data is hidden from this user, so it is reported as a
            // Restricted error before success is checked.
            return if (processDto.showType != 0) {
                // Either the status text "success" or the success flag counts as success.
                if (processDto.status == "success" || processDto.success) {
                    val resultDto: OutletCategoryWiseDispatchDto = response.body()
                    resultDto.logJson()
                    RequestState.Success(resultDto)
                } else {
                    RequestState.Error(processDto.message)
                }
            } else {
                RequestState.Error("Visibility Restricted", ErrorType.Restricted)
            }
        }
        else RequestState.Error(response.status.description)
    } catch (e: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so this clause must stay before the
        // IOException one, or lookup failures would read "Server not responding".
        return RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        // A body that cannot be parsed into either DTO ends up here.
        return RequestState.Error("No data found")
    } catch (e: IOException) {
        return RequestState.Error("Server not responding")
    }catch (e: Exception) {
        Log.e("processPostRequest", "processPostRequest: ", e)
        return RequestState.Error(e.message.toString())
    }
}
