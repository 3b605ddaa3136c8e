/*
 * Holds one product issue as immutable values, with its attachments and status history as lists of
 * the nested classes.
 */
package com.velsator.product_problem.domain

/**
 * Only issueId, title, description, assignTo and assignToId are nullable; attachmentAmount is
 * stored separately, not counted from attachment.
 */
data class ProductIssueModel(
    val issueId: String?,
    val title: String?,
    val description: String?,
    val status: String,
    val posterName: String,
    val posterId: Int,
    val assignTo: String?,
    val assignToId: Int?,
    val date: String,
    val attachmentAmount: Int,
    val attachment: List<Attachment>,
    val productName: String,
    val productId: String,
    val productCategory: String,
    val productImage: String,
    val statusLogs: List<StatusLog>
) {
    /**
     * One entry of the attachment list.
     */
    data class Attachment(
        val id: Int,
        val filename: String,
        val type: String,
        val createdAt: String
    )

    /**
     * One statusLogs entry, recording a status with the staff id and name beside it.
     */
    data class StatusLog(
        val id: Int,
        val status: String,
        val createdAt: String,
        val staffId: Int,
        val name: String
    )
}
