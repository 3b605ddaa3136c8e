/*
 * Carries one stock update: an amim_id paired with a mutable qnty.
 */
package com.velsator.dms.model

data class UpdateStockModel(
    val amim_id: Int,
    var qnty: Int
)
