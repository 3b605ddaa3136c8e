/*
 * Limits date picker choices to dates between the two bounds, with both ends included.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateRangeValidator(
    private val fourDaysAgo: Long, private val today: Long
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        // Dates are epoch milliseconds; a date equal to today passes, and one a millisecond later
        // fails.
        return date in fourDaysAgo..today
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(fourDaysAgo)
        dest.writeLong(today)
    }

    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {
        override fun createFromParcel(parcel: Parcel) = DateRangeValidator(parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int): Array<DateRangeValidator?> = arrayOfNulls(size)
    }
}
