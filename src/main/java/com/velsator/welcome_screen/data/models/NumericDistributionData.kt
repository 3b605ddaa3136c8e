/*
 * Response wrapper holding a message, a status code and a list of range counts.
 */
package com.velsator.welcome_screen.data.models

data class NumericDistributionData(
    val message: String,
    val statusCode: Int,
    val data: List<NumericDistributionDataItem>
)
