/*
 * Gson model for a reply whose OutletBank_Table object holds an action string and a list of outlet
 * records, each giving distance in km, coordinates, mobile number, owner, code, id, image,
 * refrigerator and shop-sign values, and the name and address under two keys each, plain and
 * Bn-suffixed.
 */
package com.norlavex.spro.nonVisitMap.model

import com.google.gson.annotations.SerializedName

data class AroundNonVisitedOutletResponse(
    @SerializedName("OutletBank_Table") val outletBankTable: OutletBankTable
) {
    data class OutletBankTable(
        @SerializedName("action") val action: String,
        @SerializedName("data") val `data`: List<Data>
    ) {
        /**
         * The Kotlin names may change, but each key string must match the JSON exactly, case
         * included; Gson fills fields reflectively, so a missing key leaves a non-null property
         * holding null.
         */
        data class Data(
            @SerializedName("distance_in_km") val distanceInKm: Double,
            @SerializedName("geo_lat") val geoLat: Double,
            @SerializedName("geo_lon") val geoLon: Double,
            @SerializedName("Mobile_No") val mobileNo: String,
            @SerializedName("Outlet_Address") val outletAddress: String,
            @SerializedName("Outlet_Address_Bn") val outletAddressBn: String,
            @SerializedName("Outlet_Code") val outletCode: String,
            @SerializedName("Outlet_ID") val outletID: Int,
            @SerializedName("Outlet_imge_ln") val outletImgeLn: String,
            @SerializedName("Outlet_Name") val outletName: String,
            @SerializedName("Outlet_Name_Bn") val outletNameBn: String,
            @SerializedName("Owner_Name") val ownerName: String,
            @SerializedName("refrigerator") val refrigerator: String,
            @SerializedName("shop_sign") val shopSign: String
        )
    }
}
