/*
 * Order totals: order count, order and invoice amounts, and SKU, subcategory and line counts.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class OrderSummary(
    val totalOrder: Int,
    val orderAmount: Double,
    val invoiceAmount: Double,
    val skuCount: Int,
    val subCategoryCount: Int,
    @SerializedName("line_count") val lineCount: Int
)
