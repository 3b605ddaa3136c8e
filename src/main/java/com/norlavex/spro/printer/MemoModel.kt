/*
 * A memo (order receipt or invoice) to print or share as PDF: the outlet, the sales
 * representative and dealer, the ordered and returned products and the totals.
 */
package com.norlavex.spro.printer

import com.norlavex.spro.grvModule.model.GrvOrderProduct
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.orderUAE.model.Outlet
import com.velsator.core.shared.model.Distribution

data class MemoModel(
    var title: String = "",
    var subTitle: String = "",
    var orderId: String = "",
    var orderDate: String = "",
    var deliveryDate: String = "",
    var outlet: Outlet? = null,
    var sr: SimpleUser? = null,
    var dealer: Distribution? = null,
    var orderProducts: MutableList<OrderProduct>? = null,
    var grvProducts: MutableList<GrvOrderProduct>? = null,
    var totalAmount: Double = 0.0,
    var totalDiscount: Double = 0.0,
    var vat: Double = 0.0,
    var gst: Double = 0.0,
    var payableAmount: Double = 0.0,
    var isPrinted: Boolean = false
)
