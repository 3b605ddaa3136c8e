/*
 * Wraps a Remarks list with status and message, keyed by their field names.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

data class RemarksResponse(
    val status: String,
    val message: String,
    @SerializedName("data") val data: List<Remarks>
)
