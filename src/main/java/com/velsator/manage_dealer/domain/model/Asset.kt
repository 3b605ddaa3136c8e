/*
 * Gson model for an asset-list response whose Data entries are Parcelable, so selected assets can
 * be passed through Android bundles or intents.
 */
package com.velsator.manage_dealer.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Asset(
    @SerializedName("asset_list") val assetList: List<Data> = listOf(),
    @SerializedName("errors") val errors: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("request_time") val requestTime: String = "",
    @SerializedName("response_time") val responseTime: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("success") val success: Int = 0
) {
    /**
     * isSelected is a var so a selection can be toggled in place on an existing entry.
     */
    data class Data(
        @SerializedName("asset_id") val assetId: Int = 0,
        @SerializedName("asset_name") val assetName: String = "",
        @SerializedName("asset_type") val assetType: String = "",
        @SerializedName("is_selected") var isSelected: Boolean = false
    ) : Parcelable {

        /**
         * Write order must match the read order in createFromParcel; the Boolean travels as an
         * Int, 1 for true and 0 for false.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(assetId)
            dest.writeString(assetName)
            dest.writeString(assetType)
            dest.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field Android looks up to
         * rebuild Data objects.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads fields back in write order; the non-null assertions throw if either string
                // was written as null.
                return Data(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
