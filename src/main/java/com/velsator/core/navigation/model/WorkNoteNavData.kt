/*
 * Carries outlet details for a work note screen; every field has a default, so WorkNoteNavData()
 * yields empty strings and zero ids, and the same eight fields go through a Parcel in a fixed
 * order.
 *
 * Builds a WorkNoteNavData by calling its constructor with no arguments.
 */
package com.velsator.core.navigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkNoteNavData(
    @SerializedName("Outlet_Code") val outletCode: String = "",
    @SerializedName("Outlet_Name") val outletName: String = "",
    @SerializedName("lfcl_id") val lifeCycleId: Int = 0,
    val navigatedFrom: String = "",
    val outletId: Int = 0,
    val type: String = "",
    val outletAddress: String = "",
    val outletImage: String = "",
) : NavType(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outletCode)
        dest.writeString(outletName)
        dest.writeInt(lifeCycleId)
        dest.writeString(navigatedFrom)
        dest.writeInt(outletId)
        dest.writeString(type)
        dest.writeString(outletAddress)
        dest.writeString(outletImage)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WorkNoteNavData> {
        override fun createFromParcel(parcel: Parcel): WorkNoteNavData {
            // Each readString is asserted non-null, so a parcel holding a null string here throws
            // instead of falling back to the empty default.
            return WorkNoteNavData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WorkNoteNavData?> {
            return arrayOfNulls(size)
        }
    }
}

fun emptyWorkNoteNavData() = WorkNoteNavData()
