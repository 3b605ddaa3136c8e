/*
 * Holds a report that compares per-day values from last week with those from two weeks ago, along
 * with its headers, date ranges, optional totals row, and a week-system string. It moves between
 * Android components as a Parcelable. The outer report writes its strings first, then a
 * count-prefixed list of day items, then a flag-guarded totals row. Each constructor must read
 * fields in exactly the order its writeToParcel writes them.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ND report comparing the values of the last week with those of two weeks ago.
 */
data class NDReport(
    val title: String = "",
    val nameHeader: String = "",
    val lastWeekHeader: String = "",
    val twoWeeksAgoHeader: String = "",
    val lastWeekDateRange: String = "",
    val twoWeeksAgoDateRange: String = "",
    val weekSystem: String = "",
    val ndData: List<NDDataItem> = emptyList(),
    val totalRow: NDTotalRow? = null
) : Parcelable {

    /**
     * One day's row. isPositive is stored as its own field and is not computed from ndDifference
     * here.
     */
    data class NDDataItem(
        val day: String = "",
        val lastWeekValue: Int = 0,
        val twoWeeksAgoValue: Int = 0,
        val ndDifference: Int = 0,
        val isPositive: Boolean = true
    ) : Parcelable {
        /**
         * Reads fields in the same order writeToParcel writes them. The !! throws if the parcel
         * holds a null string, and any nonzero int becomes true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(day)
            dest.writeInt(lastWeekValue)
            dest.writeInt(twoWeeksAgoValue)
            dest.writeInt(ndDifference)
            // Parcel has no boolean writer in use here, so the flag is written as 1 or 0.
            dest.writeInt(if (isPositive) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<NDDataItem> {
            override fun createFromParcel(parcel: Parcel) = NDDataItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<NDDataItem>(size)
        }
    }

    data class NDTotalRow(
        val lastWeekTotal: String = "",
        val twoWeeksAgoTotal: String = "",
        val totalDifference: String = ""
    ) : Parcelable {
        /**
         * The totals are pre-formatted strings rather than numbers, and each is read back in write
         * order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lastWeekTotal)
            dest.writeString(twoWeeksAgoTotal)
            dest.writeString(totalDifference)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<NDTotalRow> {
            override fun createFromParcel(parcel: Parcel) = NDTotalRow(parcel)
            override fun newArray(size: Int) = arrayOfNulls<NDTotalRow>(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.let { p ->
            val size = p.readInt()
            // The count read just before tells how many items to decode back-to-back. For example,
            // 3 reads three items in a row, and 0 gives an empty list.
            List(size) { NDDataItem.CREATOR.createFromParcel(p) }
        },
        parcel.let { p ->
            if (p.readInt() == 0) null else NDTotalRow.CREATOR.createFromParcel(p)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(nameHeader)
        dest.writeString(lastWeekHeader)
        dest.writeString(twoWeeksAgoHeader)
        dest.writeString(lastWeekDateRange)
        dest.writeString(twoWeeksAgoDateRange)
        dest.writeString(weekSystem)
        // Items are written inline with no delimiter, so the reader needs this count to know where
        // the list ends.
        dest.writeInt(ndData.size)
        ndData.forEach { it.writeToParcel(dest, flags) }
        // A 1 flag is followed by the row. A 0 flag stands alone, and the reader turns it back
        // into null.
        if (totalRow != null) {
            dest.writeInt(1)
            totalRow.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NDReport> {
        override fun createFromParcel(parcel: Parcel) = NDReport(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NDReport>(size)
    }
}
