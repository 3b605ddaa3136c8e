/*
 * Carries dashboard order figures as Parcelable value types whose serialisation is written out by
 * hand. CategoryOrder holds a list of per-category entries plus two totals. Its writeToParcel
 * writes the list count, then each CategoryData's fields in turn, then the two doubles, and its
 * Parcel constructor reads them back in exactly that order. A field added to any of these types
 * must be written and read at the same position, or every later read lands on the wrong bytes.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryOrder(
    val dateRangeData: List<CategoryData> = emptyList(),
    val orderValue: Double = 0.0,
    val deliveryValue: Double = 0.0

): Parcelable {
    // List is stored as its size followed by each element, without per-element null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { CategoryData.createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readDouble()
    )

    data class CategoryData(
        val code: String = "",
        val name: String = "",
        val orderValue: Double = 0.0
    ): Parcelable {
        // The !! assertions hold because writeToParcel only ever writes the non-null code and name
        // properties.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble()
        )

        // The order code, name, orderValue must match the constructor above. The enclosing lists
        // write elements through this method with no per-element marker, so the reader depends on
        // the exact field count.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeDouble(orderValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        // The companion is named CREATOR as Parcelable requires, and newArray returns an array
        // filled with nulls.
        companion object CREATOR : Parcelable.Creator<CategoryData> {
            override fun createFromParcel(parcel: Parcel): CategoryData {
                return CategoryData(parcel)
            }

            override fun newArray(size: Int): Array<CategoryData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs a category's current-month and last-month values. orderValuePercentage is carried as
     * given and is not computed here.
     */
    data class CategoryWiseOrder(
        val code: String = "",
        val name: String = "",
        val currentMonthValue: Double = 0.0,
        val lastMonthValue: Double = 0.0,
        val orderValuePercentage: Double = 0.0
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        /**
         * These five fields are written in the same order that the constructor above reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeDouble(currentMonthValue)
            parcel.writeDouble(lastMonthValue)
            parcel.writeDouble(orderValuePercentage)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CategoryWiseOrder> {
            override fun createFromParcel(parcel: Parcel): CategoryWiseOrder {
                return CategoryWiseOrder(parcel)
            }

            override fun newArray(size: Int): Array<CategoryWiseOrder?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * For example, two entries write the int 2, then code, name and orderValue twice, then
     * orderValue and deliveryValue. The constructor's List(readInt()) consumes exactly those two
     * entries before it reads the totals.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dateRangeData.size)
        for (data in dateRangeData) {
            data.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(orderValue)
        parcel.writeDouble(deliveryValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryOrder> {
        override fun createFromParcel(parcel: Parcel): CategoryOrder {
            return CategoryOrder(parcel)
        }

        override fun newArray(size: Int): Array<CategoryOrder?> {
            return arrayOfNulls(size)
        }
    }

}
