/*
 * Models the JSON returned for orders assigned to a trip, which Gson maps through the
 * SerializedName keys. The outer type is itself a list of order items, and each item nests its
 * line entries in orderIdLists, so one parse yields the whole tree of orders and their lines.
 * Every constructor parameter has a default, which gives the classes a no-argument constructor, so
 * keys missing from the payload keep those defaults.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type, with each
 * element becoming a DmsTripAssignedOrdersItem; an empty array gives an empty list.
 */
class DmsTripAssignedOrdersResponse : ArrayList<DmsTripAssignedOrdersResponse.DmsTripAssignedOrdersItem>(){
    /**
     * One order header with its amounts; orderIdLists defaults to an empty list, so an order sent
     * without that key can be iterated without a null check.
     */
    data class DmsTripAssignedOrdersItem(
        @SerializedName("AEMP_ID")
        val aEMPID: Int? = null,
        @SerializedName("AEMP_USNM")
        val aEMPUSNM: String? = null,
        @SerializedName("COLLECTION_AMNT")
        val cOLLECTIONAMNT: Double? = null,
        @SerializedName("DELV_AMNT")
        val dELVAMNT: Double? = null,
        @SerializedName("DM_CODE")
        val dMCODE: String? = null,
        @SerializedName("INV_AMNT")
        val iNVAMNT: Double? = null,
        @SerializedName("ORDD_AMNT")
        val oRDDAMNT: Double? = null,
        @SerializedName("ORDM_DATE")
        val oRDMDATE: String? = null,
        @SerializedName("ORDM_DRDT")
        val oRDMDRDT: String? = null,
        @SerializedName("ORDM_ORNM")
        val oRDMORNM: String? = null,
        @SerializedName("orderIdLists")
        val orderIdLists: List<OrderIdLists> = emptyList(),
        @SerializedName("SHIPINGADD")
        val sHIPINGADD: String? = null,
        @SerializedName("SITE_CODE")
        val sITECODE: String? = null,
        @SerializedName("SITE_ID")
        val sITEID: String? = null,
        @SerializedName("slgp_id")
        val slgpId: Int? = null,
        @SerializedName("TRIP_NO")
        val tRIPNO: String? = null,
        @SerializedName("V_NAME")
        val vNAME: String? = null,
        @SerializedName("WH_ID")
        val wHID: String? = null
    ) {
        /**
         * One order line; quantities, factor, discount and unit price default to zero rather than
         * null, while itemName reads the lower-case amim_name key, since Gson matches key names
         * exactly.
         */
        data class OrderIdLists(
            @SerializedName("AMIM_CODE")
            val aMIMCODE: String? = null,
            @SerializedName("amim_name")
            val itemName: String? = null,
            @SerializedName("AMIM_ID")
            val aMIMID: Int? = null,
            @SerializedName("DELV_QNTY")
            val dELVQNTY: Int? = null,
            @SerializedName("DISCOUNT")
            val dISCOUNT: Double = 0.0,
            @SerializedName("INV_QNTY")
            val iNVQNTY: Int = 0,
            @SerializedName("factor")
            val factor: Int = 0,
            @SerializedName("ORDD_EXCS")
            val oRDDEXCS: Double? = null,
            @SerializedName("ORDD_OAMT")
            val oRDDOAMT: Double? = null,
            @SerializedName("ORDD_OVAT")
            val oRDDOVAT: Double? = null,
            @SerializedName("ORDD_QNTY")
            val oRDDQNTY: Int = 0,
            @SerializedName("ORDD_UPRC")
            val oRDDUPRC: Double = 0.0,
            @SerializedName("ORDM_ORNM")
            val oRDMORNM: String? = null,
            @SerializedName("ordd_dfdo")
            val orddDfdo: Double? = null,
            @SerializedName("ordd_opds")
            val orddOpds: Double? = null,
            @SerializedName("ordd_spdc")
            val orddSpdc: Double? = null,
            @SerializedName("prom_id")
            val promId: Int? = null
        )
    }
}
