/*
 * Holds one remark option, an id and a name, read by Gson.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

data class Remarks(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
