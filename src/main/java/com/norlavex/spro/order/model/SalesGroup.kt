/*
 * Holds a sales group's id and name, read from JSON by Gson.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

data class SalesGroup (
    @SerializedName("slgp_id")
    var salesGroupId: Int = 0,

    @SerializedName("slgp_name")
    var salesGroupName: String = ""
)
