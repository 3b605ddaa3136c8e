/*
 * Gson response model for an outlet-category dispatch summary, with a code, status and message
 * envelope wrapping a list of per-category rows. Every field is nullable and defaults to null, so
 * a key missing from the JSON reads as null.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Parsing follows the SerializedName strings, not the property names, so a property can be renamed
 * freely but changing an annotation breaks the mapping.
 */
data class OutletCategoryWiseDispatchDto(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("outlet_category_summary")
    val outletCategorySummary: List<OutletCategorySummary>? = null
) {
    /**
     * Some properties rename their keys, as u_ordered_site to orderCount. lineParCall,
     * totalOrderAmount and ndCount arrive as strings, so numeric use must parse them and handle
     * null.
     */
    data class OutletCategorySummary(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("otcg_id")
        val categoryId: Int? = null,

        @SerializedName("otcg_name")
        val categoryName: String? = null,

        @SerializedName("role_id")
        val roleId: Int? = null,

        @SerializedName("routed_outlet")
        val routedOutlet: Int? = null,

        @SerializedName("unique_visit")
        val uniqueVisit: Int? = null,

        @SerializedName("u_ordered_site")
        val orderCount: Int? = null,

        @SerializedName("lineParCall")
        val lineParCall: String? = null,

        @SerializedName("numberItemLine")
        val numberItemLine: Int? = null,

        @SerializedName("totalOrderAmount")
        val totalOrderAmount: String? = null,

        @SerializedName("nd_count")
        val ndCount: String? = null
    )
}
