/*
 * Gson wrapper for the stock-taking product list; baseUrl is typed Any, so Gson fills it with
 * whatever JSON value arrives.
 */
package com.velsator.stock_taking.data.model

import com.google.gson.annotations.SerializedName

data class StockTakingProductsResponse(

    @SerializedName("base_url")
    val baseUrl: Any = Any(),

    @SerializedName("data")
    val data: List<StockTakingProductsData> = listOf(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false

)
