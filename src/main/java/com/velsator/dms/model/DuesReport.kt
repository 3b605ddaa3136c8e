/*
 * Carries one row of a dues report decoded by Gson, with each property read from the JSON key
 * named in its annotation.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Properties have no defaults, so Gson fills them without this constructor: an absent key leaves a
 * String null despite its non-null type, and leaves a number at zero.
 */
data class DuesReport(
    @SerializedName("site_code") val siteCode: String,
    @SerializedName("site_name") val siteName: String,
    @SerializedName("site_adrs") val siteAddress: String,
    @SerializedName("site_mob1") val siteMobile: String,
    @SerializedName("aemp_usnm") val empUsername: String,
    @SerializedName("aemp_name") val empName: String,
    @SerializedName("ORDM_DATE") val orderDate: String,
    @SerializedName("ORDM_DRDT") val deliveryDate: String,
    @SerializedName("ORDM_ORNM") val orderNumber: String,
    @SerializedName("DELV_AMNT") val deliveryAmount: Double,
    @SerializedName("COLLECTION_AMNT") val collectionAmount: Double,
    @SerializedName("Dues") val dues: Double,
    @SerializedName("total_items") val totalItems: Int,
    @SerializedName("total_price") val totalPrice: Double
)
