/*
 * Holds the support ticket details response that Gson fills from JSON: a status and message around
 * one TicketData, which nests the creator, up to three assigned staff, attachments and comments.
 * Properties named like their JSON keys map directly, while @SerializedName maps snake_case keys
 * to camelCase names.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

data class SupportTicketDetailsResponse(
    val status: String,
    val message: String,
    val data: TicketData
) {
    /**
     * The three assigned roles, done_at and day_taken are nullable, so they may be absent or null.
     */
    data class TicketData(
        val id: Int,
        val subject: String,
        val status: String,
        val service_type: String,
        val details: String,
        val created_by: CreatedBy,
        val done_at: String?,
        val day_taken: String?,
        val created_at: String,
        val comments: List<Comment>,
        val attachments: List<Attachment>,
        @SerializedName("is_lock") val isLock: Int = 0,
        val assigned_agent: AssignedAgent?,
        val assigned_business_person: AssignedBusinessPerson?,
        val assigned_developer: AssignedDeveloper?
    )

    data class CreatedBy(
        val staff_id: String,
        val fullname: String
    )

    data class AssignedAgent(
        val staff_id: String,
        val fullname: String
    )

    data class AssignedBusinessPerson(
        val staff_id: String,
        val fullname: String
    )

    data class AssignedDeveloper(
        val staff_id: String,
        val fullname: String
    )
    /**
     * A comment's author is a CommentCreatedBy with name, not fullname, and its attachments are
     * kept apart from the ticket's own list.
     */
    data class Comment(
        val id: Int,
        val comment: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("created_by") val createdBy: CommentCreatedBy,
        @SerializedName("attachments") val attachments: List<CommentAttachments>
    )
    data class Attachment(
        val id: Int,
        val attachment: String,
        @SerializedName("created_at") val createdAt: String
    )

    data class CommentCreatedBy(
        @SerializedName("staff_id") val staffId: String,
        val name: String
    )
    /**
     * Unlike a ticket Attachment, it has a filename but no creation time.
     */
    data class CommentAttachments(
        val id: Int,
        val attachment: String,
        val filename: String
    )

}
