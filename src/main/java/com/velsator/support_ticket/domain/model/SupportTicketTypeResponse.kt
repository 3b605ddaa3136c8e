/*
 * Gson reads a ticket-type API reply into a status, a message and a list of ticket types.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

data class SupportTicketTypeResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: List<DataItem>
) {
    /**
     * One ticket type, with its id and name taken from the same-named JSON keys.
     */
    data class DataItem(

        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String
    )
}
