/*
 * Immutable pair of a product id and its stock quantity, compared by value.
 */
package com.velsator.core.roomDb.entity

data class ProductStockEntity(
    val productId: Int,
    val stockQty: Int
)
