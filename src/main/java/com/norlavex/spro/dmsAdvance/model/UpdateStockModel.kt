/*
 * Pairs an amim_id with a quantity; only qnty is mutable.
 */
package com.norlavex.spro.dmsAdvance.model

data class UpdateStockModel(
    val amim_id : Int,
    var qnty : Int
)
