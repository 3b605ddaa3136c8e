/*
 * Holds one dealer record that Gson fills from the JSON keys named in the annotations.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

data class Dealer(
    @SerializedName("dlrm_id")
    val id: Int,
    @SerializedName("dlrm_name")
    val name: String,
    @SerializedName("ou_id")
    val companyId: Int
)
