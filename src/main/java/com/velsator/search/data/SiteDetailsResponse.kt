/*
 * Holds the response of a site-details request as Gson-mapped Kotlin data classes, with each
 * property bound to its JSON key through @SerializedName. SiteDetailsResponse wraps a success
 * flag, a message and one Data object. Data groups one CommonData record, a TopFiveCategory
 * wrapper and three lists of item records. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, and Gson uses it to leave keys missing from the JSON
 * at those defaults.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * Without a "data" key, data is an all-default Data: empty strings, zero numbers and empty lists.
 * Callers therefore get empty values rather than null, and must check success to tell a real
 * result from a blank one.
 */
data class SiteDetailsResponse(

    @SerializedName("data")
    val data: Data = Data(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false
) {

    /**
     * The two sub-category lists and topFiveItem default to empty lists when their keys are
     * absent. Nothing here caps topFiveItem at five entries, so its length is whatever the server
     * sends.
     */
    data class Data(

        @SerializedName("common_data")
        val commonData: CommonData = CommonData(),

        @SerializedName("top_five_category")
        val topFiveCategory: TopFiveCategory = TopFiveCategory(),

        @SerializedName("top_five_item")
        val topFiveItem: List<TopFiveItem> = emptyList(),

        @SerializedName("non_coverage_sub_category")
        val nonCoverageSubCategoryList: List<NonCoverageSubCategoryItem> = emptyList(),

        @SerializedName("coverage_sub_category")
        val coverageSubCategoryList: List<CoverageSubCategoryItem> = emptyList()
    ) {

        /**
         * Some Kotlin names differ from their keys: "total_dues" fills totalDueAmt, "prom_exp"
         * fills promoExpense, and "invoiceCount" fills orderCount, which is a String. The numeric
         * last_*_day fields and their *_str forms are separate keys, and nothing here keeps them
         * in step.
         */
        data class CommonData(

            @SerializedName("area_name")
            val areaName: String = "",

            @SerializedName("coll_amt")
            val collAmt: Double = 0.0,

            @SerializedName("delv_amt")
            val delvAmt: Double = 0.0,

            @SerializedName("due_amt")
            val dueAmt: Double = 0.0,

            @SerializedName("total_dues")
            val totalDueAmt: Double = 0.0,

            @SerializedName("grv_amim_count")
            val grvAmimCount: Int = 0,

            @SerializedName("grv_invoice_amount")
            val grvInvoiceAmount: Double = 0.0,

            @SerializedName("grv_itsg_count")
            val grvItsgCount: Int = 0,

            @SerializedName("grv_line_count")
            val grvLineCount: Int = 0,

            @SerializedName("grv_order_amount")
            val grvOrderAmount: Double = 0.0,

            @SerializedName("invoiceAmount")
            val invoiceAmount: Double = 0.0,

            @SerializedName("invoiceCount")
            val orderCount: String = "",

            @SerializedName("last_order_day")
            val lastOrderDay: Int = 0,
            @SerializedName("last_visit_day")
            val lastVisitDay: Int = 0,

            @SerializedName("last_order_day_str")
            val lastOrderDayStr: String = "",
            @SerializedName("last_visit_day_str")
            val lastVisitDayStr: String = "",
            @SerializedName("last_visit_date")
            val lastVisitDate: String = "",



            @SerializedName("lpc")
            val lpc: String = "",

            @SerializedName("mobile")
            val mobile: String = "",

            @SerializedName("orderAmount")
            val orderAmount: Double = 0.0,

            @SerializedName("prom_exp")
            val promoExpense: Double = 0.0,
            @SerializedName("owner_name")
            val ownerName: String = "",
            @SerializedName("routeFrequency")
            val routeFrequency: Int = 0,

            @SerializedName("site_code")
            val siteCode: String = "",

            @SerializedName("site_id")
            val siteId: Int = 0,

            @SerializedName("site_imge")
            val siteImge: String = "",

            @SerializedName("site_imge_old")
            val siteImgeOld: String = "",

            @SerializedName("site_name")
            val siteName: String = "",

            @SerializedName("skuCount")
            val skuCount: Int = 0,

            @SerializedName("star_mark")
            val starMark: Float = 0F,

            @SerializedName("subCategoryCount")
            val subCategoryCount: Int = 0,

            @SerializedName("visitCount")
            val visitCount: Int = 0,

            @SerializedName("bucket_size")
            val bucketSize : Double = 0.0,

            @SerializedName("total_expense")
            val totalExpense : Double = 0.0
        )

        /**
         * Has the same shape and keys as NonCoverageSubCategoryItem. Keeping it a separate type
         * stops one list from being passed where the other is expected.
         */
        data class CoverageSubCategoryItem(
            @SerializedName("itsg_code")
            val categoryCode: String = "",

            @SerializedName("itsg_name")
            val categoryName: String = ""
        )

        /**
         * Reads the same "itsg_code" and "itsg_name" keys, mapped to categoryCode and
         * categoryName.
         */
        data class NonCoverageSubCategoryItem(
            @SerializedName("itsg_code")
            val categoryCode: String = "",

            @SerializedName("itsg_name")
            val categoryName: String = ""
        )

        /**
         * Adds a level of nesting, so the JSON is an object holding a "topCategories" array, not a
         * bare array.
         */
        data class TopFiveCategory(
            @SerializedName("topCategories")
            val topCategories: List<TopCategory> = emptyList()
        ) {

            // The keys of values are whatever names the JSON object holds. For example, {"a": 1.5}
            // gives a map with key "a" mapped to 1.5, and the keys are not checked against a fixed
            // set.
            data class TopCategory(
                @SerializedName("itcgCode")
                val itcgCode: String = "",

                @SerializedName("itcgName")
                val itcgName: String = "",

                @SerializedName("values")
                val values: Map<String, Double> = emptyMap()
            )
        }

        /**
         * topValue and orderCount come from separate keys and are not derived from each other
         * here.
         */
        data class TopFiveItem(
            @SerializedName("amim_code")
            val amimCode: String = "",

            @SerializedName("amim_id")
            val amimId: Int = 0,

            @SerializedName("amim_name")
            val amimName: String = "",

            @SerializedName("top_value")
            val topValue: Double = 0.0,

            @SerializedName("order_count")
            val orderCount: Int = 0
        )
    }
}
