/*
 * Holds one outlet's record as Gson reads it from JSON, with its contact, location, payment and
 * credit figures under the keys named in each SerializedName annotation.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is required, so building a SiteDetails in code needs all fourteen
 * values, and the JSON keys differ from the property names.
 */
data class SiteDetails(
    @SerializedName("Outlet_ID")
    val outletId: Int,
    @SerializedName("Outlet_Code")
    val outletCode: String,
    @SerializedName("Outlet_Name")
    val outletName: String,
    @SerializedName("Mobile_No")
    val mobile: String,
    @SerializedName("geo_lat")
    val lat: Double,
    @SerializedName("geo_lon")
    val lon: Double,
    @SerializedName("payment_type")
    val paymentType: Int,
    @SerializedName("Site_Limit")
    val siteLimit: Double,
    @SerializedName("Site_overdue")
    val siteOverdue: Double,
    @SerializedName("Site_Balance")
    val siteBalance: Double,
    @SerializedName("Site_Order_Expire_Day")
    val expireDya: Int,
    @SerializedName("avail")
    val avail: Double,
    @SerializedName("Site_Discount_ID")
    val discountId: Int,
    @SerializedName("VAT_TRN")
    val vatTrn: String
)
