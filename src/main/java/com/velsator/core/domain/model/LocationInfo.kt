/*
 * An immutable coordinate pair with address fields that default to empty strings when omitted.
 */
package com.velsator.core.domain.model

data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val countryName: String = "",
    val countryCode: String = "",
    val state: String = "",
    val city: String = "",
    val postalCode: String = "",
    val addressLine: String = ""
)
