/*
 * Carries a salesman's identity, role, region, country and route type as a navigation argument,
 * flattening it into a Parcel and rebuilding it in the same field order.
 */
package com.velsator.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class SalesManNavData(
    val userName: String, /*User name*/
    val employeeCode: Int,
    val employeeId: Int,
    val roleId: Int,
    val roleName: String = "",
    val region: String,
    val countryId: Int,
    var type: RouteType,
) : NavType(), Parcelable {

    /**
     * Field order here must match the read order in createFromParcel exactly; Parcel is
     * positional, so a swap silently shifts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeInt(employeeCode)
        dest.writeInt(employeeId)
        dest.writeInt(roleId)
        dest.writeString(roleName)
        dest.writeString(region)
        dest.writeInt(countryId)
        // The enum travels as its constant name, and enumValueOf throws if the name no longer
        // matches a RouteType constant.
        dest.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SalesManNavData> {
        override fun createFromParcel(parcel: Parcel): SalesManNavData {
            return SalesManNavData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                enumValueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SalesManNavData?> {
            return arrayOfNulls(size)
        }
    }
}
