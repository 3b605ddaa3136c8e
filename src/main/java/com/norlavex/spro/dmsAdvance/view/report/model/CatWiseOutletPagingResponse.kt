/*
 * One page of a sales representative's outlets of a category.
 */
package com.norlavex.spro.dmsAdvance.view.report.model

import com.google.gson.annotations.SerializedName

/**
 * The outlets sit two levels deep, in data.data. Either level can be null when its key is absent.
 */
data class CatWiseOutletPagingResponse(@SerializedName("data") val data: Data?) {
    data class Data(@SerializedName("data") val data: List<Data_2>?) {
        /**
         * Every field is nullable, so a key missing from a row leaves that field null, not a
         * default.
         */
        data class Data_2(
            @SerializedName("site_id") val siteId: Int?,
            @SerializedName("site_name") val siteName: String?,
            @SerializedName("site_adrs") val siteAdrs: String?,
            @SerializedName("site_mob1") val siteMob1: String?,
            @SerializedName("otcg_name") val otcgName: String?
        )
    }
}
