/*
 * Gson model of the business unit lookup reply: after success and message, its data carries two
 * lists at once, locations and business units. Each entry is an id with a name read from its own
 * prefixed key.
 */
package com.velsator.addmachine.domain.response_model

import com.google.gson.annotations.SerializedName

data class BusinessUnitResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("locations")
        val locations: List<Locations>,
        @SerializedName("business_units")
        val businessUnit: List<BusinessUnit>
    )

    data class Locations(
        @SerializedName("id")
        val id: Int,
        @SerializedName("smlc_name")
        val name: String
    )

    data class BusinessUnit(
        @SerializedName("id")
        val id: Int,
        @SerializedName("smbu_name")
        val name: String
    )
}
