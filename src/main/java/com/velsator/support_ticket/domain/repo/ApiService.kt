/*
 * Declares the suspend calls the support-ticket feature uses to read tickets, lookups and nearby
 * data, and to create, lock and comment on tickets. Every call returns its response model wrapped
 * in RequestState, so callers branch on the state instead of reading a bare value.
 * SupportTicketPagingSource drives getSupportTicketList one page at a time and reads the
 * pagination block of each reply to find the neighbouring pages.
 */
package com.velsator.support_ticket.domain.repo

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.support_ticket.domain.model.AroundUserResponse
import com.velsator.support_ticket.domain.model.Distribution
import com.velsator.support_ticket.domain.model.RemarksResponse
import com.velsator.support_ticket.domain.model.SupportTicketDetailsResponse
import com.velsator.support_ticket.domain.model.SupportTicketResponse
import com.velsator.support_ticket.domain.model.SupportTicketTypeResponse
import com.velsator.support_ticket.domain.model.UserSalesGroupNameResponse
import com.velsator.support_ticket.domain.model.UserSummaryDto
import java.io.File

interface ApiService {
    suspend fun getRemarks(): RequestState<RemarksResponse>
    suspend fun getUserSummary(
        startDate: String,
        endDate: String
    ): RequestState<UserSummaryDto>
    /**
     * page is 1-based as SupportTicketPagingSource uses it, starting at 1 and stepping by one;
     * records is how many tickets to return for that page.
     */
    suspend fun getSupportTicketList(page:Int,records:Int): RequestState<SupportTicketResponse>
    suspend fun getDistributions(
        searchQuery: String,
        latitude: Double,
        longitude: Double
    ): RequestState<Distribution>
    suspend fun getCommonDataByIds(): RequestState<UserSalesGroupNameResponse>
    suspend fun getNearByUsers(
        searchQuery: String,
        latitude: Double,
        longitude: Double
    ): RequestState<AroundUserResponse>
    suspend fun getSupportTicketType(
    ): RequestState<SupportTicketTypeResponse>
    /**
     * Targets one existing ticket by its id and reports the outcome with the same UploadResponse
     * type the submit calls use.
     */
    suspend fun lockSupportTicket(
        id: Int
    ): RequestState<UploadResponse>
    /**
     * file carries the attachments sent with the new ticket; the other fields identify the support
     * type, company, dealer, zone, sales group and SR the ticket is raised for.
     */
    suspend fun submitSupportTicket(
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
    ): RequestState<UploadResponse>

    suspend fun getSupportTicketDetails(
        id: Int
    ): RequestState<SupportTicketDetailsResponse>

    /**
     * Adds a comment to the ticket given by id, with its own list of attached files.
     */
    suspend fun submitSupportComment(
        id: Int,
        comment: String,
        file: List<File>
    ): RequestState<UploadResponse>

}
