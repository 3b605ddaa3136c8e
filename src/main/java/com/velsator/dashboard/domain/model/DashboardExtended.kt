/*
 * Carries a dashboard snapshot of per-user summaries and per-outlet info between Android
 * components as a Parcelable. The outer writeToParcel writes each list as a count and then calls
 * each item's own writeToParcel. The outer CREATOR reads that count back and calls the matching
 * item CREATOR that many times. Nothing tags the fields, so each writeToParcel and its
 * createFromParcel must keep the same order, and a new field must be added to both at the same
 * position.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardExtended(
    val userSummery: List<UserSummery> = emptyList(),
    val userOutlets: List<OutletInfo> = emptyList(),
) : Parcelable {
    data class UserSummery(
        val name: String = "",
        val staffId: String = "",
        val routedOutlet: Int = 0,
        val uniqueVisit: Int = 0,
        val orderCount: Int = 0,
        val lineParCall: String = "",
        val numberItemLine: Int = 0,
        val totalOrderAmount: Double = 0.0,
        val totalGrvAmount: Double = 0.0,
        val ndCount: String = "",
    ) : Parcelable {
        /**
         * Writes ten values in constructor order: two strings, three ints, a string, an int, two
         * doubles and a final string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(staffId)
            parcel.writeInt(routedOutlet)
            parcel.writeInt(uniqueVisit)
            parcel.writeInt(orderCount)
            parcel.writeString(lineParCall)
            parcel.writeInt(numberItemLine)
            parcel.writeDouble(totalOrderAmount)
            parcel.writeDouble(totalGrvAmount)
            parcel.writeString(ndCount)
        }

        /**
         * Returns 0 because none of these classes write file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserSummery> {
            override fun createFromParcel(parcel: Parcel): UserSummery {
                // Reads by position in the order writeToParcel used. The String properties are
                // non-null, so only non-null strings were written, and the !! calls hold for
                // parcels built here.
                return UserSummery(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<UserSummery?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OutletInfo(
        val type: String = "",
        val info: String = "",
        val outlet: Int = 0,
        val visited: Int = 0,
        val order: Int = 0,
    ) : Parcelable {
        /**
         * Writes two strings and then three ints, which createFromParcel below reads back in that
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(info)
            parcel.writeInt(outlet)
            parcel.writeInt(visited)
            parcel.writeInt(order)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OutletInfo> {
            override fun createFromParcel(parcel: Parcel): OutletInfo {
                return OutletInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<OutletInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For one summary and two outlets, the parcel holds 1, ten summary values, 2, and then
        // five values per outlet.
        parcel.writeInt(userSummery.size)
        for (summery in userSummery) {
            // Calls the item's writeToParcel directly instead of writeParcelable, so no class name
            // is written and the reader must call UserSummery.CREATOR itself.
            summery.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userOutlets.size)
        for (outlet in userOutlets) {
            outlet.writeToParcel(parcel, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardExtended> {
        override fun createFromParcel(parcel: Parcel): DashboardExtended {
            // Lists are written as a count followed by the items, without per-item markers
            val userSummeryCount = parcel.readInt()
            // The count presizes the list, and a count of zero skips the loop and gives an empty
            // list.
            val userSummery = ArrayList<UserSummery>(userSummeryCount)
            for (i in 0 until userSummeryCount) {
                userSummery.add(UserSummery.CREATOR.createFromParcel(parcel))
            }
            // This read lands on the outlet count only if every summary used up exactly its ten
            // values.
            val userOutletsCount = parcel.readInt()
            val userOutlets = ArrayList<OutletInfo>(userOutletsCount)
            for (i in 0 until userOutletsCount) {
                userOutlets.add(OutletInfo.CREATOR.createFromParcel(parcel))
            }
            return DashboardExtended(userSummery, userOutlets)
        }

        override fun newArray(size: Int): Array<DashboardExtended?> {
            return arrayOfNulls(size)
        }
    }

}
