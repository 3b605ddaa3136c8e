/*
 * Gson fills this response from JSON by matching each SerializedName key to its property, so the
 * server's key spelling and case must match exactly. Its outletList holds one nested Outlet per
 * entry, carrying coordinates, distance in kilometres, contact and owner details, and name and
 * address in plain and Bn forms. The companion DIFFER_OUTLET lets a RecyclerView diffing adapter
 * compare an old and a new outlet list.
 */
package com.norlavex.spro.outletVerify.models

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class AroundOutlet(
    @SerializedName("errors")
    val errors: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("outletList")
    val outletList: List<Outlet>,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("response_time")
    val responseTime: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Int
) {
    /**
     * One outlet entry from outletList; being a data class, its equals compares all fourteen
     * constructor properties.
     */
    data class Outlet(
        @SerializedName("distance_in_km")
        val distanceInKm: Double,
        @SerializedName("geo_lat")
        val geoLat: Double,
        @SerializedName("geo_lon")
        val geoLon: Double,
        @SerializedName("Mobile_No")
        val mobileNo: String,
        @SerializedName("Outlet_Address")
        val outletAddress: String,
        @SerializedName("Outlet_Address_Bn")
        val outletAddressBn: String,
        @SerializedName("Outlet_Code")
        val outletCode: String,
        @SerializedName("Outlet_ID")
        val outletID: Int,
        @SerializedName("Outlet_imge_ln")
        val outletImgeLn: String,
        @SerializedName("Outlet_Name")
        val outletName: String,
        @SerializedName("Outlet_Name_Bn")
        val outletNameBn: String,
        @SerializedName("Owner_Name")
        val ownerName: String,
        @SerializedName("refrigerator")
        val refrigerator: String,
        @SerializedName("shop_sign")
        val shopSign: String
    ){

        companion object{
            /**
             * Items are matched by outletID and contents by full data-class equality, so an outlet
             * with any changed field counts as the same item and is updated in place instead of
             * removed and reinserted.
             */
            val DIFFER_OUTLET: DiffUtil.ItemCallback<Outlet> =
                object : DiffUtil.ItemCallback<Outlet>() {
                    override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                        // Example: two Outlets with outletID 5 whose distanceInKm differ, 1.2 and
                        // 1.5, return true here.
                        return oldItem.outletID == newItem.outletID
                    }

                    override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                        // DiffUtil calls this only after areItemsTheSame returned true, and it
                        // returns false when any field differs.
                        return oldItem == newItem
                    }
                }
        }
    }
}
