/*
 * Parcelable tally of order count, order value and unique visits, each defaulting to zero.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimelineOrder(
    val orderCount: Int = 0,
    val orderAmount: Double = 0.0,
    val uniqueVisit: Int = 0
): Parcelable
