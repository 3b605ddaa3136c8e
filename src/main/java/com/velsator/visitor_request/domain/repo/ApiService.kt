/*
 * Declares the suspend calls the visitor-request feature uses to load visitor requests and to
 * submit a new one, and wraps each result in RequestState for the caller to branch on. Of the two
 * loading calls, getVisitorRequests is marked deprecated in favour of the paginated one.
 */
package com.velsator.visitor_request.domain.repo

import com.velsator.core.domain.RequestState
import com.velsator.visitor_request.data.model.VisitorRequestItem
import com.velsator.visitor_request.data.model.VisitorRequestPaginatedResponse
import com.velsator.visitor_request.data.model.VisitorRequestResponse
import com.velsator.visitor_request.domain.model.ContactInfo
import com.velsator.visitor_request.domain.model.SimpleUser

interface ApiService {

    @Deprecated("Use getVisitorRequestsPaginated instead")
    suspend fun getVisitorRequests(): RequestState<List<VisitorRequestItem>>

    /**
     * With every argument at its default, this asks for page 1 with 10 items per page and no
     * filter, search or sort values. The integer codes for status, hostUserFilter and
     * specialRequirementsFilter are read by the implementer.
     */
    suspend fun getVisitorRequestsPaginated(
        page: Int = 1,
        perPage: Int = 10,
        staffId: String? = null,
        status: Int? = null,
        dateFrom: String? = null,
        dateTo: String? = null,
        search: String? = null,
        sortBy: String? = null,
        orderBy: String? = null,
        hostUserFilter: Int? = null,
        specialRequirementsFilter: Int? = null
    ): RequestState<VisitorRequestPaginatedResponse>

    /**
     * Only hostUser may be left out. All visitor, meal and contact fields go in a single call.
     */
    suspend fun submitVisitorRequest(
        mobileNumber: String,
        name: String,
        email: String?,
        company: String,
        dateTime: String,
        numberOfVisitors: Int,
        hasSpecialRequirements: Boolean,
        lunch: Boolean,
        dinner: Boolean,
        snacks: Boolean,
        foodItem: String?,
        remark: String?,
        contactInfo: ContactInfo?,
        hostUser: SimpleUser? = null
    ): RequestState<VisitorRequestResponse>
}
