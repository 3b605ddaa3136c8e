package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Extended dashboard data.
 * Includes user summary and outlet statistics.
 */
data class DashboardExtendedDto(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("user_summery")
    val userSummery: List<UserSummery>? = null,
    @SerializedName("user_outlets")
    val userOutlets: UserOutlets? = null
) {
    /**
     * User summary with order and visit stats.
     */
    data class UserSummery(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("aemp_usnm")
        val aempUsnm: String? = null,
        @SerializedName("aemp_name")
        val aempName: String? = null,
        @SerializedName("role_id")
        val roleId: Int? = null,
        @SerializedName("routed_outlet")
        val routedOutlet: Int? = null,
        @SerializedName("unique_visit")
        val uniqueVisit: Int? = null,
        @SerializedName("orderCount")
        val orderCount: Int? = null,
        @SerializedName("lineParCall")
        val lineParCall: String? = null,
        @SerializedName("numberItemLine")
        val numberItemLine: Int? = null,
        @SerializedName("totalOrderAmount")
        val totalOrderAmount: String? = null,
        @SerializedName("totalGrvAmount")
        val totalGrvAmount: String? = null,
        @SerializedName("nd_count")
        val ndCount: String? = null
    )

    /**
     * Outlet statistics by status category.
     */
    data class UserOutlets(
        @SerializedName("New")
        val new: UserOutletInfo = UserOutletInfo(),
        @SerializedName("Active")
        val active: UserOutletInfo = UserOutletInfo(),
        @SerializedName("Dormant")
        val dormant: UserOutletInfo = UserOutletInfo(),
        @SerializedName("visited")
        val visited: UserOutletInfo = UserOutletInfo(),
        @SerializedName("Not_visited")
        val notVisited: UserOutletInfo = UserOutletInfo()
    ) {
        /**
         * Outlet info by category.
         */
        data class UserOutletInfo(
            @SerializedName("outlet")
            val outlet: Int? = null,
            @SerializedName("visited")
            val visited: Int? = null,
            @SerializedName("order")
            val order: Int? = null,
            @SerializedName("info")
            val info: String = ""
        )
    }
}
