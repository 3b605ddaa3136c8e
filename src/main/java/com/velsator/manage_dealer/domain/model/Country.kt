/*
 * Gson model for a country response whose entries sit two levels deep, under receive_data and then
 * data, each with an id and name.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("receive_data") val receiveData: ReceiveData = ReceiveData()
) {
    data class ReceiveData(
        @SerializedName("action") val action: Int = 0,
        @SerializedName("data") val data: List<Data> = listOf()
    ) {
        data class Data(
            @SerializedName("cont_name") val contName: String = "",
            @SerializedName("id") val id: Int = 0
        )
    }
}
