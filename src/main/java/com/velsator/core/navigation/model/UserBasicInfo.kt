/*
 * Holds a user's names, ids and phone, readable by Gson through the snake_case keys and sent
 * between screens through a Parcel.
 */
package com.velsator.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserBasicInfo(
    @SerializedName("user_name") val userName: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("role_id") val roleId: Int,
    @SerializedName("emp_id") val empId: Int,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("phone") val phone: String,
) : NavType(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(fullName)
        // Three ints follow in a row, so reordering them on only one side still parses and quietly
        // swaps roleId, empId and countryId.
        dest.writeInt(roleId)
        dest.writeInt(empId)
        dest.writeInt(countryId)
        dest.writeString(phone)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserBasicInfo> {
        override fun createFromParcel(parcel: Parcel): UserBasicInfo {
            return UserBasicInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UserBasicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
