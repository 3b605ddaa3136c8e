/*
 * One page of product complaint tickets with the page counts. Each ticket has its title, text,
 * status, poster, assignee, product, attachments and the log of its status changes.
 */
package com.velsator.product_problem.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so the class has a no-argument constructor, and keys
 * absent from the JSON keep the defaults shown here, such as empty lists and a blank status. The
 * nested types mirror the nested JSON objects and arrays.
 */
data class ProductIssueResponse(
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("pagination")
    val pagination: Pagination = Pagination()
) {
    /**
     * When pagination or its last_page key is missing, the total is one page.
     */
    data class Pagination(
        @SerializedName("last_page")
        val lastPage: Int = 1
    )

    /**
     * Only issueId, issueTitle and issueDescription are nullable; the rest fall back to blank
     * strings, empty lists, an empty AssignedTo, or the text 0 for staffId.
     */
    data class Data(
        @SerializedName("issue_id")
        val issueId: String? = null,
        @SerializedName("issue_title")
        val issueTitle: String? = null,
        @SerializedName("issue_description")
        val issueDescription: String? = null,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("staff_id")
        val staffId: String = "0",
        @SerializedName("assigned_to")
        val assignedTo: AssignedTo = AssignedTo(),
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("attachments")
        val attachments: List<Attachment> = emptyList(),
        @SerializedName("status_logs")
        val statusLogs: List<StatusLog> = emptyList(),
        @SerializedName("product_name")
        val productName: String = "",
        @SerializedName("product_code")
        val productCode: String = "",
        @SerializedName("product_category_name")
        val productCategoryName: String = "",
        @SerializedName("product_image")
        val productImage: String = ""
    )

    /**
     * Both fields are nullable with null defaults, so a missing assigned_to object yields an
     * AssignedTo with no id and no name.
     */
    data class AssignedTo(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null
    )

    data class Attachment(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("filename")
        val filename: String = "",
        @SerializedName("type")
        val type: String = "",
        @SerializedName("created_at")
        val createdAt: String = ""
    )

    /**
     * staff_id is read as an Int here but as a String in Data.
     */
    data class StatusLog(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("staff_id")
        val staffId: Int = 0,
        @SerializedName("name")
        val name: String = ""
    )
}
