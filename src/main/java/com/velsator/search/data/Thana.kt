/*
 * Holds one thana's code and name, read by Gson from capitalised keys.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

data class Thana(
    @SerializedName("Thana_Code") val thanaCode: String,
    @SerializedName("Thana_Name") val thanaName: String
)
