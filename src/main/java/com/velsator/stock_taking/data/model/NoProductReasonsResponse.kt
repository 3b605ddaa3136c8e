/*
 * Gson response model that holds a list of reason strings; absent JSON fields fall back to empty
 * or false.
 */
package com.velsator.stock_taking.data.model

import com.google.gson.annotations.SerializedName

data class NoProductReasonsResponse(

    @SerializedName("data")
    val data: List<String> = listOf(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false
)
