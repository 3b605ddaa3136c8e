/*
 * Gson maps a user's sales-group and zone lookup reply into a success flag, a message and an
 * optional data block that holds Group and Zone lists.
 */
package com.velsator.support_ticket.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, and keys
 * absent from the JSON keep these values.
 */
data class UserSalesGroupNameResponse(

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("data")
    val data: UserData? = null
) {

    /**
     * The slgp_ids and zone_ids keys are each read as a list of objects, not of bare ids.
     */
    data class UserData(
        @SerializedName("slgp_ids")
        val salesGroupNames: List<Group> = emptyList(),
        @SerializedName("zone_ids")
        val zones: List<Zone> = emptyList()
    )

    data class Group(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("slgp_name")
        val name: String = "",
        @SerializedName("acmp_id")
        val acmpId: Int = 0
    )

    data class Zone(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("zone_name")
        val name: String = "",
        @SerializedName("zone_code")
        val code: String = ""
    )
}
