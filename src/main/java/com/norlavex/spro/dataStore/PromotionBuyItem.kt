/*
 * A product that must be bought for a promotion to apply.
 */
package com.norlavex.spro.dataStore

import com.google.gson.annotations.SerializedName

data class PromotionBuyItem(
    @SerializedName("column_id")
    var columnId: String = "",

    @SerializedName("promo_id")
    var promoId: Int = 0,

    @SerializedName("product_id")
    var productId: Int = 0,

    @SerializedName("pro_modifier_id")
    var promoModifierId: Int = 0
)
