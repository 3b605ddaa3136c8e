/*
 * Holds one user's dashboard figures (identity, attendance and order times, order value, totals,
 * visit counts and coordinates) and flattens them into an Android Parcel so the object can be
 * passed between components. writeToParcel writes every field in constructor order, and
 * Creator.createFromParcel reads them back positionally in exactly that order, so the two
 * sequences must always change together.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserSummary(
    val name: String = "",
    val userName: String = "",
    val roleId: Int = 0,
    val empId: Int = 0,
    val phone: String = "",
    val image: String = "",
    var timeAttend: String = "",
    var timeOrder: String = "",
    var orderValue: Double = 0.0,
    val srTotal: Int = 0,
    var outletTotal: Int = 0,
    var visitProd: Int = 0,
    val visitTotal: Int = 0,
    var geoLat: Double = 0.0,
    var geoLon: Double = 0.0,
    var code: Int? = 0,
    var message: String? = "",
    var ndCount: String? = "",
    var userType: String? = ""
) : Parcelable {
    /**
     * No file descriptors are written, so the content mask is zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(userName)
        dest.writeInt(roleId)
        dest.writeInt(empId)
        dest.writeString(phone)
        dest.writeString(image)
        dest.writeString(timeAttend)
        dest.writeString(timeOrder)
        dest.writeDouble(orderValue)
        dest.writeInt(srTotal)
        dest.writeInt(outletTotal)
        dest.writeInt(visitProd)
        dest.writeInt(visitTotal)
        dest.writeDouble(geoLat)
        dest.writeDouble(geoLon)
        // Presence flag precedes the nullable code
        val code = this.code
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code)
        }
        dest.writeString(message)
        dest.writeString(ndCount)
        dest.writeString(userType)
    }

    class Creator : Parcelable.Creator<UserSummary> {
        /**
         * The !! on the first eight strings holds because those fields are non-null Strings and
         * were written as such, while message, ndCount and userType stay nullable. For code, a
         * flag of 0 yields null and anything else reads the following int, so 1 then 42 gives code
         * = 42.
         */
        override fun createFromParcel(parcel: Parcel): UserSummary = UserSummary(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UserSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSummary> = Creator()
    }
}
