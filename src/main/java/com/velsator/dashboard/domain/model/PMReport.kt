/*
 * Holds a report response that Gson fills from the JSON keys named in SerializedName, with one
 * PMReportData row per entry, and lets it be passed through an Android Parcel. totalSales and
 * totalMemoCount are not stored; they re-add the rows on every access, and both give zero for an
 * empty list. Writing to a Parcel puts the header fields first, then the row count, then each row.
 * Each Creator reads values back in exactly that order, so any new field must be added at the same
 * position in both writeToParcel and createFromParcel.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PMReport(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("status")
    val status: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("data")
    val data: List<PMReportData> = emptyList()
) : Parcelable {
    // Calculate total sales from all data entries
    val totalSales: Double
        get() = data.sumOf { reportData -> reportData.totalOrderValue }

    // Calculate total memo count from all data entries
    val totalMemoCount: Int
        get() = data.sumOf { reportData -> reportData.totalMemo }

    data class PMReportData(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("role_id")
        val roleId: Int = 0,

        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",

        @SerializedName("aemp_name")
        val aempName: String = "",

        @SerializedName("total_outlet")
        val totalOutletCovered: Int = 0,

        @SerializedName("total_memo")
        val totalMemo: Int = 0,

        @SerializedName("total_order_value")
        val totalOrderValue: Double = 0.0,

        @SerializedName("unique_outlet")
        val uniqueOutletCovered: Int = 0,

        @SerializedName("category_name")
        val categoryName: String = "",

        @SerializedName("category_id")
        val categoryId: Int = 0,

        @SerializedName("level")
        val level: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the eleven fields in the order they are declared, each with a type-matched call,
         * for example writeDouble for totalOrderValue.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(id)
                writeInt(roleId)
                writeString(aempUsnm)
                writeString(aempName)
                writeInt(totalOutletCovered)
                writeInt(totalMemo)
                writeDouble(totalOrderValue)
                writeInt(uniqueOutletCovered)
                writeString(categoryName)
                writeInt(categoryId)
                writeInt(level)
            }
        }

        class Creator : Parcelable.Creator<PMReportData> {
            /**
             * Reads the values in the same sequence and with the same types as writeToParcel. A
             * swapped or skipped read would shift every later value into the wrong field.
             */
            override fun createFromParcel(parcel: Parcel) = PMReportData(
                id = parcel.readInt(),
                roleId = parcel.readInt(),
                aempUsnm = parcel.readString()!!,
                aempName = parcel.readString()!!,
                totalOutletCovered = parcel.readInt(),
                totalMemo = parcel.readInt(),
                totalOrderValue = parcel.readDouble(),
                uniqueOutletCovered = parcel.readInt(),
                categoryName = parcel.readString()!!,
                categoryId = parcel.readInt(),
                level = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<PMReportData>(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * framework looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PMReportData> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(code)
            writeString(status)
            writeString(message)
            // The count is written first so the Creator knows how many rows follow. An empty list
            // writes 0 and reads back as an empty list.
            writeInt(data.size)
            // Rows are written inline into the same parcel, with no class marker, so reading must
            // call PMReportData.CREATOR directly, once per row.
            data.forEach { it.writeToParcel(this, flags) }
        }
    }

    class Creator : Parcelable.Creator<PMReport> {
        /**
         * MutableList builds the list from the count it reads first. For a count of 3, it calls
         * createFromParcel three times in a row, and each call consumes one row's eleven values.
         */
        override fun createFromParcel(parcel: Parcel) = PMReport(
            code = parcel.readInt(),
            status = parcel.readString()!!,
            message = parcel.readString()!!,
            data = MutableList(parcel.readInt()) { PMReportData.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<PMReport>(size)
    }

    companion object {
        /**
         * JvmField gives the framework a static CREATOR field to find.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PMReport> = Creator()
    }
}
