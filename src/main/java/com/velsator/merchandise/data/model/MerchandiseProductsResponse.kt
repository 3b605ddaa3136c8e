/*
 * Gson maps a products response onto these classes: an envelope with a success flag, a message, an
 * untyped base URL and a list of item rows, each carrying item pricing, factor, image URL and
 * subcategory fields.
 */
package com.velsator.merchandise.data.model

import com.google.gson.annotations.SerializedName

data class MerchandiseProductsResponse(
    @SerializedName("base_url") val baseUrl: Any = Any(),
    @SerializedName("data") val data: List<Data> = emptyList(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {

    data class Data(
        @SerializedName("item_id") var itemId: Int = 0,
        @SerializedName("item_code") val itemCode: String = "",
        @SerializedName("item_factor") val itemFactor: Int = 0,
        @SerializedName("item_img_url") val itemImgUrl: String = "",
        @SerializedName("item_mrp") val itemMrp: Double = 0.0,
        @SerializedName("item_name") val itemName: String = "",
        @SerializedName("growth_percentage") var growthPercentage: Int = 0,
        @SerializedName("subc_code") val subcCode: String = "",
        @SerializedName("subc_id") val subcId: Int = 0,
        @SerializedName("subc_name") val subcName: String = ""
    )

}
