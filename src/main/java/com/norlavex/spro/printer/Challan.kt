/*
 * A delivery challan to print: its title, dates, dealer, sales representative, totals and lines.
 */
package com.norlavex.spro.printer

data class Challan(
    var title: String = "",
    var orderDate: String = "",
    var deliveryDate: String = "",
    var dealerCode: String = "",
    var srName: String = "",
    var totalAmount: Double = 0.0,
    var totalDiscount: Double = 0.0,
    var products: List<ChallanProduct> = emptyList()
)
