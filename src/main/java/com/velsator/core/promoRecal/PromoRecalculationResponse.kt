/*
 * Holds the JSON reply of a promotion recalculation as Gson-mapped data classes with no logic of
 * their own. The top-level object carries three lists: promo headers, slab rows and module-one
 * promo rows. Each list is decoded into the nested class below it. Every key is bound by
 * @SerializedName, so property names may change but the annotation strings must match the JSON
 * keys exactly.
 */
package com.velsator.core.promoRecal

import com.google.gson.annotations.SerializedName

/**
 * Only the third list has a default, so this class has no no-argument constructor. When
 * "module_one_promo" is absent, Gson therefore leaves dataNormalPromo null rather than empty, and
 * callers must handle null.
 */
data class PromoRecalculationResponse(
    @SerializedName("data_promo")
    val dataPromo: List<DataPromo>,
    @SerializedName("data_slab")
    val dataSlab: List<DataSlab>,
    @SerializedName("module_one_promo")
    val dataNormalPromo: List<ModuleOnePromo>? = emptyList()
) {
    /**
     * Dates stay raw strings and are not parsed or checked here.
     */
    data class DataPromo(
        @SerializedName("category_group")
        val categoryGroup: String,
        @SerializedName("column_id")
        val columnId: String,
        @SerializedName("discount_type")
        val discountType: String,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("promo_id")
        val promoId: Int,
        @SerializedName("promo_name")
        val promoName: String,
        @SerializedName("qualifier_category")
        val qualifierCategory: String,
        @SerializedName("qualifier_line")
        val qualifierLine: String,
        @SerializedName("qualifier_on")
        val qualifierOn: String,
        @SerializedName("start_date")
        val startDate: String
    )

    /**
     * promoId and columnId are the only fields a slab row shares with DataPromo.
     */
    data class DataSlab(
        @SerializedName("column_id")
        val columnId: String,
        @SerializedName("discount")
        val discount: Double,
        @SerializedName("from_amnt")
        val fromAmnt: Double,
        @SerializedName("from_qty")
        val fromQty: Int,
        @SerializedName("given_unit")
        val givenUnit: Int,
        @SerializedName("given_unit_factor")
        val givenUnitFactor: Int,
        @SerializedName("pro_modifier_id")
        val proModifierId: Int,
        @SerializedName("pro_modifier_id_sl")
        val proModifierIdSl: Int,
        @SerializedName("promo_id")
        val promoId: Int,
        @SerializedName("promo_slab_text")
        val promoSlabText: String,
        @SerializedName("qty")
        val qty: Int,
        @SerializedName("to_amnt")
        val toAmnt: Double,
        @SerializedName("to_qty")
        val toQty: Int,
        @SerializedName("unit")
        val unit: Int,
        @SerializedName("unit_factor")
        val unitFactor: Int
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson then keeps 0,
     * 0.0 or "" for any key missing from the JSON.
     */
    data class ModuleOnePromo(
        @SerializedName("buy_item_code")
        val buyItemCode: Int = 0,
        @SerializedName("column_id")
        val columnId: String = "",
        @SerializedName("discount_percentage")
        val discountPercentage: Double = 0.0,
        @SerializedName("end_date")
        val endDate: String = "",
        @SerializedName("free_item_code")
        val freeItemCode: Int = 0,
        @SerializedName("free_item_price")
        val freeItemPrice: Double = 0.0,
        @SerializedName("free_item_qty")
        val freeItemQty: Int = 0,
        @SerializedName("max_buy_qty")
        val maxBuyQty: Int = 0,
        @SerializedName("min_buy_qty")
        val minBuyQty: Int = 0,
        @SerializedName("prmo_id")
        val prmoId: Int = 0,
        @SerializedName("promo_slab_text")
        val promoSlabText: String = ""
    )
}
