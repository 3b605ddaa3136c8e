/*
 * Describes one promo free item, and Gson reads it from JSON whose snake_case keys map onto these
 * properties through the SerializedName annotations.
 */
package com.norlavex.spro.dataStore

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so Kotlin also generates a no-argument constructor.
 */
data class  PromoFreeItem(

    @SerializedName("column_id")
    var columnId: String = "",

    @SerializedName("promo_id")
    var promoId: Int = 0,


    @SerializedName("product_id")
    var productId: Int = 0,

    @SerializedName("pro_modifier_id")
    var promoModifierId: Int = 0,

    @SerializedName("free_item_dis_value_show")
    var discountValueShow: Int = 0


)
