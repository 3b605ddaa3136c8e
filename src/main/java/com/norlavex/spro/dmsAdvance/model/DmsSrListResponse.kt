/*
 * Models a top-level JSON array as a list of entries, each holding a person's id, mobile, name,
 * username and a dlrm id, plus optional vehicle fields. Gson binds each snake_case key to its
 * property through @SerializedName.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Extending ArrayList with a concrete element type lets Gson read a top-level JSON array straight
 * into this class, because it can recover the element type from the generic superclass.
 */
class DmsSrListResponse : ArrayList<DmsSrListResponse.SrListOfDmsResponseItem>(){
    /**
     * The vehicle fields typed Any? keep whatever JSON value arrives, whether string, number or
     * object, so callers must check the runtime type before use.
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
        val status: String? = "active" // Default value set to "active"

    )
}
