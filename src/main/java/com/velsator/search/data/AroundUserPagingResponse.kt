/*
 * One page of nearby users: the page holds the users, the total count across all pages and the
 * address of the next page, which is empty on the last page.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON nests the page under "data" and the users again under "data" inside it, so both levels
 * map that same serialized name.
 */
data class AroundUserPagingResponse(
    @SerializedName("data")
    val page: Page = Page()
) {
    data class Page(
        @SerializedName("data")
        val data: List<Data> = listOf(),

        @SerializedName("next_page_url")
        val nextPageUrl: String? = null,

        @SerializedName("total")
        val total: Int = 0
    ) {
        /**
         * One user on the page. The code, name, mobile, image, status, distance and coordinates
         * are nullable and default to null. The five totals are non-null with zero defaults.
         * totalOrder is a Double, unlike the four Int counts.
         */
        data class Data(
            @SerializedName("aemp_code")
            val aempCode: String? = null,

            @SerializedName("aemp_name")
            val aempName: String? = null,

            @SerializedName("aemp_mobile")
            val aempMobile: String? = null,

            @SerializedName("aemp_limg")
            val aempImage: String? = null,

            @SerializedName("status")
            val status: String? = null,

            @SerializedName("distance_in_km")
            val distanceInKm: Double? = null,

            @SerializedName("geo_lat")
            val geoLat: Double? = null,

            @SerializedName("geo_lon")
            val geoLon: Double? = null,

            @SerializedName("total_memo")
            val totalMemo: Int = 0,

            @SerializedName("total_order")
            val totalOrder: Double = 0.0,

            @SerializedName("total_site")
            val totalSite: Int = 0,

            @SerializedName("total_sr")
            val totalSr: Int = 0,

            @SerializedName("total_visit_site")
            val totalVisitSite: Int = 0
        )
    }
}
