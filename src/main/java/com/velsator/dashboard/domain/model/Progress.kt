/*
 * Holds a named integer value that can be passed through an Android Parcel. writeToParcel writes
 * the name and then the value, and the Creator reads them back in that same order.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Progress(
    val name: String = "",
    val value: Int = 0
) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(value)
    }

    class Creator : Parcelable.Creator<Progress> {
        override fun createFromParcel(parcel: Parcel) = Progress(
            name = parcel.readString()!!,
            value = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Progress>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild Progress from
         * a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Progress> = Creator()
    }
}
