/*
 * Order reply with code, status, message and a list of order numbers.
 */
package com.velsator.dms.model

data class OrderResponse(
    val ResponseCode: String,
    val ResponseStatus: String,
    val ResponseMessage: String,
    val OrderNo: List<OrderNumber>
)
