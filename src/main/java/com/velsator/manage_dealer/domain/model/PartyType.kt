/*
 * The party type list: each party type has an id and a name.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class PartyType(
    @SerializedName("data")
    val `data`: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("party_type_id")
        val partyTypeId: Int = 0,
        @SerializedName("party_type_name")
        val partyTypeName: String = ""
    )
}
