/*
 * Holds a visitor's booking request and flattens it into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: fields go out and come back positionally, with
 * nested values written inline by their own writeToParcel. Adding, removing or reordering a field
 * means changing both methods together.
 */
package com.velsator.visitor_request.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.parcelableCreator

data class VisitorRequest(
    val id: String?=null,
    val mobileNumber: String,
    val name: String,
    val email: String? = null,
    val company: String,
    val dateTime: LocalDateTime,
    val numberOfVisitors: Int,
    val hasSpecialRequirements: Boolean,
    val specialRequirements: SpecialRequirements? = null,
    val contactInfo: ContactInfo? = null,
    val otp: String? = null,
    val status: Int? = null,
    val createdAt : LocalDateTime?=null,
    val comment : String?=null,
    val hostUser: SimpleUser? = null,
) : Parcelable {

    /**
     * Write order is the format; createFromParcel reads fields back in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mobileNumber)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(company)
        parcel.writeSerializable(dateTime)
        parcel.writeInt(numberOfVisitors)
        // True is written as 1 and false as 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (hasSpecialRequirements) 1 else 0)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (specialRequirements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialRequirements.writeToParcel(parcel, flags)
        }
        if (contactInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(otp)
        // writeInt cannot carry null, so the flag keeps a status of 0 apart from a missing one:
        // flag 1 then 0 means status 0.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // writeSerializable accepts null, so createdAt needs no flag, and the reader's
        // LocalDateTime? cast keeps the null.
        parcel.writeSerializable(createdAt)
        parcel.writeString(comment)
        if (hostUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hostUser.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorRequest> {
        /**
         * Required fields use !!, so a null read for them throws here instead of building an
         * incomplete request.
         */
        override fun createFromParcel(parcel: Parcel): VisitorRequest {
            return VisitorRequest(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<SpecialRequirements>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContactInfo>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<SimpleUser>().createFromParcel(parcel) else null,
            )
        }

        /**
         * Slots start null.
         */
        override fun newArray(size: Int): Array<VisitorRequest?> {
            return arrayOfNulls(size)
        }
    }
}
