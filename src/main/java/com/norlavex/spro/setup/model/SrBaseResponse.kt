/*
 * The sales representatives a manager sets up (pending or already set up) and the bases they can
 * be put on.
 */
package com.norlavex.spro.setup.model

import com.google.gson.annotations.SerializedName

data class SrBaseResponse(
    @SerializedName("base_list") val baseList: List<Base>,
    @SerializedName("sr_list") val srList: List<Sr>
) {
    data class Base(
        @SerializedName("id") val id: Int,
        @SerializedName("base_code") val code: String,
        @SerializedName("base_name") val baseName: String
    )

    data class Sr(
        @SerializedName("id") val id: Int,
        @SerializedName("aemp_usnm") val aempUsnm: String,
        @SerializedName("aemp_name") val aempName: String,
        @SerializedName("zone_name") val zoneName: String,
        @SerializedName("is_pending") val isPending: String
    )
}
