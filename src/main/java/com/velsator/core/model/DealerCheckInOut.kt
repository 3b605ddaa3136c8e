/*
 * A dealer visit of the day, kept as JSON in preferences under "dealer_check_in" plus the date:
 * the dealer, the check-in time, the check-out time (empty until checked out) and where it
 * happened.
 */
package com.velsator.core.model

data class DealerCheckInOut(
    val dealerId: Int,
    val checkInTime: String,
    val checkOut: String,
    val latitude: Double,
    val longitude: Double
)
