/*
 * Holds one ward's code and name, read by Gson from snake_case keys.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

data class Ward(
    @SerializedName("ward_code") val wardCode: String,
    @SerializedName("ward_name") val wardName: String
)
