/*
 * The product catalogue: its products (code, name, category, price, carton factor, offer text
 * and images, and whether the user marked it favourite) and the sales groups it covers.
 */
package com.norlavex.spro.catalouge.model

import com.google.gson.annotations.SerializedName

data class CatalogResponse(
    @SerializedName("products") val products: List<ItemCatalouge>?,
    @SerializedName("slgp_list") val slgpList: List<Slgp>?
) {
    data class ItemCatalouge(
        @SerializedName("item_id") var itemId: Int = 0,
        @SerializedName("item_code") var itemCode: String = "",
        @SerializedName("item_name") var itemName: String = "",
        @SerializedName("item_category_name") var itemCategoryName: String = "",
        @SerializedName("item_price") var itemPrice: Double = 0.0,
        @SerializedName("item_factor") var itemFactory: Int = 0,
        @SerializedName("item_foc_text") var itemFocText: String = "",
        @SerializedName("item_large_icon") var itemLargeIcon: String = "",
        @SerializedName("item_small_icon") var itemSmallIcon: String = "",
        @SerializedName("is_favorite") var isFavorite: Int = 0
    )

    data class Slgp(
        @SerializedName("slgp_id") val slgpId: Int,
        @SerializedName("slgp_name") val slgpName: String
    )
}
