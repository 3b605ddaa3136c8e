package com.velsator.visitor_request.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Simple user model
 */
@Parcelize
data class SimpleUser(
    val empId: Int = 0,
    val staffId: String = "",
    val name: String = "",
    val mobile: String = "",
    val designation: String = "",
    val image: String = "",
    val roleId: Int = 0,
    val aempIcmg: String = "",
    val aempIcmg2: String = "",
    val aempLimg2: String = "",
    val distanceInKm: Double = 0.0,
    val geoLat: String = "",
    val geoLon: String = "",
    val lastTime: String? = null,
    val status: String = "",
    val totalMemo: Int = 0,
    val totalOrder: Double = 0.0,
    val totalSite: Int = 0,
    val totalSr: Int = 0,
    val totalVisitSite: Int = 0
) : Parcelable
