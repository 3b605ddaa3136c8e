/*
 * Carries a zone count and a list of per-zone sales amounts, mapped from JSON by Gson through the
 * @SerializedName keys, and makes both the outer type and each SalesData Parcelable. Every
 * nullable value is written as an int flag (0 absent, 1 present), followed by the value only when
 * it is present. The list is written as a flag, then its size, then each element's own
 * writeToParcel output. ZoneWiseSales.Creator rebuilds the list by calling SalesData.CREATOR once
 * per element, so the nested write and read orders must stay in step.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ZoneWiseSales(
    @SerializedName("total_zone")
    val totalZone: Int? = null,

    @SerializedName("demand_sales_data")
    val demandSalesData: List<SalesData>? = null

)  : Parcelable {
    /**
     * One zone's row: its id, name and sales amount, any of which may be null.
     */
    data class SalesData(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("zone_name")
        val zoneName: String? = null,

        @SerializedName("order_amnt")
        val salesAmount: Double?= null
): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Presence flags precede the nullable values
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            dest.writeString(zoneName)
            // After flag 0 no double follows, and the reader checks the same flag before calling
            // readDouble.
            if (salesAmount == null) {
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            dest.writeDouble(salesAmount)
        }

        class Creator : Parcelable.Creator<SalesData> {
            override fun createFromParcel(parcel: Parcel): SalesData = SalesData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )

            override fun newArray(size: Int): Array<SalesData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SalesData> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flags precede the nullable values
        if (totalZone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalZone)
        }
        if (demandSalesData == null) {
            dest.writeInt(0)
            // A null list writes only flag 0, which keeps it distinct from an empty list (flag 1,
            // size 0).
            return
        }
        dest.writeInt(1)
        dest.writeInt(demandSalesData.size)
        for (data in demandSalesData) {
            // Elements are written inline, with no class name and no per-element flag; the reader
            // assumes each one is a SalesData.
            data.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ZoneWiseSales> {
        override fun createFromParcel(parcel: Parcel): ZoneWiseSales {
            val totalZone = if (parcel.readInt() == 0) null else parcel.readInt()
            var demandSalesData: ArrayList<SalesData>? = null
            // For example, flag 1 and size 2 read two SalesData records in sequence, while flag 0
            // leaves demandSalesData null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                demandSalesData = ArrayList(size)
                repeat(size) {
                    demandSalesData.add(SalesData.CREATOR.createFromParcel(parcel))
                }
            }
            return ZoneWiseSales(totalZone, demandSalesData)
        }

        override fun newArray(size: Int): Array<ZoneWiseSales?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneWiseSales> = Creator()
    }
}
