/*
 * Gson-mapped model of a promotion response. The envelope carries a success flag, a message and a
 * list of promotions, and each promotion holds its own list of rule rows. Gson matches each field
 * to the JSON key named in its @SerializedName annotation, so Kotlin property names can differ
 * from the wire keys.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; when Gson builds
 * the object through it, absent keys keep these defaults: an empty list, an empty message and
 * success false.
 */
data class Promotion(
    @SerializedName("master")
    val master: List<Master> = emptyList(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false
) {

    /**
     * Dates stay raw strings here and are never parsed into date types.
     */
    data class Master(
        @SerializedName("details")
        val details: List<Detail> = emptyList(),

        @SerializedName("end_date")
        val endDate: String = "",

        @SerializedName("promo_name")
        val promoName: String = "",

        @SerializedName("promo_code")
        val promoCode:String = ""
    ) {

        /**
         * Only the free-item code, factor and name are nullable, so these three alone can stay
         * null when a row has no free item; the other numeric fields default to zero.
         */
        data class Detail(
            @SerializedName("buy_amnt")
            val buyAmnt: Double = 0.0,

            @SerializedName("buy_item_code")
            val buyItemCode: String = "",

            @SerializedName("buy_item_factor")
            val buyItemFactor: Int = 0,

            @SerializedName("buy_item_name")
            val buyItemName: String = "",

            @SerializedName("discount_percent")
            val discountPercent: Double = 0.0,

            @SerializedName("end_date")
            val endDate: String = "",

            @SerializedName("free_discount")
            val freeDiscount: Double = 0.0,

            @SerializedName("free_item_code")
            val freeItemCode: String? = null,

            @SerializedName("free_item_factor")
            val freeItemFactor: Int? = null,

            @SerializedName("free_item_name")
            val freeItemName: String? = null,

            @SerializedName("free_item_price")
            val freeItemPrice: Double = 0.0,

            @SerializedName("free_item_qty")
            val freeItemQty: Int = 0,

            @SerializedName("max_buy_qty")
            val maxBuyQty: Int = 0,

            @SerializedName("min_buy_qty")
            val minBuyQty: Int = 0,

            @SerializedName("offer")
            val offer: String = "",

            @SerializedName("p_cat_type")
            val pCatType: String = "",

            @SerializedName("p_qualifer_type")
            val pQualiferType: String = "",

            @SerializedName("p_type")
            val pType: String = "",

            @SerializedName("promo_name")
            val promoName: String = ""
        )
    }
}
