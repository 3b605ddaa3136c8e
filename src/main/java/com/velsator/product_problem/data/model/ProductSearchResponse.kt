/*
 * Models a product search reply decoded by kotlinx.serialization: a status flag, a message and a
 * list of product records.
 */
package com.velsator.product_problem.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductSearchResponse(
    val success: Boolean,
    val message: String,
    val product: List<Product>
) {
    /**
     * Property names serve as JSON keys, so their casing must match the payload; none has a
     * default, so every key is required.
     */
    @Serializable
    data class Product(
        val Item_Id: Int,
        val Item_Code: String,
        val Item_name: String,
        val amim_imgl: String,
        val amim_imic: String,
        val slgp_name: String,
        val slgp_code: String,
        val slgp_id: Int,
        val category_name: String,
        val category_code: String,
        val category_id: Int
    )
}
