/*
 * Sends form posts to four DMS endpoints through a shared Ktor client and turns each reply into a
 * RequestState. Each method moves to the injected dispatcher and builds form fields from the
 * current user plus its own arguments. It returns Error with the HTTP status description on a
 * non-success status. Otherwise it decodes the body into the expected model and wraps it in
 * Success. Any exception thrown while sending or decoding becomes an Error holding
 * getErrorMessage's text, so callers check the result instead of catching.
 */
package com.velsator.dms.common.network

import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toEnglishDateFormat
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.OcChalanDetails

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps no state besides the client and dispatcher passed in, so one instance can serve concurrent
 * calls.
 */
class ApiServiceImpl(
    private val ktorClient: HttpClient,
    private val dispatcher: CoroutineDispatcher
) : ApiService {

    companion object

    override suspend fun updateStock(lineData: String): RequestState<UploadResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/SaveDMSItemStock",
                    formParameters = parameters {
                        // The country and employee fields are read from the shared user object at
                        // call time, so they reflect whoever is signed in when the request is
                        // built.
                        append("country_id", user.countryId)
                        // Unlike the fetch methods, aemp_id here is taken from user.empId, not
                        // user.userId, and no aemp_code is sent.
                        append("aemp_id", user.empId)
                        append("line_data", lineData)
                        // Locale and list values are not Strings; they go through the append
                        // overloads from com.velsator.core.network, which decide how each is written
                        // into the form.
                        append("locale", Locale.getDefault())
                    }
                )

                // Checked before reading the body, so a failed reply such as a 404 returns its
                // status description (for example "Not Found") without attempting to decode an
                // error payload.
                if (response.status.isSuccess().not())
                    return@withContext RequestState.Error(response.status.description)

                // Decoding throws if the JSON does not match UploadResponse, and the catch below
                // turns that into an Error.
                val item = response.body<UploadResponse>()

                RequestState.Success(item)
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchOcChalanList(
        startDate: String,
        endDate: String,
        srIdList: List<Int>,
        routeList: List<Int>,
        distributors: List<Int>
    ): RequestState<List<OcChalan>> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getDMSOCList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.userId)
                        append("aemp_code", user.userName)
                        // Both dates are reformatted with toEnglishDateFormat before sending, so
                        // callers may pass them in the app's display format.
                        append("start_date", startDate.toEnglishDateFormat())
                        append("end_date", endDate.toEnglishDateFormat())
                        // The three id lists are sent as given; an empty list is still appended
                        // rather than skipped.
                        append("sr_list", srIdList)
                        append("sr_rout_list", routeList)
                        append("distributor_list", distributors)
                    }
                )

                if (response.status.isSuccess().not())
                    return@withContext RequestState.Error(response.status.description)

                val item = response.body<List<OcChalan>>()

                RequestState.Success(item)
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchOcChalanListDetails(chalanNo: String): RequestState<List<OcChalanDetails>> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getDMSOCDetailsList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.userId)
                        append("aemp_code", user.userName)
                        // This key is upper case, unlike the others, and must be sent exactly as
                        // written.
                        append("CHALLAN_NO", chalanNo)
                    }
                )

                if (response.status.isSuccess().not())
                    return@withContext RequestState.Error(response.status.description)

                val item = response.body<List<OcChalanDetails>>()

                RequestState.Success(item)
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * Same filters as fetchOcChalanList but without a date range, so results are not limited by
     * date.
     */
    override suspend fun fetchDuesReportList(
        srIdList: List<Int>,
        routeList: List<Int>,
        distributors: List<Int>,
    ): RequestState<List<DuesReport>> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/getDMSDuesDetails",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.userId)
                    append("aemp_code", user.userName)
                    append("sr_list", srIdList)
                    append("sr_rout_list", routeList)
                    append("distributor_list", distributors)
                }
            )

            if (response.status.isSuccess().not())
                return@withContext RequestState.Error(response.status.description)

            // An empty JSON array decodes to an empty list and still returns Success.
            val list = response.body<List<DuesReport>>()

            RequestState.Success(list)
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

}
