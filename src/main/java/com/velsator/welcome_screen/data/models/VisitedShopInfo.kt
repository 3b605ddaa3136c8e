/*
 * Response envelope: with no SerializedName, the JSON keys must match these property names.
 */
package com.velsator.welcome_screen.data.models

data class VisitedShopInfo(
    val message: String,
    val statusCode: Int,
    val data: VisitInfo
)
