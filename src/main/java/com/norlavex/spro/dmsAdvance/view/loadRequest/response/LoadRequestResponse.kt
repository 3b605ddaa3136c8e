/*
 * Gson models for a load-request reply whose top level is a JSON array of trips, each trip
 * carrying its own list of order lines. LoadRequestResponse is the list itself, so it can be
 * passed to Gson as the target type with no wrapper object. Each item holds one trip's header
 * fields and nests OrderIdLists entries for the lines under that trip.
 */
package com.norlavex.spro.dmsAdvance.view.loadRequest.response

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets a bare JSON array fill this list directly.
 */
class LoadRequestResponse : ArrayList<LoadRequestResponse.LoadRequestResponseItem>() {
    /**
     * No parameter has a default, so Gson builds this without calling the constructor. A key
     * missing from the JSON leaves its field null even though the Kotlin type is non-null, and
     * reading it then fails at runtime.
     */
    data class LoadRequestResponseItem(
        @SerializedName("acmp_code")
        val acmpCode: String,
        @SerializedName("acmp_name")
        val acmpName: String,
        @SerializedName("company_id")
        val companyId: String,
        @SerializedName("dm_code")
        val dmCode: String,
        @SerializedName("dm_id")
        val dmId: Int,
        @SerializedName("dm_name")
        val dmName: String,
        @SerializedName("orderIdLists")
        val orderIdLists: List<OrderIdLists>,
        @SerializedName("trip_date")
        val tripDate: String,
        @SerializedName("trip_id")
        val tripId: String,
        @SerializedName("trip_no")
        val tripNo: String,
        @SerializedName("trip_status")
        val tripStatus: String,
        @SerializedName("trip_type")
        val tripType: String,
        @SerializedName("vehicle_id")
        val vehicleId: String,
        @SerializedName("vhcl_code")
        val vhclCode: String,
        @SerializedName("vhcl_name")
        val vhclName: String,
        @SerializedName("wh_code")
        val whCode: String,
        @SerializedName("site_code")
        val siteCode: String,
        @SerializedName("site_id")
        val siteId: Int
    ) {
        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses,
         * and keys absent from the JSON keep these defaults. The var quantity and amount fields
         * can be changed after parsing. Because this is a data class, changing them also changes
         * equals and hashCode, which matters if an instance sits in a hash-based collection.
         */
        data class OrderIdLists(
            @SerializedName("amim_code")
            val amimCode: String="",
            @SerializedName("amim_id")
            val amimId: Int=0,
            @SerializedName("amim_name")
            val amimName: String="",
            @SerializedName("delv_qnty")
            var delvQnty: Int=0,
            @SerializedName("discount")
            val discount: Double=0.0,
            @SerializedName("dlrm_code")
            val dlrmCode: String="",
            @SerializedName("inv_qnty")
            var invQnty: Int=0,
            @SerializedName("line_id")
            val lineId: Int=0,
            @SerializedName("lodm_code")
            val lodmCode: String="",
            @SerializedName("ordd_excs")
            val orddExcs: Double=0.0,
            @SerializedName("ordd_oamt")
            var orddOamt: Double=0.0,
            @SerializedName("invm_amt")
            var invmAmt: Double=0.0,
            @SerializedName("ordd_ovat")
            val orddOvat: Double=0.0,
            @SerializedName("ordd_qnty")
            var orddQnty: Int=0,
            @SerializedName("ordd_uprc")
            val orddUprc: Double=0.0,
            @SerializedName("ordm_date")
            val ordmDate: String="",
            @SerializedName("ordm_drdt")
            val ordmDrdt: String="",
            @SerializedName("ordm_ornm")
            val ordmOrnm: String="",
            @SerializedName("return_qnty")
            val returnQnty: Int=0,
            @SerializedName("ShipingAdd")
            val shipingAdd: String="",
            @SerializedName("site_code")
            val siteCode: String="",
            @SerializedName("site_id")
            val siteId: Int=0,
            @SerializedName("slgp_id")
            val slgpId: Int=0,
            @SerializedName("trip_id")
            val tripId: String="",
            @SerializedName("factor")
            val factor: Int=0,
            val lineData: List<OrderIdLists> = ArrayList<OrderIdLists>()
        )
    }
}
