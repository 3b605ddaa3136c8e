/*
 * A promotion of the second promotion family (table promotion): its kind of discount, what it
 * qualifies on and the dates it runs, as the promotion sync delivers it.
 */
package com.norlavex.spro.dataStore

import com.google.gson.annotations.SerializedName

data class Promotion(
    var id: Int = 0,

    @SerializedName("promo_id")
    var promoId: Int = 0,

    @SerializedName("promo_name")
    var name: String = "",

    @SerializedName("promo_code")
    var promoCode: String = "",

    @SerializedName("start_date")
    var startDate: String = "",

    @SerializedName("end_date")
    var endDate: String = "",

    @SerializedName("qualifier_category")
    var qualifierCategory: String = "",

    @SerializedName("discount_type")
    var discountType: String = "",

    @SerializedName("category_group")
    var categoryGroup: String = "",

    @SerializedName("qualifier_on")
    var qualifierOn: String = "",

    @SerializedName("qualifier_line")
    var qualifierLine: String = ""
)
