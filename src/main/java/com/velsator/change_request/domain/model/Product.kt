/*
 * Holds product details as strings, with a nullable image URL.
 */
package com.velsator.change_request.domain.model

data class Product(
    val id: String,
    val name: String,
    val code: String,
    val categoryCode: String,
    val categoryName: String,
    val factor: String,
    val mrp: String,
    val imageUrl: String?
)
