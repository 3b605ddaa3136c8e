/*
 * Holds one promotion as Gson reads it from snake_case JSON keys, with every field defaulting to
 * zero or an empty string. The string fields carry short codes, and the companion constants list
 * those codes so callers can compare fields against named values instead of literals.
 */
package com.velsator.core.shared.model

import com.google.gson.annotations.SerializedName

/**
 * Promotion model
 */
data class Promotion(
    var id: Int = 0,

    @SerializedName("promo_id")
    var promoId: Int = 0,

    @SerializedName("promo_name")
    var name: String = "",

    @SerializedName("start_date")
    var startDate: String = "",

    @SerializedName("end_date")
    var endDate: String = "",

    // Qualifier Info
    @SerializedName("qualifier_category")
    var qualifierCategory: String = "", // "value", "discount", "foc", "foc_value"

    @SerializedName("discount_type")
    var discountType: String = "", // "0" (free), "percent", "amount"

    @SerializedName("category_group")
    var categoryGroup: String = "", // "single", "multiple"

    @SerializedName("qualifier_on")
    var qualifierOn: String = "", // "CRT" (Cartoon), "item", "invoice", "QTY"

    @SerializedName("qualifier_line")
    var qualifierLine: String = "" // "line", "order"
) {
    /**
     * Codes are plain strings grouped by the field they fill: qualifierCategory, qualifierLine,
     * categoryGroup, discountType and qualifierOn.
     */
    companion object {
        const val QUALIFIER_CATEGORY_VALUE = "value"
        const val QUALIFIER_CATEGORY_DISCOUNT = "discount"
        const val QUALIFIER_CATEGORY_FOC_VALUE = "foc_value"
        const val QUALIFIER_CATEGORY_FOC_ITEM = "foc"
        const val QUALIFIER_LINE = "line"
        const val QUALIFIER_LINE_ORDER = "order"

        const val CATEGORY_GROUP_SINGLE = "single"
        const val CATEGORY_GROUP_MULTIPLE = "multiple"

        /**
         * DISCOUNT_TYPE_FREE is the text "0", so it matches discountType only as a string, never
         * as a number.
         */
        const val DISCOUNT_TYPE_FREE = "0"
        const val DISCOUNT_TYPE_PERCENT = "percent"
        const val DISCOUNT_TYPE_AMOUNT = "amount"

        /**
         * These qualifierOn codes mix case, with "CRT" and "QTY" upper case and the others lower
         * case, so a comparison must use the exact case.
         */
        const val QUALIFIER_ON_CARTOON = "CRT"
        const val QUALIFIER_ON_ITEM = "item"
        const val QUALIFIER_ON_INVOICE = "invoice"
        const val QUALIFIER_ON_QUANTITY = "QTY"
    }
}
