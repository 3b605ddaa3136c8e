/*
 * Holds a JSON array of entries, with Gson filling each item from its "ward_code" and "ward_name"
 * keys.
 */
package com.norlavex.spro.outletManagementUAE.model

import com.google.gson.annotations.SerializedName

class WordRflResponse : ArrayList<WordRflResponse.WordRflResponseItem>(){
    data class WordRflResponseItem(
        @SerializedName("ward_code")
        val wardCode: String,
        @SerializedName("ward_name")
        val wardName: String
    )
}
