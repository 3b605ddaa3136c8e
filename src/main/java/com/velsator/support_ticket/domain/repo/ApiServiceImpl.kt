/*
 * Implements ApiService by turning each call into one HTTP request and wrapping the outcome in
 * RequestState. Ticket work goes to crmClient: submitting, commenting, listing, details, locking,
 * types and remarks. User-scoped lookups go to ktoClient: common data, nearby distributions,
 * nearby users and the manager-wise user summary. Every method switches to the injected IO
 * dispatcher and reads identity fields from the shared user object at call time. A 2xx status maps
 * to Success with the decoded body, a non-2xx status to Error with status text, and any thrown
 * exception to Error via getErrorMessage. No state is kept between calls, so the methods can run
 * in any order.
 */
package com.velsator.support_ticket.domain.repo

import com.velsator.core.user
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.ThirdPartyCrmHttpClient
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.support_ticket.domain.model.AroundUserResponse
import com.velsator.support_ticket.domain.model.Distribution
import com.velsator.support_ticket.domain.model.RemarksResponse
import com.velsator.support_ticket.domain.model.SupportTicketDetailsResponse
import com.velsator.support_ticket.domain.model.SupportTicketResponse
import com.velsator.support_ticket.domain.model.SupportTicketTypeResponse
import com.velsator.support_ticket.domain.model.UserSalesGroupNameResponse
import com.velsator.support_ticket.domain.model.UserSummaryDto

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Takes two HttpClient instances of the same type, and the one a method uses decides where its
 * request goes. Every path below is relative, so each client's own configuration supplies the rest
 * of the address.
 */
class ApiServiceImpl @Inject constructor(
    private val ktoClient: HttpClient,
    @ThirdPartyCrmHttpClient private val crmClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {

    /**
     * Sends a new ticket as multipart form data. Required fields are always sent, optional ones
     * only when non-null, and each file becomes its own files[] part. Returns Success only when
     * the HTTP status is 2xx and the decoded UploadResponse also reports success.
     */
    override suspend fun submitSupportTicket(
        supportType: Int,
        description: String,
        file: List<File>,
        companyId: Int,
        companyName: String,
        dealerName: String?,
        zoneCode: String?,
        zoneName: String?,
        salesGroupName: String?,
        salesGroupId: String?,
        srId: String?,
        srName: String?,
        dealerCode: String?
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        // File reading happens inside this try, so a missing or unreadable file yields
        // RequestState.Error instead of throwing to the caller.
        try {
            val response = crmClient.post {
                url("api/spro/submit/ticket")
                header(HttpHeaders.ContentType, ContentType.MultiPart.FormData.toString())

                setBody(MultiPartFormDataContent(
                    formData {
                        // Staff identity and country come from the shared user object at the
                        // moment the request is built, not from the method's parameters.
                        append("staff_id", user.userName)
                        append("staff_name", user.fullName)
                        append("spro_service_ticket_type_id", supportType.toString())
                        append("subject", "a")
                        append("details", description)
                        append("country_id", user.countryId)
                        append("spro_business_unit_id", companyId)
                        append("company", companyName)

                        // Null optional fields are left out entirely rather than sent empty, so
                        // the server only sees a key when it has a value. For example, with only
                        // dealerName and zoneCode set, just dealer_name and zone_code are added
                        // out of these eight keys.
                        dealerName?.let { append("dealer_name", it) }
                        dealerCode?.let { append("dealer_code", it) }
                        zoneCode?.let { append("zone_code", it) }
                        zoneName?.let { append("zone_name", it) }
                        salesGroupId?.let { append("sales_group_id", it) }
                        salesGroupName?.let { append("sales_group_name", it) }
                        srName?.let { append("sr_name", it) }
                        srId?.let { append("sr_staff_id", it) }

                        // Each file is read fully into memory with readBytes, so memory use grows
                        // with the total size of the attachments. An empty list adds no file parts
                        // at all.
                        if (file.isNotEmpty()) {
                            file.forEach { file ->
                                append(
                                    key = "files[]",
                                    value = file.readBytes(),
                                    headers = Headers.build {
                                        // The disposition header repeats the files[] field name
                                        // and adds the file's own name, so each part carries its
                                        // filename. Every part is labelled octet-stream whatever
                                        // its real type.
                                        append(
                                            HttpHeaders.ContentDisposition,
                                            "form-data; name=\"files[]\"; filename=\"${file.name}\""
                                        )
                                        append(
                                            HttpHeaders.ContentType,
                                            ContentType.Application.OctetStream.toString()
                                        )
                                    }
                                )
                            }
                        }
                    }
                ))
            }

            // A 2xx response whose body has success false still becomes Error, carrying the
            // server's message. A non-2xx response is never decoded and reports only the status
            // description, for example Not Found for a 404.
            if (response.status.isSuccess()) {
                val body: UploadResponse = response.body()
                if (body.success) RequestState.Success(body) else RequestState.Error(body.message)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            // Network failures, body decoding failures and file IO errors all end up here as one
            // Error.
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Adds a comment to the ticket with the given id, with optional attachments. The attachments
     * are built exactly as in submitSupportTicket.
     */
    override suspend fun submitSupportComment(
        id: Int,
        comment: String,
        file: List<File>
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        try {
            val response = crmClient.post {
                url("api/spro/add/comment")
                header(HttpHeaders.ContentType, ContentType.MultiPart.FormData.toString())

                setBody(MultiPartFormDataContent(
                    formData {
                        append("spro_service_ticket_id", id)
                        append("comment", comment)

                        if (file.isNotEmpty()) {
                            file.forEach { file ->
                                append(
                                    key = "files[]",
                                    value = file.readBytes(),
                                    headers = Headers.build {
                                        append(
                                            HttpHeaders.ContentDisposition,
                                            "form-data; name=\"files[]\"; filename=\"${file.name}\""
                                        )
                                        append(
                                            HttpHeaders.ContentType,
                                            ContentType.Application.OctetStream.toString()
                                        )
                                    }
                                )
                            }
                        }
                    }
                ))
            }

            // Unlike submitSupportTicket, this does not check body.success, so any 2xx response
            // with a decodable body is reported as Success.
            if (response.status.isSuccess()) {
                val body: UploadResponse = response.body()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Fetches the ticket type list with a plain GET that sends no user fields.
     */
    override suspend fun getSupportTicketType(): RequestState<SupportTicketTypeResponse> =
        withContext(dispatcher) {
            try {
                val response = crmClient.get {
                    url("api/spro/get/types")
                }

                if (response.status.isSuccess()) {
                    val body: SupportTicketTypeResponse = response.body()
                    RequestState.Success(body)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun getSupportTicketDetails(id: Int): RequestState<SupportTicketDetailsResponse> =
        withContext(dispatcher) {
            try {
                val response = crmClient.get {
                    url("api/spro/get/ticket/details")
                    // This builder block runs after url(path) and adds query parameters to that
                    // same URL. For id 42 the request becomes api/spro/get/ticket/details?id=42
                    // plus staff_id set to user.userName.
                    url {
                        parameters.append("id", id)
                        parameters.append("staff_id", com.velsator.core.user.userName)
                    }
                }

                if (response.status.isSuccess()) {
                    val body: SupportTicketDetailsResponse = response.body()
                    RequestState.Success(body)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * Sends ticket_id as a URL-encoded form body through submitForm, which uses POST by default.
     */
    override suspend fun lockSupportTicket(id: Int): RequestState<UploadResponse> =
        withContext(dispatcher) {
            try {
                val response: HttpResponse = crmClient.submitForm(
                    url = "api/spro/lock/ticket",
                    formParameters = parameters {
                        append("ticket_id", id.toString())
                    }
                )

                if (response.status.isSuccess()) {
                    val body: UploadResponse = response.body()
                    RequestState.Success(body)
                } else {
                    // This error text includes the whole status, code and all, for example Failed
                    // with status: 409 Conflict. The other methods report only the description.
                    RequestState.Error("Failed with status: ${response.status}")
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * Lists tickets for the current staff member. page and records are passed through unchecked,
     * so page 2 with records 20 produces page=2&records_per_page=20 in the query.
     */
    override suspend fun getSupportTicketList(page: Int, records: Int): RequestState<SupportTicketResponse> =
        withContext(dispatcher) {
            try {
                val response = crmClient.get {
                    url("api/spro/get/ticket")
                    url {
                        parameters.append("staff_id", com.velsator.core.user.userName)
                        parameters.append("page", page)
                        parameters.append("records_per_page", records)
                    }
                }

                if (response.status.isSuccess()) {
                    val body: SupportTicketResponse = response.body()
                    RequestState.Success(body)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }


    /**
     * Takes no arguments because every form field comes from the shared user object. The result
     * therefore follows whatever user state is current when it is called.
     */
    override suspend fun getCommonDataByIds(): RequestState<UserSalesGroupNameResponse> =
        withContext(dispatcher) {
            try {
                val response: HttpResponse = ktoClient.submitForm(
                    url = "api/common_data_by_ids",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_ids", user.slgpIdList)
                        append("zone_ids", user.zoneIdList)
                        append("dlrm_ids", user.dlrmIdList)
                    }
                )

                if (response.status.isSuccess()) {
                    val body: UserSalesGroupNameResponse = response.body()
                    RequestState.Success(body)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * Searches distributions around the given coordinates, filtered by the user's dlrm and slgp id
     * lists. The Double coordinates are sent as the geo_lat and geo_lon form fields.
     */
    override suspend fun getDistributions(
        searchQuery: String,
        latitude: Double,
        longitude: Double
    ): RequestState<Distribution> = withContext(dispatcher) {
        try {
            val response: HttpResponse = ktoClient.submitForm(
                url = "api/v3/nearDistributionsList",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("search_text", searchQuery)
                    append("geo_lat", latitude)
                    append("geo_lon", longitude)
                    append("dlrm_ids", user.dlrmIdList)
                    append("slgp_ids", user.slgpIdList)
                }
            )
            if (response.status.isSuccess()) {
                val body: Distribution = response.body()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Runs the same coordinate search as getDistributions but against the around-users endpoint.
     * The text goes in a field named search, and no id-list filters are sent.
     */
    override suspend fun getNearByUsers(
        searchQuery: String,
        latitude: Double,
        longitude: Double
    ): RequestState<AroundUserResponse> = withContext(dispatcher) {
        try {
            val response: HttpResponse = ktoClient.submitForm(
                url = "api/v3/search/GetAroundUsersData",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("geo_lat", latitude)
                    append("geo_lon", longitude)
                    append("search", searchQuery)
                }
            )

            if (response.status.isSuccess()) {
                val body: AroundUserResponse = response.body()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }

    }

    /**
     * The form is built only from user fields: country, role and employee id.
     */
    override suspend fun getUserSummary(
        startDate: String,
        endDate: String
    ): RequestState<UserSummaryDto> = withContext(dispatcher) {
        try {
            val response = ktoClient.submitForm(
                url = "api/v2/getManagerWiseUsers",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("role_id", user.roleId)
                    append("aemp_id", user.empId)
                }
            )

            if (response.status.isSuccess()) {
                val body: UserSummaryDto = response.body()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Fetches remarks with a plain GET on crmClient that sends no parameters.
     */
    override suspend fun getRemarks(): RequestState<RemarksResponse> = withContext(dispatcher) {
        try {
            val response = crmClient.get {
                url("api/spro/get/remarks")
            }
            if (response.status.isSuccess()) {
                val body: RemarksResponse = response.body()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }
}
