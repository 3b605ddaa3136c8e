/*
 * Models a JSON response whose top level is an array of order records. Each record carries trip,
 * site, employee and amount totals, plus a nested array of its line items. Gson builds the whole
 * tree by reflection from the SerializedName keys, so no hand-written parsing is needed. A single
 * Gson parse of the array fills the outer list, each record and each line item in that nesting
 * order.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with a concrete element type lets Gson read the item type from the
 * superclass. That means this class itself can be passed as the target type for a top-level JSON
 * array.
 */
class TripWiseOrderResponse2 : ArrayList<TripWiseOrderResponse2.TripWiseOrderResponse2Item>(){
    /**
     * Gson matches keys case-sensitively, so AEMP_USNM and aemp_usnm are two distinct JSON keys
     * that fill two separate fields. A key missing from the JSON leaves its field unset, because
     * Gson does not go through the Kotlin constructor that checks nullability.
     */
    data class TripWiseOrderResponse2Item(
        @SerializedName("AEMP_ID")
        val aEMPID: Int,
        @SerializedName("AEMP_USNM")
        val aEMPUSNM: String,
        @SerializedName("aemp_name")
        val aempName: String,
        @SerializedName("aemp_usnm")
        val aempUsnm: String,
        @SerializedName("COLLECTION_AMNT")
        val cOLLECTIONAMNT: Double,
        @SerializedName("DELIVERY_STATUS")
        val dELIVERYSTATUS: Int,
        @SerializedName("DELV_AMNT")
        val dELVAMNT: Double,
        @SerializedName("dm_id")
        val dmId: String,
        @SerializedName("INV_AMNT")
        val iNVAMNT: Double,
        @SerializedName("ORDD_AMNT")
        val oRDDAMNT: Double,
        @SerializedName("ORDM_DATE")
        val oRDMDATE: String,
        @SerializedName("ORDM_DRDT")
        val oRDMDRDT: String,
        @SerializedName("ORDM_ORNM")
        val oRDMORNM: String,
        @SerializedName("orderIdLists")
        val orderIdLists: List<OrderIdLists>,
        @SerializedName("SALES_TYPE")
        val sALESTYPE: String,
        @SerializedName("SITE_CODE")
        val sITECODE: String,
        @SerializedName("SITE_ID")
        val sITEID: String,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("slgp_id")
        val slgpId: Int,
        @SerializedName("TRIP_NO")
        val tRIPNO: String,
        @SerializedName("V_NAME")
        val vNAME: String
    ) {
        /**
         * Each line carries ORDM_ORNM and ordm_id itself, so a line can be tied back to its order
         * without the parent record. ORDD_QNTY, INV_QNTY and DELV_QNTY are read as separate
         * integers and kept side by side.
         */
        data class OrderIdLists(
            @SerializedName("AMIM_CODE")
            val aMIMCODE: String,
            @SerializedName("AMIM_ID")
            val aMIMID: Int,
            @SerializedName("DELV_QNTY")
            val dELVQNTY: Int,
            @SerializedName("DISCOUNT")
            val dISCOUNT: Double,
            @SerializedName("EXCS_Percent")
            val eXCSPercent: Double,
            @SerializedName("Item_Factor")
            val itemFactor: Int,
            @SerializedName("Item_Name")
            val itemName: String,
            @SerializedName("ORDD_QNTY")
            val oRDDQNTY: Int,
            @SerializedName("INV_QNTY")
            val invoiceQty : Int,
            @SerializedName("ORDM_ORNM")
            val oRDMORNM: String,
            @SerializedName("ordd_dfdo")
            val orddDfdo: Double,
            @SerializedName("ordd_oamt")
            val orddOamt: Double,
            @SerializedName("ordd_opds")
            val orddOpds: Double,
            @SerializedName("ordd_smpl")
            val orddSmpl: Int,
            @SerializedName("ordd_spdc")
            val orddSpdc: Double,
            @SerializedName("ordm_id")
            val ordmId: String,
            @SerializedName("prom_id")
            val promId: Int,
            @SerializedName("Rate")
            val rate: Double,
            @SerializedName("trp_line")
            val trpLine: Int,
            @SerializedName("VAT_Percent")
            val vATPercent: Double,
            val returnQuantity: Int = 0
        )
    }
}
