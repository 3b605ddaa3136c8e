/*
 * Gson model pairing a numeric category code with its name, read from capitalised JSON keys.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class ShopCategory(
    @SerializedName("Category_Code")
    val categoryCode: Int,
    @SerializedName("Category_Name")
    val categoryName: String
)
