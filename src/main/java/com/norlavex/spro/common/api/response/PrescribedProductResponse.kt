/*
 * Reads products from product_info_data and categories from category_info, a list that may be
 * missing and is then null.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class PrescribedProductResponse(
    @SerializedName("product_info_data")
    val data: MutableList<PrescribedProduct>,
    @SerializedName("category_info")
    val categoryInfoList: MutableList<CategoryInfo>?
) {
    /**
     * All fields have defaults, so a no-argument constructor exists and missing keys keep those
     * defaults.
     */
    data class CategoryInfo(
        @SerializedName("otcg_id")
        var categoryId: Int = 0,
        @SerializedName("otcg_name")
        var categoryName: String = "",
        @SerializedName("info")
        var info: String = ""
    )

    data class PrescribedProduct(
        @SerializedName("Item_Id")
        var id: Int = 0,
        @SerializedName("Item_Code")
        var skuCode: String = ""
    )
}
