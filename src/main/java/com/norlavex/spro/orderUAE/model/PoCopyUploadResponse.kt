/*
 * The orders whose purchase-order copy can be uploaded.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName

/**
 * The class itself extends ArrayList of items, so Gson parses a top-level JSON array straight into
 * it; the subclass keeps the element type at runtime, so no TypeToken is needed.
 */
class PoCopyUploadResponse : ArrayList<PoCopyUploadResponse.PocoopyUploadResponseItem>() {
    data class PocoopyUploadResponseItem(
        @SerializedName("ordm_ornm") val ordmOrnm: String,
        @SerializedName("ordm_time") val ordmTime: String,
        @SerializedName("lifecycle_id") val lifecycleId: Int
    )
}
