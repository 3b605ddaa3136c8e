/*
 * Carries a van seller's pending work as two lists, collections and deliveries, which Gson parses
 * from one JSON object.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VanSellerPendingResponse(
    @SerializedName("pending_collection")
    val pendingCollection: List<PendingCollection>,
    @SerializedName("pending_delivery")
    val pendingDelivery: List<PendingDelivery>
) {
    @Keep
    data class PendingCollection(
        @SerializedName("TRIP_NO")
        val tripCode: String,
        @SerializedName("p_type_id")
        val pTypeId: Int,
        @SerializedName("SITE_CODE")
        val siteCode: String,
        @SerializedName("SITE_ID")
        val siteId: Int,
        @SerializedName("slgp_id")
        val slgpId: Int
    )

    @Keep
    data class PendingDelivery(
        @SerializedName("INV_AMNT")
        val iNVAMNT: Double,
        @SerializedName("ORDM_ORNM")
        val oRDMORNM: String,
        @SerializedName("p_type")
        val pType: Int,
        @SerializedName("SITE_CODE")
        val sITECODE: String,
        @SerializedName("SITE_ID")
        val sITEID: Int,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("trip_code")
        val tripCode: String
    )
}
