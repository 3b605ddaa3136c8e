/*
 * A delivery challan to print: its title, dates, dealer, sales representative and lines, and the
 * totals of its lines.
 */
package com.norlavex.spro.printer

data class Challan(
    var title: String = "",
    var orderDate: String = "",
    var deliveryDate: String = "",
    var dealerCode: String = "",
    var srName: String = "",
    var products: List<ChallanProduct> = emptyList()
) {
    /** The lines' prices, and their discounts, summed. */
    val totalAmount: Double get() = products.sumOf { it.price }
    val totalDiscount: Double get() = products.sumOf { it.discount }
}
