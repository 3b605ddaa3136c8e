/*
 * The countries a surveyed product can come from.
 */
package com.norlavex.spro.survey.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the reply's receive_data object to ReceiveData, whose data array becomes a list of
 * Country entries, each an id with its cont_name.
 */
data class CountryRes(@SerializedName("receive_data") val receiveData: ReceiveData) {
    data class ReceiveData(@SerializedName("data") val data: List<Country>)

    data class Country(
        @SerializedName("id") val id: Int,
        @SerializedName("cont_name") val contName: String
    )
}
