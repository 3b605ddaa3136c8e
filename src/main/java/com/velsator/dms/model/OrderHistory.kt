/*
 * Gson maps a paged order-history response onto these classes: a wrapper with the order records,
 * the paging details, a message and a success flag. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor. Gson uses it, which means any key missing from
 * the JSON keeps its default instead of becoming null.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.promoRecal.model.OrderList

/**
 * On a failed or empty response, data stays an empty list and success stays false, so callers can
 * read both without null checks.
 */
data class OrderHistory(
    @SerializedName("data")
    val data: List<Data> = listOf(),

    @SerializedName("pagination")
    val pagination: Pagination = Pagination(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false,
) {
    data class Data(
        @SerializedName("aemp_id")
        val aempId: Int = 0,

        @SerializedName("aemp_name")
        val aempName: String = "",

        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",

        @SerializedName("aemp_mob")
        val aempMobile: String = "",

        @SerializedName("item_count")
        val itemCount: Int = 0,

        @SerializedName("items")
        var items: List<OrderList> = listOf(),

        @SerializedName("ordm_date")
        val orderDate: String = "",

        @SerializedName("ordm_drdt")
        val deliveryDate: String = "",

        @SerializedName("ordm_ornm")
        val ordmOrnm: String = "",

        @SerializedName("total_oamt")
        val totalOamt: Double = 0.0,

        @SerializedName("ordm_id")
        val orderId : Int = 0,

        @SerializedName("site_id")
        val siteId: String = "",

        @SerializedName("site_code")
        val siteCode: String = "",

        @SerializedName("site_name")
        val siteName: String = "",

        @SerializedName("site_adrs")
        val siteAddress: String = "",

        @SerializedName("site_mob1")
        val siteMobileNo: String = "",

        @SerializedName("site_ownm")
        val siteOwnerName: String = "",

        @SerializedName("image_path")
        val akgImage: String = "",

        @SerializedName("dlrm_id")
        val dealerId: Int = 0,

        @SerializedName("dlrm_code")
        val dealerCode: String = "",

        @SerializedName("dlrm_name")
        val dealerName: String = "",

        @SerializedName("dlrm_mob")
        val dealerMobile: String = "",

        @SerializedName("slgp_id")
        val groupId: Int = 0,

        @SerializedName("slgp_name")
        val groupName: String = "",

        @SerializedName("slgp_code")
        val groupCode: String = "",

        @SerializedName("rout_id")
        val routeId: Int = 0,

        @SerializedName("rout_code")
        val routeCode: String = "",

        @SerializedName("rout_name")
        val routeName: String = "",

        @SerializedName("order_status_id")
        val lifeCycleId: Int = 0,

        @SerializedName("order_status_name")
        val lifeCycleName: String = "",

        @SerializedName("other_info")
        val otherInfo: String = "",

        var isSelected:Boolean = false,

        var isRejected:Boolean = false,

        @SerializedName("memo_title")
        val title:String = "Order",

        var isPrinted:Boolean = false,

        var totalItemCount:Int = 0,

        var isStockOk:Boolean = true,
        var totalAmount: Double = 0.0,
    )

    /**
     * Only the two page URLs are nullable, so they are null whenever their keys are absent or sent
     * as JSON null. The counts read 0 when missing.
     */
    data class Pagination(
        @SerializedName("total")
        val total: Int = 0,

        @SerializedName("per_page")
        val perPage: Int = 0,

        @SerializedName("current_page")
        val currentPage: Int = 0,

        @SerializedName("last_page")
        val lastPage: Int = 0,

        @SerializedName("next_page_url")
        val nextPageUrl: String? = null,

        @SerializedName("prev_page_url")
        val previousPageUrl: String? = null
    )
}
