/*
 * Models the JSON reply to a machine availability lookup, which Gson fills through the
 * SerializedName keys. The nested Machine can travel in an Android Parcel. writeToParcel writes
 * the thirteen fields in constructor order, and Creator reads them back in that same order, so the
 * two lists must change together.
 */
package com.velsator.work_note.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MachineAvailabilityResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: MachineAvailabilityData
) {
    /**
     * Wraps the "data" object, whose only member is the "machine" object.
     */
    data class MachineAvailabilityData(
        @SerializedName("machine")
        val machine: Machine
    )

    /**
     * The optional location and naming fields are nullable. Coordinates are non-null doubles, and
     * "enable" is kept as a raw Int.
     */
    data class Machine(
        @SerializedName("id")
        val id: Int,

        @SerializedName("qr_code")
        val qrCode: String,

        @SerializedName("smmc_name")
        val name: String,

        @SerializedName("smmc_code")
        val code: String?,  // null 가능하므로 String?

        @SerializedName("smbu_name")
        val businessUnitName: String?,

        @SerializedName("smlc_name")
        val locationName: String?,

        @SerializedName("smbl_name")
        val buildingName: String?,

        @SerializedName("smsn_name")
        val sectionName: String?,

        @SerializedName("smlv_name")
        val levelName: String?,

        @SerializedName("smln_name")
        val lineName: String?,

        @SerializedName("geo_lat")
        val latitude: Double,

        @SerializedName("geo_lon")
        val longitude: Double,

        @SerializedName("enable")
        val enabled: Int
    ) : Parcelable {

        /**
         * Field order here is the wire format. Swapping two writeString calls would silently
         * exchange those values on the reading side.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(id)
                writeString(qrCode)
                writeString(name)
                writeString(code)
                writeString(businessUnitName)
                writeString(locationName)
                writeString(buildingName)
                writeString(sectionName)
                writeString(levelName)
                writeString(lineName)
                writeDouble(latitude)
                writeDouble(longitude)
                writeInt(enabled)
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int  = 0

        class Creator : Parcelable.Creator<Machine> {
            /**
             * Only qrCode and name are asserted with !!, so a null in either position throws on
             * read. The remaining strings may come back null.
             */
            override fun createFromParcel(parcel: Parcel): Machine =
                Machine(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt()
                )
            /**
             * Array slots start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<Machine?> =
                arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Machine> = Creator()
        }
    }

}
