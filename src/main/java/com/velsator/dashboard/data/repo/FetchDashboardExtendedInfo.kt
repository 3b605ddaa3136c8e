/*
 * Posts the user's country, role and employee ids plus a date range as a URL-encoded form, then
 * turns the reply into a RequestState holding DashboardExtendedDto. Connectivity is checked first,
 * then the HTTP status, then the ResultDto envelope's flags, and only then is the payload decoded.
 * Every failure, thrown or reported, ends as RequestState.Error with a short message instead of
 * propagating.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.network.append
import com.velsator.core.utils.logJson
import com.velsator.dashboard.data.dto.DashboardExtendedDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.UnknownHostException

suspend inline fun fetchDashboardExtendedInfo(
    client : HttpClient,
    url : String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String
) : RequestState<DashboardExtendedDto> {
    // Returns before any request is built, so the offline case never reaches the catch blocks.
    if (!ConnectivityObserver.isNetworkAvailable()) return RequestState.Error("No internet connection")
    try {
        val response: HttpResponse = client.post(url) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                FormDataContent(
                    parameters {
                        append("country_id", userBasicInfo.countryId)
                        append("role_id", userBasicInfo.roleId)
                        append("aemp_id", userBasicInfo.empId)
                        append("start_date",startDate)
                        append("end_date",endDate)
                    }
                )
            )
        }

        // A non-2xx status skips body decoding entirely and reports the status description, such
        // as the reason phrase of a 404.
        return if (response.status.isSuccess()) {
            // The envelope is read first; the payload is decoded from the same response afterwards
            val responseModel = response.body<ResultDto>()
            // showType 0 is tested before status, so it yields a restricted error even when the
            // envelope reports success.
            if(responseModel.showType == 0)  RequestState.Error("Visibility Restricted", ErrorType.Restricted)
            else  if (responseModel.status == "success" || responseModel.success){
                val dashboardDto=response.body<DashboardExtendedDto>()
                dashboardDto.logJson()
                RequestState.Success(dashboardDto)
            }

            else RequestState.Error(responseModel.message)
        } else {
            RequestState.Error(response.status.description)
        }
    }catch (e: UnknownHostException) {
        return RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        return RequestState.Error("No data found")
    } catch(e: IOException) {
        return RequestState.Error("Server not responding")
    } catch (e: Exception) {
        Log.e("processPostRequest", "processPostRequest: ", e )
        return RequestState.Error(e.message.toString())
    }

}
