/*
 * Gson model for a country response, where the list sits under receive_data instead of at the top
 * level.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("receive_data")
    val receiveData: ReceiveData = ReceiveData()
) {
    data class ReceiveData(
        @SerializedName("action")
        val action: Int = 0,
        @SerializedName("data")
        val data: List<Data> = emptyList()
    ) {
        /**
         * Each entry pairs a country name with its numeric id.
         */
        data class Data(
            @SerializedName("cont_name")
            val contName: String = "",
            @SerializedName("id")
            val id: Int = 0
        )
    }
}
