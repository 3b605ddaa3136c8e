/*
 * Maps a Gson response holding a list of outlet records. Each record can store its straight-line
 * distance from a given origin in its mutable distance field. A shared DiffUtil callback compares
 * records for list updates using data class equality.
 */
package com.norlavex.spro.spaceManagement.model

import android.location.Location
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class SpOutletBd(
    @SerializedName("outlet_data")
    val outletData: List<OutletData>
)
{
    data class OutletData(
        @SerializedName("column_id")
        val columnId: String,
        @SerializedName("geo_lat")
        val geoLat: Double,
        @SerializedName("geo_lon")
        val geoLon: Double,
        @SerializedName("Group_ID")
        val groupID: Int,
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
        @SerializedName("Outlet_Name")
        val outletName: String,
        @SerializedName("Outlet_Name_Bn")
        val outletNameBn: String,
        @SerializedName("outlet_serial")
        val outletSerial: Int,
        @SerializedName("Owner_Name")
        val ownerName: String,
        @SerializedName("Route_ID")
        val routeID: Int,
        @SerializedName("lfcl_name")
        val lifeCycleName: String,
        var distance: Double=0.0,
    )
    {
        /**
         * The result is in meters: Location.distanceTo returns a Float, which is widened to
         * Double. Each call overwrites the stored value, which stays 0.0 until this runs, so
         * anything that reads distance depends on this being called first.
         */
        fun calculateOutletDistance(originLat:Double,originLon :Double){
             val origin = Location("").apply {
                 latitude = originLat
                 longitude = originLon
            }
            val destination = Location("").apply {
                latitude = this@OutletData.geoLat
                longitude = this@OutletData.geoLon
            }
            this.distance=origin.distanceTo(destination).toDouble()
        }
        companion object {
            /**
             * Both checks use data class equality over every constructor field, distance included.
             * So a record whose distance or any other field changed is not the same item, and
             * DiffUtil treats it as a removal plus an insertion rather than an in-place update.
             */
            val DIFFER_SP_OUTLET = object : DiffUtil.ItemCallback<OutletData>() {
                override fun areItemsTheSame(oldItem: OutletData, newItem: OutletData): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: OutletData, newItem: OutletData): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }
}
