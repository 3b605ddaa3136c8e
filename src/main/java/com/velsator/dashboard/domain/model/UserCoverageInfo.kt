/*
 * Holds a user's coverage data, read from JSON through the serialized key names, and lets it pass
 * through an Android Parcel. The outer writeToParcel writes each of its three lists as a count
 * followed by each element's own fields, and the outer CREATOR reads the counts back in the same
 * order to rebuild the lists. Nullable numbers in ItemInfo are written as a presence flag and then
 * the value, while strings are written directly. Reading must follow the exact order of writing,
 * or every later field is read from the wrong place.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserCoverageInfo(
    @SerializedName("top_five_item")
    val topFiveItem: List<ItemInfo> = emptyList(),
    @SerializedName("coverage_sub_category")
    val coverageSubCategory: List<CategoryInfo> = emptyList(),
    @SerializedName("non_coverage_sub_category")
    val nonCoverageSubCategory: List<CategoryInfo> = emptyList()
) : Parcelable {


    data class ItemInfo(
        @SerializedName("amim_id")
        val id: Int? = null,
        @SerializedName("amim_code")
        val code: String? = null,
        @SerializedName("amim_name")
        val name: String? = null,
        @SerializedName("order_count")
        val orderCount: Int? = null,
        @SerializedName("top_value")
        val topValue: Double? = null

    ) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them; for each nullable number, a flag of
         * 0 means null, and otherwise the next value is read.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        /**
         * Keeps only code and name; id, order count and top value are dropped.
         */
        fun toCategoryInfo() : CategoryInfo {
            return CategoryInfo(
                code = code,
                name = name
            )
        }

        /**
         * For example, a null id writes a single 0, while an id of 42 writes 1 and then 42.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            id?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            // Strings need no flag because Parcel writes and reads a null string directly.
            parcel.writeString(code)
            parcel.writeString(name)

            orderCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            // This flag is followed by a double, so the reader must call readDouble after it, not
            // readInt.
            topValue?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ItemInfo> {
            override fun createFromParcel(parcel: Parcel): ItemInfo {
                return ItemInfo(parcel)
            }

            override fun newArray(size: Int): Array<ItemInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CategoryInfo(
        @SerializedName("itsg_code")
        val code: String? = null,
        @SerializedName("itsg_name")
        val name: String? = null,
    ) : Parcelable {
        /**
         * Reads code before name, matching the write order below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CategoryInfo> {
            override fun createFromParcel(parcel: Parcel): CategoryInfo {
                return CategoryInfo(parcel)
            }

            override fun newArray(size: Int): Array<CategoryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Does not use a Parcel constructor; it reads a count and then calls the element creator that
     * many times, so a count of 2 rebuilds two items.
     */
    companion object CREATOR : Parcelable.Creator<UserCoverageInfo> {
        override fun createFromParcel(parcel: Parcel): UserCoverageInfo {

            // A count of zero gives an empty list.
            val topFiveItem = List(parcel.readInt()) {
                ItemInfo.CREATOR.createFromParcel(parcel)
            }

            val coverageSubCategory = List(parcel.readInt()) {
                CategoryInfo.CREATOR.createFromParcel(parcel)
            }

            val nonCoverageSubCategory = List(parcel.readInt()) {
                CategoryInfo.CREATOR.createFromParcel(parcel)
            }

            return UserCoverageInfo(
                topFiveItem = topFiveItem,
                coverageSubCategory = coverageSubCategory,
                nonCoverageSubCategory = nonCoverageSubCategory
            )
        }

        override fun newArray(size: Int): Array<UserCoverageInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the top items, then covered, then non-covered categories, the order createFromParcel
     * reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first because elements carry no markers between them.
        parcel.writeInt(topFiveItem.size)
         topFiveItem.forEach { item ->
            item.writeToParcel(parcel,flags)
        }

        parcel.writeInt(coverageSubCategory.size)
         coverageSubCategory.forEach { item ->
             item.writeToParcel(parcel,flags)
        }

        parcel.writeInt(nonCoverageSubCategory.size)
        nonCoverageSubCategory.forEach { item ->
             item.writeToParcel(parcel,flags)
        }
    }
}
