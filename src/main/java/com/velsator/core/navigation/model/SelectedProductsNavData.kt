/*
 * Passes a JSON text of selected products and an outlet between screens through a Parcel, together
 * with two flags and an origin label.
 */
package com.velsator.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedProductsNavData
    (
    val json: String, // stringified json
    val outlet: String,
    var isFromAppModuleFlag: Boolean = false,
    var isDataNullFlag: Boolean = false,
    var navigateFrom: String = ""
) : NavType(
    isFromAppModuleFlag, isDataNullFlag
), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
        dest.writeString(outlet)
        // Booleans are stored as 1 or 0, and the reader maps 0 to false and any other int to true.
        dest.writeInt(if (isFromAppModuleFlag) 1 else 0)
        dest.writeInt(if (isDataNullFlag) 1 else 0)
        dest.writeString(navigateFrom)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SelectedProductsNavData> {
        override fun createFromParcel(parcel: Parcel): SelectedProductsNavData {
            return SelectedProductsNavData(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) false else true,
                if (parcel.readInt() == 0) false else true,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SelectedProductsNavData?> {
            return arrayOfNulls(size)
        }
    }
}
