/*
 * Holds one user's profile with attendance, order and visit totals as a Parcelable value, so it
 * can be passed between Android components.
 */
package com.velsator.support_ticket.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including the mutable geoLat and geoLon, which also
 * count in equals and hashCode.
 */
@Parcelize
data class UserSummary(
    val name: String           = "",
    val userName: String       = "",
    val roleId: Int            = 0,
    val empId: Int             = 0,
    val phone: String          = "",
    val image: String          = "",
    val timeAttend: String     = "",
    val timeOrder: String      = "",
    val orderValue: Double     = 0.0,
    val srTotal: Int           = 0,
    val outletTotal: Int       = 0,
    val visitProd: Int         = 0,
    val visitTotal: Int        = 0,
    var geoLat: Double         = 0.0,
    var geoLon: Double         = 0.0
) : Parcelable
