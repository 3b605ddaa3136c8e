/*
 * Gson-mapped model of a paged list of due records, where the top-level object carries the
 * records, a pagination block, a message and a success flag. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor that Gson can use, and any absent key
 * keeps its default value instead of becoming null.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class DueHistory(
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("pagination")
    val pagination: Pagination = Pagination(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * The keys mix upper and lower case and must match the JSON exactly. Some property names
     * differ from their keys, for example deliveryAmount reads actual_inv_amt and dueAmount reads
     * DueAmnt.
     */
    data class Data(
        @SerializedName("AEMP_ID")
        val aempId: Int = 0,

        @SerializedName("aemp_name")
        val aempName: String = "",

        @SerializedName("AEMP_USNM")
        val aempUsnm: String = "",

        @SerializedName("sr_mobile")
        val aempMobile: String = "",

        @SerializedName("order_date")
        val orderDate: String = "",

        @SerializedName("del_date")
        val deliveryDate: String = "",

        @SerializedName("ORDM_ORNM")
        val ordmOrnm: String = "",

        @SerializedName("actual_inv_amt")
        val deliveryAmount: Double = 0.0,

        @SerializedName("DueAmnt")
        val dueAmount: Double = 0.0,

        @SerializedName("SITE_ID")
        val siteId: String = "",

        @SerializedName("SITE_CODE")
        val siteCode: String = "",

        @SerializedName("site_name")
        val siteName: String = "",

        @SerializedName("site_address")
        val siteAddress: String = "",

        @SerializedName("site_mobile")
        val siteMobileNo: String = "",

        @SerializedName("ACMP_CODE")
        val companyCode: String = "",

        @SerializedName("slgp_id")
        val salesGroupId: Int = 0,

        @SerializedName("other_info")
        val otherInfo: String = "",

        // local selection state, not mapped to an API key
        var isSelected: Boolean = false,
        var collAmount: Double = 0.0
    )
    /**
     * The page URLs are nullable, so a missing key or a JSON null stays null rather than becoming
     * an empty string. A lastPage of 0 can therefore mean the key was absent.
     */
    data class Pagination(
        @SerializedName("total")
        val total: Int = 0,

        @SerializedName("per_page")
        val perPage: Int = 0,

        @SerializedName("current_page")
        val currentPage: Int = 0,

        @SerializedName("last_page")
        val lastPage: Int = 0,

        @SerializedName("next_page_url")
        val nextPageUrl: String? = null,

        @SerializedName("prev_page_url")
        val previousPageUrl: String? = null
    )
}
