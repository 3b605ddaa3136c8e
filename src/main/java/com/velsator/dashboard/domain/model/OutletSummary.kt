/*
 * Carries a dashboard summary of per-person outlet visit and order figures plus a month-over-month
 * amount comparison, and passes it between Android components through hand-written Parcelable
 * code. The outer writeToParcel writes the list length, then each Summary in turn, then the
 * deviation block. createFromParcel reads them back in that same order, handing each record to the
 * matching nested CREATOR. Because a Parcel carries no field names, every writer and reader pair
 * must list the same fields in the same order and type.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OutletSummary(
    val outletSummery: List<Summary> = listOf(),
    val journeyPlanDeviation: JourneyPlanDeviation = JourneyPlanDeviation()
) : Parcelable {

    data class Summary(
        val name: String = "",
        val userName: String = "",
        val roleId: Int = 0,
        val empId: Int = 0,
        val phone: String = "",
        val totalVisit: Int = 0,
        val totalOrder: Int = 0,
        val noOrder: Int = 0,
        val noVisit: Int = 0,
        val totalOutlet: Int = 0,
        val noTrend: Int = 0,
        val totalAmount: Double = 0.0,
        val targetAmount: Double = 0.0,
        var geoLat: Double = 0.0,
        var geoLon: Double = 0.0,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Field order here must match createFromParcel exactly; for example, swapping geoLat and
         * geoLon in only one of the two would silently swap the coordinates rather than fail.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(userName)
            dest.writeInt(roleId)
            dest.writeInt(empId)
            dest.writeString(phone)
            dest.writeInt(totalVisit)
            dest.writeInt(totalOrder)
            dest.writeInt(noOrder)
            dest.writeInt(noVisit)
            dest.writeInt(totalOutlet)
            dest.writeInt(noTrend)
            dest.writeDouble(totalAmount)
            dest.writeDouble(targetAmount)
            dest.writeDouble(geoLat)
            dest.writeDouble(geoLon)
        }

        companion object CREATOR : Parcelable.Creator<Summary> {
            override fun createFromParcel(parcel: Parcel): Summary {
                // The readString results are asserted non-null because writeToParcel only ever
                // writes the non-null String fields. A parcel holding a null string in one of
                // those slots would throw here.
                return Summary(
                    name = parcel.readString()!!,
                    userName = parcel.readString()!!,
                    roleId = parcel.readInt(),
                    empId = parcel.readInt(),
                    phone = parcel.readString()!!,
                    totalVisit = parcel.readInt(),
                    totalOrder = parcel.readInt(),
                    noOrder = parcel.readInt(),
                    noVisit = parcel.readInt(),
                    totalOutlet = parcel.readInt(),
                    noTrend = parcel.readInt(),
                    totalAmount = parcel.readDouble(),
                    targetAmount = parcel.readDouble(),
                    geoLat = parcel.readDouble(),
                    geoLon = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
        }
    }

    data class JourneyPlanDeviation(
        val currentMonthTotalAmount: Double = 0.0,
        val lastMonthTotalAmount: Double = 0.0,
        val deviationPercentage: Double = 0.0
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The three doubles go out in this order, and createFromParcel below reads them back in
         * the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(currentMonthTotalAmount)
            dest.writeDouble(lastMonthTotalAmount)
            dest.writeDouble(deviationPercentage)
        }

        companion object CREATOR : Parcelable.Creator<JourneyPlanDeviation> {
            override fun createFromParcel(parcel: Parcel): JourneyPlanDeviation {
                return JourneyPlanDeviation(
                    currentMonthTotalAmount = parcel.readDouble(),
                    lastMonthTotalAmount = parcel.readDouble(),
                    deviationPercentage = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<JourneyPlanDeviation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many Summary records come before the
        // deviation block; an empty list writes only 0, followed by the three deviation doubles.
        dest.writeInt(outletSummery.size)
        outletSummery.forEach { it.writeToParcel(dest, flags) }
        journeyPlanDeviation.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<OutletSummary> {
        override fun createFromParcel(parcel: Parcel): OutletSummary {
            // For example, a stored count of 2 leads to two Summary reads and then the three
            // deviation doubles.
            val size = parcel.readInt()
            // The capacity is set to the count so the list does not grow while the records are
            // added.
            val summaryList = ArrayList<Summary>(size)
            repeat(size) {
                summaryList.add(Summary.CREATOR.createFromParcel(parcel))
            }
            // This must run after every Summary read, because the deviation doubles sit after the
            // list in the parcel.
            val plan = JourneyPlanDeviation.CREATOR.createFromParcel(parcel)
            return OutletSummary(outletSummery = summaryList, journeyPlanDeviation = plan)
        }

        override fun newArray(size: Int): Array<OutletSummary?> = arrayOfNulls(size)
    }
}
