/*
 * Models a JSON response envelope that Gson fills from the keys named in each SerializedName
 * annotation: a numeric code, a message, a success flag and a list of records. Since every
 * constructor parameter has a default, a key missing from the JSON leaves that default in place.
 */
package com.norlavex.spro.creditApproval.model

import com.google.gson.annotations.SerializedName

/**
 * The data list defaults to empty, so a response without that key yields zero records rather than
 * null.
 */
data class ChequeBounceAndDues(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val `data`: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * One record of the list. Property names may be renamed freely, but each SerializedName string
     * must match the incoming key exactly. For example, chequeBounceReturnDue is read from
     * check_bounce_return_due. SITE_ID and WH_ID are read as strings, while AEMP_ID is read as an
     * Int.
     */
    data class Data(
        @SerializedName("ACMP_CODE")
        val aCMPCODE: String = "",
        @SerializedName("AEMP_ID")
        val aEMPID: Int = 0,
        @SerializedName("AEMP_USNM")
        val aEMPUSNM: String = "",
        @SerializedName("actual_inv_amt")
        val actualInvAmt: Double = 0.0,
        @SerializedName("address")
        val address: String = "",
        @SerializedName("aemp_name")
        val aempName: String = "",
        @SerializedName("apprv")
        val apprv: Double = 0.0,
        @SerializedName("CredStatus")
        val credStatus: Int = 0,
        @SerializedName("credit_days")
        val creditDays: Int = 0,
        @SerializedName("DM_CODE")
        val dMCODE: String = "",
        @SerializedName("del_date")
        val delDate: String = "",
        @SerializedName("DueAmnt")
        val dueAmnt: Double = 0.0,
        @SerializedName("check_bounce_return_due")
        val chequeBounceReturnDue: Double = 0.0,
        @SerializedName("IBS_INVOICE")
        val iBSINVOICE: String = "",
        @SerializedName("note")
        val note: String = "",
        @SerializedName("ORDM_ORNM")
        val oRDMORNM: String = "",
        @SerializedName("ou_name")
        val ouName: String = "",
        @SerializedName("p_type_id")
        val pTypeId: Int = 0,
        @SerializedName("reqAmnt")
        val reqAmnt: Double = 0.0,
        @SerializedName("SITE_CODE")
        val sITECODE: String = "",
        @SerializedName("SITE_ID")
        val sITEID: String = "",
        @SerializedName("site_address")
        val siteAddress: String = "",
        @SerializedName("site_name")
        val siteName: String = "",
        @SerializedName("slgp_id")
        val slgpId: Int = 0,
        @SerializedName("t_Type")
        val tType: Int = 0,
        @SerializedName("WH_ID")
        val wHID: String = ""
    )
}
