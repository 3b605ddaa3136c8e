/*
 * Holds one page of a support-ticket list response: a status and message, the tickets on that
 * page, and paging details given in three shapes (Pagination, Links, Meta). The nested types only
 * carry values, and nothing here computes or checks them. A nullable field means the value can be
 * missing.
 */
package com.velsator.support_ticket.domain.model

data class SupportTicketResponse(
    val status: String,
    val message: String,
    val data: List<Ticket>,
    val pagination: com.velsator.support_ticket.domain.model.SupportTicketResponse.Pagination,
    val links: com.velsator.support_ticket.domain.model.SupportTicketResponse.Links,
    val meta: com.velsator.support_ticket.domain.model.SupportTicketResponse.Meta
) {
    data class CreatedBy(
        val staff_id: String,
        val fullname: String
    )

    data class Link(
        val url: String?,
        val label: String,
        val active: Boolean
    )

    data class Links(
        val first: String,
        val last: String,
        val prev: String?,
        val next: String?
    )

    /**
     * Per-page details, with the page's entries held as Link values whose url may be null.
     */
    data class Meta(
        val current_page: Int,
        val from: Int,
        val last_page: Int,
        val links: List<com.velsator.support_ticket.domain.model.SupportTicketResponse.Link>,
        val path: String,
        val per_page: Int,
        val to: Int,
        val total: Int
    )

    data class Pagination(
        val total: Int,
        val per_page: Int,
        val current_page: Int,
        val last_page: Int,
        val next_page_url: String?,
        val prev_page_url: String?
    )

    /**
     * One ticket on the page; done_at and day_taken are nullable.
     */
    data class Ticket(
        val id: Int,
        val subject: String,
        val status: String,
        val service_type: String,
        val details: String,
        val created_by: CreatedBy,
        val done_at: String?,
        val day_taken: String?,
        val created_at: String
    )
}
