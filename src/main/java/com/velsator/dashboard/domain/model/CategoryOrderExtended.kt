/*
 * Bundles two months of category entries, their totals and a per-category comparison list into one
 * Parcelable. It reuses the element types and element writers from CategoryOrder. The layout is a
 * count and the current-month entries, a count and the last-month entries, two totals, then a
 * count and the comparison entries. The Parcel constructor reads these in the same sequence.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryOrderExtended(
    val categoryDataCurrentMonth: List<CategoryOrder.CategoryData> = emptyList(),
    val categoryDataLastMonth: List<CategoryOrder.CategoryData> = emptyList(),
    val totalOrderValueCurrentMonth: Double = 0.0,
    val totalOrderValueLastMonth: Double = 0.0,
    val categoryWiseOrder: List<CategoryOrder.CategoryWiseOrder> = emptyList()
): Parcelable {

    // Each list is stored as its size followed by each element, without per-element null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { CategoryOrder.CategoryData.createFromParcel(parcel) },
        List(parcel.readInt()) { CategoryOrder.CategoryData.createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readDouble(),
        List(parcel.readInt()) { CategoryOrder.CategoryWiseOrder.createFromParcel(parcel) }

    )

    /**
     * With all lists empty, this writes the count 0, the count 0, both totals, and the count 0.
     * Reading back gives empty lists with the totals read between them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryDataCurrentMonth.size)
        for (data in categoryDataCurrentMonth) {
            data.writeToParcel(parcel, flags)
        }
        parcel.writeInt(categoryDataLastMonth.size)
        for (data in categoryDataLastMonth) {
            data.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(totalOrderValueCurrentMonth)
        parcel.writeDouble(totalOrderValueLastMonth)
        // The comparison list comes after the totals, so the constructor's final List(readInt())
        // is what reads it.
        parcel.writeInt(categoryWiseOrder.size)
        for (order in categoryWiseOrder) {
            order.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryOrderExtended> {
        override fun createFromParcel(parcel: Parcel): CategoryOrderExtended {
            return CategoryOrderExtended(parcel)
        }

        override fun newArray(size: Int): Array<CategoryOrderExtended?> {
            return arrayOfNulls(size)
        }
    }
}
