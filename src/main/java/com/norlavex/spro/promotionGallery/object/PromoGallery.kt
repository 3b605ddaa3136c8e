/*
 * Gson model for one promotion gallery entry; missing JSON fields keep empty strings.
 */
package com.norlavex.spro.promotionGallery.`object`

import com.google.gson.annotations.SerializedName

data class PromoGallery(
    @SerializedName("column_id")
    var columnId: String = "",

    @SerializedName("image")
    var image: String = ""
)
