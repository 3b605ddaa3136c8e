/*
 * Maps one distributor record from JSON, with its sales-group fields, plus a flag for whether the
 * record is selected.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName and is the only var, so callers can toggle it after parsing.
 */
data class Distributor(
    @SerializedName("dlrm_id")
    val dlrmId: Int,

    @SerializedName("dlrm_name")
    val dlrmName: String,

    @SerializedName("dlrm_code")
    val dlrmCode: String,

    @SerializedName("dlrm_mob1")
    val dlrmMob1: String,

    @SerializedName("dlrm_ownm")
    val dlrmOwn: String,

    @SerializedName("dlrm_adrs")
    val dlrmAddress: String,

    @SerializedName("slgp_id")
    val slgpId: Int,

    @SerializedName("slgp_name")
    val slgpName: String,

    var isSelected: Boolean = false
)
