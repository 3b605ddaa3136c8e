/*
 * A date picker validator that accepts only dates strictly after the current moment; it holds no
 * state, so parcelling writes nothing and CREATOR builds a new one.
 */
package com.velsator.dms.viewModel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.material.datepicker.CalendarConstraints

class FutureDateValidator : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        val today = System.currentTimeMillis()
        return date > today
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<FutureDateValidator> {
        override fun createFromParcel(parcel: Parcel) = FutureDateValidator()

        override fun newArray(size: Int): Array<FutureDateValidator?> = arrayOfNulls(size)
    }
}
