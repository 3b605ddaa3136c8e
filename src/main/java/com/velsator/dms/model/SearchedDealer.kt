/*
 * Gson maps a dealer search reply with a Boolean success flag; defaults give an empty list, empty
 * strings and false.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class SearchedDealer(
    @SerializedName("data") val data : List<Dealer.Data.Dealer>  =  emptyList(),
    @SerializedName("error") val error : String =  "",
    @SerializedName("message") val message : String = "",
    @SerializedName("success") val success : Boolean = false
)
