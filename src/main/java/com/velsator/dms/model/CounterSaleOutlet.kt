/*
 * Holds one page of counter-sale outlet records parsed from a JSON response by Gson, which maps
 * each key named in @SerializedName onto its Kotlin property. The outer object carries the list of
 * outlets, a message, a success flag and paging details, and each nested type is filled from its
 * own JSON object.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class CounterSaleOutlet(
    @SerializedName("data")
    val data: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("pagination")
    val pagination: Pagination = Pagination(),
    @SerializedName("success")
    val success: Boolean = false
) {

    /**
     * One outlet row. Some Kotlin names differ from their JSON keys, so only the annotation string
     * has to match the server's key.
     */
    data class Data(
        @SerializedName("dlrm_code")
        val dlrmCode: String = "",
        @SerializedName("dlrm_id")
        val dlrmId: Int = 0,
        @SerializedName("site_adrs")
        val siteAdrs: String = "",
        @SerializedName("site_code")
        val siteCode: String = "",
        @SerializedName("site_id")
        val siteId: Int = 0,
        @SerializedName("site_mob1")
        val siteMob1: String = "",
        @SerializedName("site_name")
        val siteName: String = "",
        @SerializedName("site_ownm")
        val siteOwnerName: String = "",
        @SerializedName("sr_group_id")
        val srGroupId: Int = 0,
        @SerializedName("sr_id")
        val srId: Int = 0,
        @SerializedName("sr_name")
        val srName: String = "",
        @SerializedName("sr_ou_id")
        val srCompanyId: Int = 0,
        @SerializedName("sr_plmt_id")
        val srPriceListId: Int = 0,
        @SerializedName("sr_route_day")
        val srRouteDay: String = "",
        @SerializedName("sr_route_name")
        val srRouteName: String = "",
        @SerializedName("sr_route_id")
        val srRouteId: Int = 0,
        @SerializedName("other_info")
        val otherInfo: String = ""
    )

    /**
     * Paging counters for the list. Every field has a default, so the class can be built with no
     * arguments, as the outer default does.
     */
    data class Pagination(
        @SerializedName("current_page")
        val currentPage: Int = 0,
        @SerializedName("last_page")
        val lastPage: Int = 0,
        @SerializedName("next_page_url")
        val nextPageUrl: String = "",
        @SerializedName("per_page")
        val perPage: Int = 0,
        @SerializedName("prev_page_url")
        val prevPageUrl: String = "",
        @SerializedName("total")
        val total: Int = 0
    )
}
