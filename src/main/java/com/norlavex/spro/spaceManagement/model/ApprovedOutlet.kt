/*
 * Holds a server response listing requested outlets, deserialized by Gson through the
 * SerializedName keys, with nested item lists for each outlet. Each RequestedOutlet also has a
 * locally computed distance, distanceLocal, which starts at 0.0 and is filled in by
 * calculateOutletDistance from an origin the caller supplies. A DiffUtil callback in the companion
 * object lets a RecyclerView list adapter compare outlets when a new list arrives.
 */
package com.norlavex.spro.spaceManagement.model

import android.location.Location
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Response envelope: status and message describe the whole call, and requestedOutlet carries the
 * outlet rows.
 */
data class ApprovedOutlet(
    @SerializedName("message")
    val message: String,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("requested_outlet")
    val requestedOutlet: List<RequestedOutlet>,
    @SerializedName("response_time")
    val responseTime: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * One outlet request row. Every field except distanceLocal maps to a JSON key, and
     * distanceLocal is mutable so it can be updated after parsing.
     */
    data class RequestedOutlet(
        @SerializedName("account_type")
        val accountType: String,
        @SerializedName("apr_item_code")
        val aprItemCode: String,
        @SerializedName("apr_item_id")
        val aprItemId: String,
        @SerializedName("apr_item_name")
        val aprItemName: String,
        @SerializedName("apr_item_qty")
        val aprItemQty: String,
        @SerializedName("category_id")
        val categoryId: Int,
        @SerializedName("category_name")
        val categoryName: String,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("geo_lat")
        val geoLat: Double,
        @SerializedName("geo_lon")
        val geoLon: Double,
        @SerializedName("gift_amnt")
        val giftAmnt: Int,
        @SerializedName("gift_item")
        val giftItem: List<GiftItem>,
        @SerializedName("id")
        val id: Int,
        @SerializedName("lfcl_id")
        val lfclId: Int,
        @SerializedName("lfcl_name")
        val lfclName: String,
        @SerializedName("request_amnt")
        val requestAmnt: Int,
        @SerializedName("request_item")
        val requestItem: RequestItem,
        @SerializedName("role_id")
        val roleId: Int,
        @SerializedName("site_adrs")
        val siteAdrs: String,
        @SerializedName("site_adrs_bn")
        val siteAdrsBn: String,
        @SerializedName("site_code")
        val siteCode: String,
        @SerializedName("site_imge")
        val siteImge: String,
        @SerializedName("site_mob1")
        val siteMob1: String,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("site_name_bn")
        val siteNameBn: String,
        @SerializedName("site_owner")
        val siteOwner: String,
        @SerializedName("spcm_code")
        val spcmCode: String,
        @SerializedName("spcm_id")
        val spcmId: Int,
        @SerializedName("spcm_item")
        val spcmItem: List<SpcmItem>,
        @SerializedName("spcm_name")
        val spcmName: String,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("requested_sr_name")
        val requestedSrName: String?,
        @SerializedName("distance")
        val distanceApi: Double = 0.0,
        @SerializedName("cancelled_by")
        val cancelledBy: String?,
        @SerializedName("approved_by")
        val approvedBy: String?,
        @SerializedName("updated_by")
        val updatedBy: String?,
        @SerializedName("verified_by")
        val verifiedBy: String?,
        var distanceLocal: Double =  0.0
    ) {
        // Measures the straight-line distance from the origin to this outlet's geoLat/geoLon and
        // stores it in distanceLocal instead of returning it, so the object changes in place.
        fun calculateOutletDistance(
            originLat: Double,
            originLon: Double,
        ) {
            // Location objects are used only as coordinate holders for distanceTo, so the provider
            // string passed here plays no part in the result.
            val startPoint = Location("")
            startPoint.latitude = originLat
            startPoint.longitude = originLon
            val endPoint = Location("")
            endPoint.latitude = geoLat
            endPoint.longitude = geoLon
            // distanceTo returns metres as a Float, widened here to Double. If the origin equals
            // the outlet's coordinates, distanceLocal becomes 0.0, the same as its starting value.
            distanceLocal = startPoint.distanceTo(endPoint).toDouble()
        }

        // GiftItem, RequestItem and SpcmItem have the same three fields but stay separate types,
        // so values of one cannot be assigned to another.
        data class GiftItem(
            @SerializedName("item_code")
            val itemCode: String,
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("item_name")
            val itemName: String
        )

        data class RequestItem(
            @SerializedName("item_code")
            val itemCode: String,
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("item_name")
            val itemName: String
        )

        data class SpcmItem(
            @SerializedName("item_code")
            val itemCode: String,
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("item_name")
            val itemName: String
        )

        companion object {
            /**
             * Shared callback for list adapters that show RequestedOutlet rows.
             */
            val DIFFER_SP_APPROVED_OUTLET = object : DiffUtil.ItemCallback<RequestedOutlet>() {
                // Compares only the id, so two rows with the same id count as the same item even
                // when another field, such as a recalculated distance, differs.
                override fun areItemsTheSame(
                    oldItem: RequestedOutlet,
                    newItem: RequestedOutlet
                ) = oldItem.id == newItem.id

                // Uses data-class equality, which includes distanceLocal and every nested list,
                // so any differing field marks the item as changed.
                override fun areContentsTheSame(
                    oldItem: RequestedOutlet,
                    newItem: RequestedOutlet
                ) = oldItem == newItem

            }

        }
    }
}
