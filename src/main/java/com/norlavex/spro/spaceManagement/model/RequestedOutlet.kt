/*
 * Models the server response that lists outlets with space requests, read by Gson through the
 * SerializedName keys, and adds local state for display. Each Outlet carries the request, staff
 * and approval fields as sent, plus distanceLocal and isSelected, which have no SerializedName key
 * and start at 0.0 and false. calculateOutletDistance fills distanceLocal from a given origin
 * point, and the shared DiffUtil callback lets a list adapter match outlets by id and rebind them
 * when any field differs.
 */
package com.norlavex.spro.spaceManagement.model

import android.location.Location
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Wrapper for one response: the outlet rows come with the status and message strings of the call.
 */
data class RequestedOutlet(
    @SerializedName("outlet_data") val outletData: List<Outlet>,
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
) {
    /**
     * One requested outlet. Because it is a data class, equals covers every constructor property,
     * including the mutable distanceLocal and isSelected.
     */
    data class Outlet(
        @SerializedName("id") val id: Int,
        @SerializedName("spcm_id") val spcmId: Int,
        @SerializedName("spcm_name") val spcmName: String,
        @SerializedName("spcm_code") val spcmCode: String,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String,
        @SerializedName("site_name") val siteName: String,
        @SerializedName("site_name_bn") val siteNameBn: String,
        @SerializedName("site_code") val siteCode: String,
        @SerializedName("site_mob1") val siteMob1: String,
        @SerializedName("site_adrs") val siteAdrs: String,
        @SerializedName("site_adrs_bn") val siteAdrsBn: String,
        @SerializedName("site_owner") val siteOwner: String,
        @SerializedName("site_imge") val siteImge: String,
        @SerializedName("geo_lat") val geoLat: Double,
        @SerializedName("geo_lon") val geoLon: Double,
        @SerializedName("role_id") val roleId: Int,
        @SerializedName("category_id") val categoryId: Int,
        @SerializedName("category_name") val categoryName: String,
        @SerializedName("request_amnt") val requestAmnt: Int,
        @SerializedName("apr_itm_qty") val aprItmQty: Int,
        @SerializedName("apr_item_id") val aprItemId: String,
        @SerializedName("apr_item_name") val aprItemName: String,
        @SerializedName("apr_item_code") val aprItemCode: String,
        @SerializedName("vefiry_user") val verifiedUser: Int,
        @SerializedName("approve_user") val approvedUser: Int,
        @SerializedName("load_user") val loadUser: Int,
        @SerializedName("acc_type") val accType: String,
        @SerializedName("lfcl_name") val lfclName: String,
        @SerializedName("lfcl_id") val lfclId: Int,
        @SerializedName("request_staff_id") val requestStaffId: Int,
        @SerializedName("requested_sr_name") val requestedSrName: String,
        @SerializedName("request_staff_code") val requestStaffCode: String,
        @SerializedName("verify_staff_id") val verifyStaffId: Int,
        @SerializedName("verify_staff_name") val verifiedBy: String,
        @SerializedName("verify_staff_code") val verifyStaffCode: String,
        @SerializedName("approved_staff_id") val approvedStaffId: Int,
        @SerializedName("approved_staff_name") val approvedBy: String,
        @SerializedName("approved_staff_code") val approvedStaffCode: String,
        @SerializedName("load_staff_id") val loadStaffId: Int,
        @SerializedName("load_staff_name") val loadStaffName: String,
        @SerializedName("load_staff_code") val loadStaffCode: String,
        @SerializedName("cancelActv") val cancelActv: Int,
        @SerializedName("verifyActv") val verifyActv: Int,
        @SerializedName("acceptActv") val acceptActv: Int,
        @SerializedName("rejectActv") val rejectActv: Int,
        @SerializedName("spcm_item") val spcmItem: Int,
        @SerializedName("gift_item") val giftItems: Int,
        @SerializedName("gift_amnt") val giftAmnt: Int,
        @SerializedName("request_item") val requestItem: Int,
        @SerializedName("apply_date") val applyDate: String,
        @SerializedName("apply_image") val applyImage: String,
        @SerializedName("verify_image") val verifyImage: String,
        @SerializedName("program_type") val programType: String,
        @SerializedName("program_type_id") val programTypeId: Int,
        var distanceLocal: Double = 0.0,
        var isSelected: Boolean = false
    ) {
        // Stores the straight-line distance from the origin to this outlet's geoLat and geoLon in
        // distanceLocal and returns nothing, so callers read the field afterwards. If the origin
        // equals the outlet's point, the result is 0.0.
        fun calculateOutletDistance(originLat: Double, originLon: Double) {
            // Location objects are built only so that distanceTo can do the geodesic math. The
            // provider name passed in plays no part in it.
            val originLocation = Location("").apply {
                latitude = originLat
                longitude = originLon
            }
            val destinationLocation = Location("").apply {
                latitude = geoLat
                longitude = geoLon
            }

            // distanceTo returns metres as a Float, which is widened to Double here. Changing this
            // field changes equals, so a list diff treats the outlet as changed.
            distanceLocal = originLocation.distanceTo(destinationLocation).toDouble()
        }

        companion object {
            /**
             * A single shared instance for adapters of Outlet lists, so all those lists follow the
             * same identity and content rules.
             */
            val DIFFER_SP_REQUESTED_OUTLET: DiffUtil.ItemCallback<Outlet> =
                object : DiffUtil.ItemCallback<Outlet>() {
                    override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                        // Rows are the same item when their server id matches, even if other
                        // fields changed.
                        return oldItem.id == newItem.id
                    }

                    override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                        // Full data class equality, so a new distance or a toggled isSelected also
                        // counts as changed content and triggers a rebind.
                        return oldItem == newItem
                    }
                }
        }
    }
}
