/*
 * Holds one snapshot of dashboard figures (counts, percentages, amounts and a timestamp) with a
 * nested visit summary, and lets Android move it between components as a Parcel. writeToParcel
 * writes every field in declaration order and then appends the summary inline. The parcel
 * constructor reads the values back in the same order, and the nested CREATOR reads the summary's
 * part of the stream. Adding, removing or reordering a field means changing both sides together,
 * or every later read gets the wrong value.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardInfo(
    val srTotal: Int = 0,
    val srPresent: Int = 0,
    val srAbsent: Int = 0,
    val srActive: Int = 0,
    val srInactive: Int = 0,
    val srProductive: Int = 0,
    val srNonProductive: Int = 0,
    val srLeave: Int = 0,
    val deliveryValue: Double = 0.0,
    val percentShopVisit: Double = 0.0,
    val percentShopMemo: Double = 0.0,
    val updatedAt: Long = 0,
    val totalTargetAmountDay: Double = 0.0,
    val visitSummery: VisitSummery = VisitSummery()
)  : Parcelable {
    /**
     * A Parcel carries no field names, so reads must follow writeToParcel exactly: eight ints,
     * three doubles, a long, a double, then the summary's fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        VisitSummery.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(srTotal)
        parcel.writeInt(srPresent)
        parcel.writeInt(srAbsent)
        parcel.writeInt(srActive)
        parcel.writeInt(srInactive)
        parcel.writeInt(srProductive)
        parcel.writeInt(srNonProductive)
        parcel.writeInt(srLeave)
        parcel.writeDouble(deliveryValue)
        parcel.writeDouble(percentShopVisit)
        parcel.writeDouble(percentShopMemo)
        parcel.writeLong(updatedAt)
        parcel.writeDouble(totalTargetAmountDay)
        // The summary is written directly with no null marker or class name. So the constructor
        // calls VisitSummery.CREATOR itself rather than a generic parcelable read.
        visitSummery.writeToParcel(parcel, flags)
    }

    /**
     * Zero means no file descriptors or other special objects are in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardInfo> {
        override fun createFromParcel(parcel: Parcel): DashboardInfo {
            return DashboardInfo(parcel)
        }

        /**
         * The framework calls this when unparceling arrays, and it fills each returned slot with
         * null.
         */
        override fun newArray(size: Int): Array<DashboardInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the same fixed-order scheme as the outer class, with ten fields written and read in
     * matching sequence.
     */
    data class VisitSummery(
        val totalOutlet: Int = 0,
        val percentVisit: Double = 0.0,
        val percentStrikeRate: Double = 0.0,
        val totalVisit: Int = 0,
        var ndCount: String = "",
        val totalOrder: Int = 0,
        val totalTargetAmountDateRange: Double = 0.0,
        val totalLineParCall: Double = 0.0,
        val totalOrderAmount: Double = 0.0,
        val updatedAt: Long = 0
    ) : Parcelable {
        /**
         * ndCount is read with readString()!!, which throws if a null string was stored.
         * writeToParcel writes the non-null ndCount, so a parcel it produced always has a string
         * there.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(totalOutlet)
            parcel.writeDouble(percentVisit)
            parcel.writeDouble(percentStrikeRate)
            parcel.writeInt(totalVisit)
            parcel.writeString(ndCount)
            parcel.writeInt(totalOrder)
            parcel.writeDouble(totalTargetAmountDateRange)
            parcel.writeDouble(totalLineParCall)
            parcel.writeDouble(totalOrderAmount)
            parcel.writeLong(updatedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VisitSummery> {
            override fun createFromParcel(parcel: Parcel): VisitSummery {
                return VisitSummery(parcel)
            }

            override fun newArray(size: Int): Array<VisitSummery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
