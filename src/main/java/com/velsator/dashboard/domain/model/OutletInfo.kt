/*
 * The dashboard outlet list response: a success flag, a message and the outlets with their codes,
 * address, coordinates, distance, status and tele status. The outlets are Parcelable, so the view
 * model keeps the list in its saved state.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OutletInfo(
    @SerializedName("data") val data: List<Outlet>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("success") val success: Boolean? = null
) : Parcelable {

    @Parcelize
    data class Outlet(
        @SerializedName("Outlet_ID") val outletID: Int? = null,
        @SerializedName("Outlet_Code") val outletCode: String? = null,
        @SerializedName("Outlet_Name") val outletName: String? = null,
        @SerializedName("Outlet_Address") val outletAddress: String? = null,
        @SerializedName("Mobile_No") val mobileNo: String? = null,
        @SerializedName("category_name") val categoryName: String? = null,
        @SerializedName("ethnicity_name") val ethnicityName: String? = null,
        @SerializedName("distance_in_km") val distanceInKm: Double? = null,
        @SerializedName("geo_lat") val geoLat: Double? = null,
        @SerializedName("geo_lon") val geoLon: Double? = null,
        @SerializedName("site_status") val siteStatus: String? = null,
        @SerializedName("outlet_type") val outletType: String? = null,
        @SerializedName("tele_status") val teleStatus: Int? = null,
        @SerializedName("star_mark") val starMark: Float? = null
    ) : Parcelable

    /**
     * One page of the paged outlet list.
     */
    @Parcelize
    data class Data(
        @SerializedName("data") val outlets: List<Outlet>? = null
    ) : Parcelable {
        @Parcelize
        data class Outlet(
            @SerializedName("Outlet_ID") val outletID: Int? = null,
            @SerializedName("Outlet_Name") val outletName: String? = null
        ) : Parcelable
    }
}
