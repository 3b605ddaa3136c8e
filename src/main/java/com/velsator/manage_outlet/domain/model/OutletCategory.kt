/*
 * The outlet (shop) category list: each category has a code and a name.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class OutletCategory(
    @SerializedName("data")
    val `data`: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("Category_Code")
        val categoryCode: Int = 0,
        @SerializedName("Category_Name")
        val categoryName: String = ""
    )
}
