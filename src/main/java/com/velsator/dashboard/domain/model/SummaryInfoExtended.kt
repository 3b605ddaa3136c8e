/*
 * Holds a dashboard summary decoded from JSON keys given by the SerializedName annotations and
 * lets it travel between Android components as a Parcelable. The outer object nests order,
 * delivery and expense summaries, a list of name/value visit entries and two strings. Each nested
 * writeToParcel writes its fields in declared order, and its CREATOR reads them back in exactly
 * that order. The outer writer calls the nested writers inline, so the outer reader must call the
 * nested creators in the same sequence, or every later read is misaligned.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an instance can be built with no arguments, and a key absent
 * from the data stays null.
 */
data class SummaryInfoExtended(
    @SerializedName("order_summery")
    val orderSummery: OrderSummery? = null,
    @SerializedName("delivery_summery")
    val deliverySummery: DeliverySummery?= null,
    @SerializedName("expense_summery")
    val expenseSummery: ExpenseSummery?= null,
    @SerializedName("visit_summery")
    val visitSummery: List<VisitSummery>? = null,
    @SerializedName("bucket_size")
    val bucketSize: String? = null,
    @SerializedName("lpc")
    val lpc: String? = null
): Parcelable {
    data class OrderSummery(
        @SerializedName("totalOrder")
        val totalOrder: Int? = null,
        @SerializedName("orderAmount")
        val orderAmount: Double? = null,
        @SerializedName("invoiceAmount")
        val invoiceAmount: Double? = null,
        @SerializedName("skuCount")
        val skuCount: Int? = null,
        @SerializedName("subCategoryCount")
        val subCategoryCount: Int? = null,
        @SerializedName("line_count")
        val lineCount: Int? = null,
        @SerializedName("siteCount")
        val siteCount: Int? = null,
        @SerializedName("notOrdered")
        val notOrdered: Int? = null
    ):Parcelable {
        /**
         * For each field, writes an int flag (0 for null, 1 for present), then the value only when
         * present; for example totalOrder = 5 and orderAmount = null writes 1, 5, 0 and then goes
         * on to invoiceAmount.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (totalOrder == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(totalOrder)
            }
            if (orderAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(orderAmount)
            }
            if (invoiceAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(invoiceAmount)
            }
            if (skuCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(skuCount)
            }
            if (subCategoryCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(subCategoryCount)
            }
            if (lineCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(lineCount)
            }
            if (siteCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(siteCount)
            }
            if (notOrdered == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(notOrdered)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes it a static field of that name on the class, which is
         * where Parcelable lookup expects the creator.
         */
        companion object CREATOR : Parcelable.Creator<OrderSummery> {
            /**
             * Kotlin evaluates the arguments left to right, so each flag is read just before its
             * value, and the positional order must match the constructor order and the write order
             * above.
             */
            override fun createFromParcel(parcel: Parcel): OrderSummery {
                // Each nullable field is preceded by a presence flag
                return OrderSummery(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Returns an array of the requested size filled with nulls.
             */
            override fun newArray(size: Int): Array<OrderSummery?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DeliverySummery(
        @SerializedName("delv_amt")
        val delvAmt: Double? = null,
        @SerializedName("coll_amt")
        val collAmt: Double? = null,
        @SerializedName("due_amt")
        val dueAmt: Double? = null
    ) :Parcelable {
        /**
         * Writes three flag-and-double pairs in the order delvAmt, collAmt, dueAmt, which the
         * creator below reads back positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (delvAmt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(delvAmt)
            }
            if (collAmt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(collAmt)
            }
            if (dueAmt == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(dueAmt)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliverySummery> {
            /**
             * Reads each flag and takes a double only when the flag is nonzero; a present 0.0 is
             * still written with flag 1, so it comes back as 0.0 and not null.
             */
            override fun createFromParcel(parcel: Parcel): DeliverySummery {
                return DeliverySummery(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<DeliverySummery?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class ExpenseSummery(
        @SerializedName("prom_exp")
        val promExp: Double? = null
    ) :Parcelable {
        /**
         * Writes a single flag-and-double pair: 0 alone when promExp is null, otherwise 1 followed
         * by the value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (promExp == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(promExp)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExpenseSummery> {
            override fun createFromParcel(parcel: Parcel): ExpenseSummery {
                return ExpenseSummery(
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ExpenseSummery?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VisitSummery(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("value")
        val value: String? = null
    ) :Parcelable {
        /**
         * writeString encodes null on its own, so no presence flag is written here, unlike the
         * numeric summaries.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VisitSummery> {
            /**
             * Reads name then value, the same order in which they were written.
             */
            override fun createFromParcel(parcel: Parcel): VisitSummery {
                return VisitSummery(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VisitSummery?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested objects carry no length or type marker of their own, so the reader finds each one's
     * end only by consuming exactly the fields that object's writer produced.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderSummery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderSummery.writeToParcel(parcel, flags)
        }
        if (deliverySummery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliverySummery.writeToParcel(parcel, flags)
        }
        if (expenseSummery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expenseSummery.writeToParcel(parcel, flags)
        }
        // A null list writes only 0; a non-null list writes 1, its size and then each entry, so
        // two entries give 1, 2, name1, value1, name2, value2.
        if (visitSummery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitSummery.size)
            for (summery in visitSummery) {
                summery.writeToParcel(parcel, flags)
            }
        }
        // The two strings are written last and without flags, because writeString already handles
        // null.
        parcel.writeString(bucketSize)
        parcel.writeString(lpc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryInfoExtended> {
        /**
         * Mirrors the outer writer: each flag is read and the matching nested creator runs only
         * when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): SummaryInfoExtended {
            return SummaryInfoExtended(
                if (parcel.readInt() == 0) null else OrderSummery.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeliverySummery.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ExpenseSummery.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<VisitSummery>().apply {
                    // The count is read only after the presence flag, matching the order in which
                    // the writer emitted flag, size and then entries.
                    repeat(parcel.readInt()) {
                        add(VisitSummery.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SummaryInfoExtended?> {
            return arrayOfNulls(size)
        }
    }
}
