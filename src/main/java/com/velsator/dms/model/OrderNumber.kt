/*
 * Wraps one order number string, listed inside an order response.
 */
package com.velsator.dms.model

data class OrderNumber(
    val OrderNo: String
)
