/*
 * Gson parses a JSON array of records with ids, contact details and vehicle fields into this list;
 * only status is mutable.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * The concrete subclass lets Gson find the element type through the generic superclass.
 */
class DMListResponse : ArrayList<DMListResponse.DMListResponseItem>(){
    /**
     * vhclCode, vhclName and vhclType are Any?, so Gson stores whatever JSON type arrives, such as
     * a String, a Double or null, and readers must check the type before use.
     */
    data class DMListResponseItem(
        @SerializedName("aemp_id")
        val aempId: Int? = null,
        @SerializedName("aemp_mob1")
        val aempMob1: String? = null,
        @SerializedName("aemp_name")
        val aempName: String? = null,
        @SerializedName("aemp_usnm")
        val aempUsnm: String? = null,
        @SerializedName("dlrm_id")
        val dlrmId: Int? = null,
        @SerializedName("slgp_id")
        val slgpId: Int? = null,
        @SerializedName("role_id")
        val roleId: Int? = null,
        @SerializedName("vhcl_code")
        val vhclCode: Any? = null,
        @SerializedName("vhcl_id")
        val vhclId: Int? = null,
        @SerializedName("vhcl_name")
        val vhclName: Any? = null,
        @SerializedName("vhcl_type")
        val vhclType: Any? = null,
        @SerializedName("status")
        var status: String? = null
    )
}
