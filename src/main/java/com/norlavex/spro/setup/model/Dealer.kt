/*
 * The dealers of the chosen thanas.
 */
package com.norlavex.spro.setup.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills dealarList from the reply's "dealar_list" key; each DealerItem pairs a dealer id with
 * its name.
 */
data class Dealer(@SerializedName("dealar_list") val dealarList: List<DealerItem>) {
    data class DealerItem(
        @SerializedName("dlrm_id") val dlrmId: Int,
        @SerializedName("dlrm_name") val dlrmName: String
    )
}
