/*
 * Holds a dashboard summary as one immutable value made of administrator attendance figures, order
 * totals, per-day times and a list of Progress entries. Every field has a default, so an empty
 * instance can be built with no arguments, and @Parcelize generates the Parcelable code for the
 * outer and nested classes.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
 data class SummaryInfo(
    val administratorSummery: AdministratorSummery = AdministratorSummery(),
    val noteSummery: List<Progress> = emptyList(),
    val orderSummery: OrderSummery = OrderSummery(),
    val daysSummery: List<DaysSummery> = emptyList()
): Parcelable, Serializable{

    /**
     * Day counts and average times are stored as strings; only empId and totalDays are Int, and
     * every field defaults to an empty string or 0.
     */
    @Parcelize
     data class AdministratorSummery(
        val userName: String = "",
        val name: String = "",
        val empId: Int = 0,
        val dayPresent:String = "",
        val dayLeave: String = "",
        val dayIOM:String = "",
        val dayForceLeave: String = "",
        val totalDays: Int = 0,
        val timeAttendAvg: String = "",
        val timeFirstOrderAvg: String = "",
        val timeLastOrderAvg: String = "",
    ): Parcelable, Serializable


    @Parcelize
    data class OrderSummery(
        val totalOutlet:Int = 0,
        val strikeRate: String = "",
    ): Parcelable, Serializable

    /**
     * Each element of daysSummery holds that entry's attendance, first-order and last-order times
     * as strings.
     */
    @Parcelize
    data class DaysSummery(
        val timeAttn: String = "",
        val timeFirstOrder: String = "",
        val timeLastOrder: String = "",
    ): Parcelable, Serializable
}
