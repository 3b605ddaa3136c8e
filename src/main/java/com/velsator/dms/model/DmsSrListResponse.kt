/*
 * Maps a JSON array of SR records. Each record names a person and a dealer, and may also name a
 * vehicle.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets a top-level JSON array parse straight into this type, with no wrapper
 * object.
 */
class DmsSrListResponse : ArrayList<DmsSrListResponse.SrListOfDmsResponseItem>() {
    /**
     * Vehicle fields other than vhcl_id are typed Any? and may be absent; status defaults to
     * "active", and isSelected is mutable, unserialized state.
     */
    data class SrListOfDmsResponseItem(
        @SerializedName("aemp_id")
        val aempId: Int = 0,
        @SerializedName("aemp_mob1")
        val aempMob1: String = "",
        @SerializedName("aemp_name")
        val aempName: String = "",
        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",
        @SerializedName("dlrm_id")
        val dlrmId: Int = 0,
        @SerializedName("vhcl_code")
        val vhclCode: Any? = null,
        @SerializedName("vhcl_id")
        val vhclId: Int? = null,
        @SerializedName("vhcl_name")
        val vhclName: Any? = null,
        @SerializedName("vhcl_type")
        val vhclType: Any? = null,
        @SerializedName("status")
        val status: String? = "active",
        var isSelected: Boolean = false
    )
}
