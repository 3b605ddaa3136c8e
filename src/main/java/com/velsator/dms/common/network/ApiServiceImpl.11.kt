/*
 * Sends three form-encoded POST requests for dealer mapping and stock settings, each carrying the
 * current user's country id, employee id and user name. Every call runs on the injected dispatcher
 * and posts through the Ktor client. A 2xx response becomes a Success holding the decoded body,
 * any other status becomes an Error with its status description, and a thrown exception becomes an
 * Error built by getErrorMessage. The calls are independent and need no particular order.
 */
package com.velsator.dms.common.network

import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.dms.model.DmsDealerMappingListResponse
import com.velsator.dms.model.StockMaintainResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ApiServiceImpl(
    private val ktorClient: HttpClient,
    private val dispatcher: CoroutineDispatcher,
) : ApiService {

    /**
     * Posts the OTP and distributorCode, sent as dlrm_code, along with the user fields, and
     * returns the decoded UploadResponse.
     */
    override suspend fun submitOtp(
        otp: String,
        distributorCode: String
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        try {
            ktorClient.submitForm(
                url = "api/v3/dms/dealer-mapping/verification",
                formParameters = parameters {
                    append(COUNTRY_ID, user.countryId)
                    append(AEMP_ID, user.empId)
                    append(AEMP_CODE, user.userName)
                    append("otp", otp)
                    append("dlrm_code", distributorCode)
                }
            ).let {
                // The body is decoded only on a 2xx status; otherwise only the status description
                // is kept and any error body is ignored.
                if (it.status.isSuccess()) RequestState.Success(it.body<UploadResponse>())
                else RequestState.Error(it.status.description)
            }
        } catch (e: Exception) {
            // Both network failures and body decoding failures end here, so the caller receives an
            // Error instead of an exception.
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Sends only the three user fields and decodes the dealer mapping list.
     */
    override suspend fun dealerMappings(): RequestState<DmsDealerMappingListResponse> =
        withContext(dispatcher) {
            try {
                ktorClient.submitForm(
                    url = "api/v3/dms/dealer-mapping",
                    formParameters = parameters {
                        append(COUNTRY_ID, user.countryId)
                        append(AEMP_ID, user.empId)
                        append(AEMP_CODE, user.userName)
                    }
                ).let {
                    if (it.status.isSuccess()) RequestState.Success(it.body<DmsDealerMappingListResponse>())
                    else RequestState.Error(it.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun stockMaintain(isChecked: Int): RequestState<StockMaintainResponse> =
        withContext(dispatcher) {
            try {
                ktorClient.submitForm(
                    url = "api/v3/dms/dealer-stock-maintain",
                    formParameters = parameters {
                        append(COUNTRY_ID, user.countryId)
                        append(AEMP_ID, user.empId)
                        append(AEMP_CODE, user.userName)
                        // isChecked goes through the project's append overload as an Int, so 1 is
                        // posted as isChecked=1.
                        append("isChecked", isChecked)
                    }
                ).let {
                    if (it.status.isSuccess()) RequestState.Success(it.body<StockMaintainResponse>())
                    else RequestState.Error(it.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * Form keys shared by every request body.
     */
    companion object {
        private const val COUNTRY_ID = "country_id"
        private const val AEMP_ID = "aemp_id"
        private const val AEMP_CODE = "aemp_code"
    }
}
