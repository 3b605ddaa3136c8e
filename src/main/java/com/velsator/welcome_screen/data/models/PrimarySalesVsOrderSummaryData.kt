/*
 * Holds a primary sales figure and an order count as two plain integers.
 */
package com.velsator.welcome_screen.data.models

data class PrimarySalesVsOrderSummaryData(
    val primarySales: Int,
    val orderCount: Int
)
