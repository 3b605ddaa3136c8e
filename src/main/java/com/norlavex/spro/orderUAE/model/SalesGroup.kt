/*
 * A sales group a sales representative orders for.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName

data class SalesGroup(
    @SerializedName("slgp_id") val slgpId: Int,
    @SerializedName("slgp_name") val slgpName: String
)
