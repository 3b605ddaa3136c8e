/*
 * One product line of a printed delivery challan.
 */
package com.norlavex.spro.printer

data class ChallanProduct(
    var columnId: String = "",
    var productName: String = "",
    var productNameBd: String = "",
    var itemFactor: Int = 0,
    var quantity: Int = 0,
    var rate: Double = 0.0,
    var price: Double = 0.0,
    var discount: Double = 0.0,
    var dealerCode: String = "",
    var dealerName: String = ""
)
