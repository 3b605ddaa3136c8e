/*
 * Sends form POSTs to the backend and turns each reply into a RequestState, so callers get an
 * Error value instead of an exception. Each call switches to the injected dispatcher and builds
 * form fields that begin with the signed-in user's country and employee values, read from the
 * shared user object at call time. A non-2xx status becomes Error with the status description, a
 * thrown exception becomes Error with its errorMessage, and a decoded 2xx body becomes Success.
 * ktorClient is internal, so a helper in the same module that is handed this instance can use it.
 */
package com.velsator.dms.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.errorMessage
import com.velsator.core.utils.loge
import com.velsator.dms.model.OutletAnalyticsOrderHistoy
import com.velsator.dms.model.PartyLedgerResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * This file holds one part of the ApiServiceImpl class. It implements the
 * suspend network calls for GRV submission, party ledger and account
 * statement retrieval, outlet analytics history and GRV damage returns,
 * each run on the injected dispatcher.
 */
class ApiServiceImpl(
    internal val ktorClient: HttpClient,
    private val dispatcher: CoroutineDispatcher
) : ApiService {

    override suspend fun collectGrvs(
        tripNo: String,
        dmId: String,
        vehicleName: String,
        lineData: String
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        // Both the request and the body decoding sit inside the try, so a reply whose JSON does
        // not fit UploadResponse also ends as Error rather than escaping.
        try {
            val response: HttpResponse = ktorClient.submitForm(
                url = "api/v3/deliveryGRVDms",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    append("trip_no", tripNo)
                    append("DM_ID", dmId)
                    append("V_NAME", vehicleName)
                    append("line_data", lineData)
                }
            )
            if (response.status.isSuccess()) {
                val apiResponse: UploadResponse = response.body()
                // A 2xx reply can still report failure in its body. For example, HTTP 200 with
                // success=false and message "x" yields Error("x"). Only this method checks the
                // flag.
                if (apiResponse.success) {
                    RequestState.Success(apiResponse)
                } else {
                    RequestState.Error(apiResponse.message)
                }
            } else {
                // Only non-2xx statuses reach this branch. For example, a 404 reply gives
                // Error("Not Found").
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }

    /**
     * Posts to the same endpoint as fetchAccountStatement but adds site_code and site_id, which
     * limit the ledger to one site.
     */
    override suspend fun fetchPartyledger(
        siteId: Int,
        siteCode: String,
        startDate: String,
        endDate: String
    ): RequestState<PartyLedgerResponse> = withContext(dispatcher) {
        try {
            val response: HttpResponse = ktorClient.submitForm(
                url = "api/v3/getPartyLedger",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    append("site_code", siteCode)
                    // siteId is an Int, passed through the imported append overload rather than
                    // the String form used for the other fields.
                    append("site_id", siteId)
                    append("start_date", startDate)
                    append("end_date", endDate)
                    // These log calls run while the parameters block builds the form, so they fire
                    // before the request is sent, even if it later fails.
                    loge(user.empId, "FetchPartyLedger")
                    loge(user.userName, "FetchPartyLedger")
                }
            )
            if (response.status.isSuccess()) {
                val apiResponse: PartyLedgerResponse = response.body()
                RequestState.Success(apiResponse)
            } else {
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }

    /**
     * Sends only the user fields and the date range, with no site fields. It returns the same
     * PartyLedgerResponse type as fetchPartyledger.
     */
    override suspend fun fetchAccountStatement(
        startDate: String,
        endDate: String
    ): RequestState<PartyLedgerResponse> = withContext(dispatcher) {
        try {
            val response: HttpResponse = ktorClient.submitForm(
                url = "api/v3/getPartyLedger",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    append("start_date", startDate)
                    append("end_date", endDate)
                }
            )
            if (response.status.isSuccess()) {
                val apiResponse: PartyLedgerResponse = response.body()
                RequestState.Success(apiResponse)
            } else {
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }

    override suspend fun fetchOutletAnalyticsItemHistory(
        siteId: Int,
        dayParam: Int,
        query: String,
        startDate: String,
        endDate: String
    ): RequestState<OutletAnalyticsOrderHistoy> = withContext(dispatcher) {
        // The helper runs inside withContext, so it executes on the dispatcher. It receives this
        // instance so it can use the same client.
        loadOutletAnalyticsItemHistory(siteId, dayParam, query, startDate, endDate,this@ApiServiceImpl)
    }

    override suspend fun submitGrvDamageReturn(
        lineData: String
    ): RequestState<UploadResponse> =
        withContext(dispatcher) {
            try {
                val response: HttpResponse = ktorClient.submitForm(
                    url = "api/v3/grv",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        // The device's default locale is read on every call, so changing the
                        // system language affects the next submission.
                        append("locale", Locale.getDefault())
                        // The key here is camelCase lineData, while collectGrvs sends line_data.
                        // Each key must keep its exact spelling for its own endpoint.
                        append("lineData", lineData)
                    }
                )
                if (response.status.isSuccess()) {
                    val apiResponse: UploadResponse = response.body()
                    // Unlike collectGrvs, this does not check apiResponse.success, so any decoded
                    // 2xx body is returned as Success.
                    RequestState.Success(apiResponse)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }

}
