/*
 * One outlet (and one line) of a delivery man's trip: the outlet and where it is, the sales
 * representative who took the order, the product with its rate and invoiced quantity, and how
 * far the outlet is from the delivery man and whether it was delivered (deliveryStatus 0 is not
 * yet delivered).
 */
package com.norlavex.spro.deliveryModuleUAE.model

import android.location.Location
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class DmTripWiseSROutletInfoList(
    @SerializedName("TRIP_NO") var tripNo: String = "",
    @SerializedName("SITE_ID") var siteId: Int = 0,
    @SerializedName("SITE_CODE") var siteCode: String = "",
    @SerializedName("SITE_NAME") var siteName: String = "",
    @SerializedName("SITE_LAT") var siteLat: Double = 0.0,
    @SerializedName("SITE_LON") var siteLon: Double = 0.0,
    @SerializedName("PARTY_TYPE") var partyType: Int = 0,
    @SerializedName("SLGP_ID") var salesGroupId: Int = 0,
    @SerializedName("AEMP_ID") var empId: Int = 0,
    @SerializedName("AEMP_USNM") var staffId: String = "",
    @SerializedName("AEMP_NAME") var empName: String = "",
    @SerializedName("AEMP_MOB1") var empMobile: String = "",
    @SerializedName("AMIM_ID") var itemId: Int = 0,
    @SerializedName("AMIM_CODE") var aMIMCODE: String = "",
    @SerializedName("SKU_CODE") var skuCode: String = "",
    @SerializedName("AMIM_NAME") var itemName: String = "",
    @SerializedName("NAME") var name: String = "",
    @SerializedName("ITEM_FACTOR") var itemFactor: Int = 0,
    @SerializedName("RATE") var rate: Double = 0.0,
    @SerializedName("PRICE") var price: Double = 0.0,
    @SerializedName("INV_QTY") var invoiceQty: Int = 0,
    @SerializedName("DELIVERY_STATUS") var deliveryStatus: Int = 0,
    var isSelected: Boolean = false,
    var status: Int = 0,
    var distance: Double = 0.0
) {
    /** Sets distance to the metres from the given position to the outlet. */
    fun calculateDistance(latitude: Double, longitude: Double) {
        val result = FloatArray(1)
        Location.distanceBetween(latitude, longitude, siteLat, siteLon, result)
        distance = result[0].toDouble()
    }

    fun toJson(): String = Gson().toJson(this)
}
