/*
 * Plain data holder for one product choice.
 */
package com.velsator.change_request.presentation.screens.new_request.widgets

import androidx.annotation.DrawableRes

/**
 * mrp and factor are strings, so arithmetic needs parsing first; null imageRes means no drawable.
 */
data class Product(
    val id: String,
    val name: String,
    val code: String,
    val categoryCode: String,
    val categoryName: String,
    val factor: String,
    val mrp: String,
    @DrawableRes val imageRes: Int? = null // Optional
)
