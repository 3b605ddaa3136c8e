/*
 * Holds the decoded JSON body of a site lookup: an optional success flag and message, plus a list
 * of site records with coordinates, distance, outlet details and status values. Gson fills both
 * classes by matching each JSON key to the property carrying that SerializedName, and the @field:
 * target puts the annotation on the backing field, which is where Gson reads it.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle any key that is absent or null in the
 * response, including a missing data list.
 */
data class AroundSiteResponse(

    @field:SerializedName("data")
    val data: List<Data>?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("success")
    val success: Boolean?
) {
    /**
     * Not every parameter has a default, so there is no no-argument constructor; Gson then creates
     * instances without running the constructor, so an absent key leaves its field null even where
     * a default is declared, and the defaults apply only when Data is built in Kotlin code. The
     * type property is a var, so it can be reassigned after parsing.
     */
    data class Data(

        @field:SerializedName("category_name")
        val categoryName: String? = "",

        @field:SerializedName("ethnicity_name")
        val ethnicityName: String? = "",

        @field:SerializedName("distance_in_km")
        val distanceInKm: Double?,

        @field:SerializedName("geo_lat")
        val geoLat: Double?,

        @field:SerializedName("geo_lon")
        val geoLon: Double?,

        @field:SerializedName("Mobile_No")
        val mobileNo: String? = "",

        @field:SerializedName("note_date")
        val noteDate: String?,

        @field:SerializedName("npod_date")
        val npodDate: String?,

        @field:SerializedName("Outlet_Address")
        val outletAddress: String?,

        @field:SerializedName("Outlet_Address_Bn")
        val outletAddressBn: String?,

        @field:SerializedName("Outlet_Code")
        val outletCode: String?,

        @field:SerializedName("Outlet_ID")
        val outletID: Int?,

        @field:SerializedName("Outlet_imge_ln")
        val outletImgeLn: String?,

        @field:SerializedName("Outlet_Name")
        val outletName: String?,

        @field:SerializedName("Outlet_Name_Bn")
        val outletNameBn: String?,

        @field:SerializedName("Owner_Name")
        val ownerName: String?,

        @field:SerializedName("prod_date")
        val prodDate: String?,

        @field:SerializedName("refrigerator")
        val refrigerator: Int?,

        @field:SerializedName("shop_sign")
        val shopSign: Int?,

        @field:SerializedName("site_rank")
        val siteRank: Double?,

        @field:SerializedName("site_status")
        val siteStatus: String?,

        @field:SerializedName("tele_status")
        val teleStatus: Int? = 0,

        @field:SerializedName("star_mark")
        val starMark: Float?,

        @field:SerializedName("total_slgp")
        val totalSlgp: Int?,

        @field:SerializedName("type")
        var type: String? = "Shop"
    )
}
