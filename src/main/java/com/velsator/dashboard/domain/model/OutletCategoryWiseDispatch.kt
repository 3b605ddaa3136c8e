/*
 * Carries a per-category list of outlet dispatch figures across Android Parcel boundaries. The
 * outer class writes the list size and then hands each entry to the nested summary's own
 * writeToParcel, and its CREATOR reads the size and rebuilds that many summaries in sequence. Both
 * ends rely on matching read and write order, since the parcel holds no field names.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OutletCategoryWiseDispatch(
    val outletCategorySummary: List<OutletCategorySummary> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by each summary, without per-item null markers
        parcel.writeInt(outletCategorySummary.size)
        for (summary in outletCategorySummary) {
            summary.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OutletCategoryWiseDispatch> {
        override fun createFromParcel(parcel: Parcel): OutletCategoryWiseDispatch {
            // The count read here must be the one writeInt put first; an empty list writes 0 and
            // reads back as an empty list.
            val size = parcel.readInt()
            val list = ArrayList<OutletCategorySummary>(size)
            repeat(size) {
                list.add(OutletCategorySummary.CREATOR.createFromParcel(parcel))
            }
            return OutletCategoryWiseDispatch(list)
        }

        override fun newArray(size: Int): Array<OutletCategoryWiseDispatch?> {
            return arrayOfNulls(size)
        }
    }

    data class OutletCategorySummary(
        val categoryName: String = "",
        val categoryId: Int = 0,
        val routedOutlet: Int = 0,
        val uniqueVisit: Int = 0,
        val orderCount: Int = 0,
        val lineParCall: String = "",
        val numberItemLine: Int = 0,
        val totalOrderAmount: Double = 0.0,
        val ndCount: String = ""
    ) : Parcelable {

        /**
         * Fields go out in constructor order: a string, four ints, a string, an int, a double, a
         * string; createFromParcel reads them back in exactly this order, so reordering either
         * side shifts every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryName)
            parcel.writeInt(categoryId)
            parcel.writeInt(routedOutlet)
            parcel.writeInt(uniqueVisit)
            parcel.writeInt(orderCount)
            parcel.writeString(lineParCall)
            parcel.writeInt(numberItemLine)
            parcel.writeDouble(totalOrderAmount)
            parcel.writeString(ndCount)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OutletCategorySummary> {
            override fun createFromParcel(parcel: Parcel): OutletCategorySummary {
                return OutletCategorySummary(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OutletCategorySummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
