/*
 * How a sales representative is set up: base, thanas, dealers and day routes.
 */
package com.norlavex.spro.setup.model

import com.google.gson.annotations.SerializedName

/**
 * All four lists share the one Item shape, read from the "base_list", "thana_list", "dealar_list"
 * and "route_list" keys.
 */
data class SetupSrDetailsRes(
    @SerializedName("base_list") val baseList: List<Item>,
    @SerializedName("thana_list") val thanaList: List<Item>,
    @SerializedName("dealar_list") val dealarList: List<Item>,
    @SerializedName("route_list") val routeList: List<Item>
) {
    /**
     * Every field is nullable because Gson leaves a field null when an entry lacks its key, so
     * each reader must check the one it shows.
     */
    data class Item(
        @SerializedName("base_name") val baseName: String?,
        @SerializedName("than_name") val thanName: String?,
        @SerializedName("dlrm_name") val dlrmName: String?,
        @SerializedName("rout_name") val routName: String?,
        @SerializedName("rpln_day") val rplnDay: String?
    )
}
