/*
 * One slab of a promotion: the quantity or amount range it applies to and the free quantity or
 * discount it gives.
 */
package com.norlavex.spro.dataStore

import com.google.gson.annotations.SerializedName

data class PromoSlab(
    var id: Int = 0,

    @SerializedName("promo_id")
    var promoId: Int = 0,

    @SerializedName("from_qty")
    var fromQuantity: Int = 0,

    @SerializedName("to_qty")
    var toQuantity: Int = 0,

    @SerializedName("qty")
    var quantity: Int = 0,

    @SerializedName("pro_modifier_id")
    var promoModifierId: Int = 0,

    @SerializedName("discount")
    var discount: Double = 0.0,

    @SerializedName("from_amnt")
    var fromAmount: Double = 0.0,

    @SerializedName("to_amnt")
    var toAmount: Double = 0.0
)
