/*
 * Remote calls for product search, product complaint ticket creation and ticket listing, each run
 * on the injected IO dispatcher and wrapped in a RequestState. Search goes through httpClient,
 * while ticket creation and listing go through crmClient. Every request carries identifiers read
 * from the shared user object at call time, so the user must be set before any call. A non-success
 * HTTP status becomes Error with the status description. Any thrown exception becomes Error with
 * its message text, and a null message becomes the text "null".
 */
package com.velsator.product_problem.data.source.remote

import com.velsator.core.user
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.ThirdPartyCrmHttpClient
import com.velsator.core.network.append
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.product_problem.data.model.ProductIssueResponse
import com.velsator.product_problem.data.model.ProductSearchResponse
import com.velsator.product_problem.domain.IssueModel

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Both clients have the same type, so the CRM qualifier tells the injection setup which instance fills
 * crmClient; the request paths are relative and rely on each client's configured base.
 */
class ApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    @ThirdPartyCrmHttpClient private val crmClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {

    override suspend fun getProductList(query: String): RequestState<List<ProductSearchResponse.Product>> = withContext(dispatcher) {
        try {
            // submitForm sends the parameters as a URL-encoded form body, which Ktor posts by
            // default, with the user's country, employee, company, group and role plus the search
            // text.
            val response = httpClient.submitForm(url = "api/v3/sku-search", formParameters = parameters {
                append("country_id", user.countryId)
                append("aemp_id", user.empId)
                append("ou_id", user.companyId)
                append("slgp_id", user.slgpId)
                append("role_id", user.roleId)
                append("search_text", query)
            })
            // The labelled return leaves withContext early, so body parsing is skipped on non-2xx
            // responses.
            if (!response.status.isSuccess()) {
                return@withContext RequestState.Error(response.status.description)
            }
            val body = response.call.body<ProductSearchResponse>()
            // Only the product list is unwrapped; a missing list becomes an empty one.
            RequestState.Success(body.product.orEmpty())
        } catch (e: Exception) {
            RequestState.Error(e.message.toString())
        }
    }

    override suspend fun createIssue(issue: IssueModel): RequestState<String> = withContext(dispatcher) {
        try {
            val response = crmClient.post("api/spro/product-complaint-ticket/create") {
                header(HttpHeaders.ContentType, ContentType.MultiPart.FormData.toString())
                setBody(MultiPartFormDataContent(formData {
                    // with(issue) lets the issue fields be read unqualified, while staff and
                    // country values still come from the global user.
                    with(issue) {
                        append("country_id", user.countryId)
                        append("staff_id", user.userName)
                        append("name", user.fullName)
                        append("issue_id", issue_id)
                        append("date_time", dateTime)
                        append("title", issue_title)
                        append("description", issue_description)
                        append("product_id", product_id)
                        append("product_category_id", product_category_id)
                        append("product_name", product_name)
                        append("product_code", product_code)
                        append("product_category_name", product_category)
                        append("product_group_id", product_slgp_id)
                        append("product_group_name", product_slgp_name)
                        append("product_group_code", product_slgp_code)
                        // A missing product image is sent as an empty string, so the field is
                        // always present in the form.
                        append("product_image", product_image ?: "")
                        if (images.isNotEmpty()) {
                            // Each image is read fully into memory and sent under the repeated key
                            // files[] with its own filename, in list order.
                            images.forEach { file ->
                                append("files[]", file.readBytes(), Headers.build {
                                    append(HttpHeaders.ContentDisposition, "form-data; name=\"files[]\"; filename=\"${file.name}\"")
                                    append(HttpHeaders.ContentType, ContentType.Application.OctetStream.toString())
                                })
                            }
                        }
                        // The video becomes one more files[] part after the images, so the server
                        // gets all media under one key; if no file is found, an empty byte array
                        // is sent.
                        if (isNotNull(video)) {
                            val file = video.takeIf { isNotNull(it) }
                            val bytes = file?.readBytes() ?: byteArrayOf()
                            append("files[]", bytes, Headers.build {
                                append(HttpHeaders.ContentDisposition, "form-data; name=\"files[]\"; filename=\"${this@with.video?.name}\"")
                                append(HttpHeaders.ContentType, ContentType.Application.OctetStream.toString())
                            })
                        }
                    }
                }))
            }
            if (!response.status.isSuccess()) {
                return@withContext RequestState.Error(response.status.description)
            }
            val body = response.call.body<UploadResponse>()
            // A 2xx status is not enough, because the body's success flag decides the outcome, and
            // its message is returned either way.
            if (body.success) {
                RequestState.Success(body.message)
            }else RequestState.Error(body.message)
        } catch (e: Exception) {
            RequestState.Error(e.message.toString())
        }
    }

    override suspend fun getProductIssues(page: Int, query: String): RequestState<ProductIssueResponse> = withContext(dispatcher) {
        try {
            // Logs the search text under the tag query_api_call before the request is sent.
            loge(query, "query_api_call")
            val response = crmClient.get("api/spro/product-complaint-ticket/get") {
                // For this GET the filters go in the query string, with the page number turned to
                // text, so page 2 is sent as page=2.
                url {
                    parameters.append("country_id", com.velsator.core.user.countryId)
                    parameters.append("staff_id", com.velsator.core.user.userName)
                    parameters.append("ou_id", com.velsator.core.user.companyId)
                    parameters.append("slgp_id", com.velsator.core.user.slgpId)
                    parameters.append("role_id", com.velsator.core.user.roleId)
                    parameters.append("page", page.toString())
                    parameters.append("search_text", query)
                }
            }
            if (!response.status.isSuccess()) {
                return@withContext RequestState.Error(response.status.description)
            }
            // Unlike search, the whole response is returned, so callers get paging data along with
            // the tickets.
            val body = response.call.body<ProductIssueResponse>()
            RequestState.Success(body)
        } catch (e: Exception) {
            RequestState.Error(e.message.toString())
        }
    }

}
