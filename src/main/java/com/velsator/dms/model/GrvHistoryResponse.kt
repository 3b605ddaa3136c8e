/*
 * Models the JSON reply to a GRV history request for Gson: a success flag and a message, a page of
 * order records that each hold their item lines, and paging details. Each annotated property is
 * bound to the JSON key named in its SerializedName, so a Kotlin property can be renamed safely,
 * but changing a key string breaks the mapping. Properties without the annotation are bound under
 * their own Kotlin names. Being var, they can be changed after parsing.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a reply that lacks a key still gives a usable value. The
 * entries of data are nullable, so callers must skip null records.
 */
data class GrvHistoryResponse(
    @SerializedName("data")
    val `data`: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("pagination")
    val pagination: Pagination = Pagination(),
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * One order record. items is var, so the item list can be replaced after parsing. isSelected,
     * totalItemCount and isPrinted have no annotation. isPrinted defaults to false, so Data has a
     * no-argument constructor.
     */
    data class Data(
        @SerializedName("aemp_id")
        val aempId: Int = 0,
        @SerializedName("aemp_name")
        val aempName: String = "",
        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",
        @SerializedName("delivery_date")
        val deliveryDate: String = "",
        @SerializedName("dlrm_code")
        val dlrmCode: String = "",
        @SerializedName("dlrm_id")
        val dlrmId: Int = 0,
        @SerializedName("dlrm_mob")
        val dlrmMob: String = "",
        @SerializedName("dlrm_name")
        val dlrmName: String = "",
        @SerializedName("item_count")
        val itemCount: Int = 0,
        @SerializedName("items")
        var items: List<Item> = listOf(),
        @SerializedName("order_status_id")
        val orderStatusId: Int = 0,
        @SerializedName("order_status_name")
        val orderStatusName: String = "",
        @SerializedName("ordm_id")
        val ordmId: Int = 0,
        @SerializedName("ordm_no")
        val ordmNo: String? = "",
        @SerializedName("rout_id")
        val routId: Int = 0,
        @SerializedName("rout_name")
        val routName: String = "",
        @SerializedName("rtan_date")
        val rtanDate: String = "",
        @SerializedName("rtan_drdt")
        val rtanDrdt: String = "",
        @SerializedName("rtan_rtnm")
        val rtanRtnm: String = "",
        @SerializedName("site_adrs")
        val siteAdrs: String = "",
        @SerializedName("site_code")
        val siteCode: String = "",
        @SerializedName("site_id")
        val siteId: Int = 0,
        @SerializedName("site_mob1")
        val siteMob1: String = "",
        @SerializedName("site_name")
        val siteName: String = "",
        @SerializedName("site_ownm")
        val siteOwnm: String = "",
        @SerializedName("slgp_id")
        val slgpId: Int = 0,
        @SerializedName("total_oamt")
        val totalOamt: Double = 0.0,

        var isSelected: Boolean = false,
        var totalItemCount: Int = 0,

        var isPrinted: Boolean = false
    ) {
        // One item line of an order. dELVQNTY, oRDDQNTY and orddDamt are var, so these server
        // values can be overwritten in place. quantity, ctn, pcs, gross, discount and isSelected
        // are extra mutable fields that start at zero or false.
        data class Item(
            @SerializedName("AMIM_CODE")
            val AMIMCODE: String = "",
            @SerializedName("AMIM_ID")
            val AMIMID: Int = 0,
            @SerializedName("DELV_QNTY")
            var DELVQNTY: Int = 0,
            @SerializedName("grv_type")
            val grvType: String = "",
            @SerializedName("Item_Factor")
            val itemFactor: Int = 0,
            @SerializedName("Item_Name")
            val itemName: String = "",
            @SerializedName("ORDD_QNTY")
            var ORDDQNTY: Int = 0,
            @SerializedName("ordd_damt")
            var orddDamt: Double = 0.0,
            @SerializedName("ordd_id")
            val orddId: Int = 0,
            @SerializedName("ordd_oamt")
            val orddOamt: Double = 0.0,
            @SerializedName("Rate")
            val rate: Double = 0.0,
            @SerializedName("rtdd_excs")
            val rtddExcs: Double=0.0,
            @SerializedName("rtdd_ovat")
            val rtddOvat: Double=0.0,

            var quantity: Int = 0,
            var ctn: Int = 0,
            var pcs: Int = 0,
            var gross: Double = 0.0,
            var discount: Double = 0.0,
            var isSelected: Boolean = false
        )
    }

    /**
     * Paging details for the list in data. nextPageUrl and prevPageUrl are typed Any, so each
     * holds whatever value Gson reads for its key, such as a String.
     */
    data class Pagination(
        @SerializedName("current_page")
        val currentPage: Int = 0,
        @SerializedName("last_page")
        val lastPage: Int = 0,
        @SerializedName("next_page_url")
        val nextPageUrl: Any = Any(),
        @SerializedName("per_page")
        val perPage: Int = 0,
        @SerializedName("prev_page_url")
        val prevPageUrl: Any = Any(),
        @SerializedName("total")
        val total: Int = 0
    )
}
