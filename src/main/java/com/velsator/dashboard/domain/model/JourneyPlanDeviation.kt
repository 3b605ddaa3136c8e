/*
 * Models a journey plan deviation response that Gson fills through the SerializedName keys and
 * that Android can pass between components as a Parcelable. The outer class carries the response
 * envelope (code, message, showType, status) plus one monthly summary and a list of daily details.
 * Each class writes its own fields in writeToParcel and reads them back in a private Parcel
 * constructor. Reads carry no field names, so the read order must match the write order exactly:
 * reordering, adding or removing a field on only one side shifts every later value.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Journey plan deviation response with the monthly summary and its daily details.
 */
data class JourneyPlanDeviation(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("journey_plan_deviation") val journeyPlanDeviation: JourneyPlanDeviation? = null,
    @SerializedName("journey_plan_deviation_details") val journeyPlanDeviationDetails: List<JourneyPlanDeviationDetail>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("show_type") val showType: Int? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable {
    // Nullable values are written as a 0/1 presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { JourneyPlanDeviation.createFromParcel(parcel) },
        if (parcel.readInt() != 0) {
            // The list is written as its size followed by each element. An empty list is written
            // as flag 1 and size 0, so it reads back as an empty list, not as null, which is flag
            // 0.
            val size = parcel.readInt()
            ArrayList<JourneyPlanDeviationDetail>(size).apply {
                repeat(size) { add(JourneyPlanDeviationDetail.createFromParcel(parcel)) }
            }
        } else null,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    )

    /**
     * Writes in the order the private constructor reads: code, summary, details, message,
     * showType, status. The summary is written inline rather than with writeParcelable, so no
     * class name goes into the parcel, and the reader calls the nested CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code?.let { 1 } ?: 0)
        code?.let { parcel.writeInt(it) }
        parcel.writeInt(journeyPlanDeviation?.let { 1 } ?: 0)
        journeyPlanDeviation?.writeToParcel(parcel, flags)
        parcel.writeInt(journeyPlanDeviationDetails?.let { 1 } ?: 0)
        if (journeyPlanDeviationDetails != null) {
            parcel.writeInt(journeyPlanDeviationDetails.size)
            journeyPlanDeviationDetails.forEach { it.writeToParcel(parcel, flags) }
        }
        // Parcel.writeString accepts null and readString returns it, so message and status need no
        // presence flag.
        parcel.writeString(message)
        parcel.writeInt(showType?.let { 1 } ?: 0)
        showType?.let { parcel.writeInt(it) }
        parcel.writeString(status)
    }

    /**
     * Returns 0 because no file descriptors are written by this class or its nested types.
     */
    override fun describeContents(): Int = 0

    /**
     * Journey Plan Deviation Summary
     * Summary of the monthly journey plan deviation
     */
    data class JourneyPlanDeviation(
        @SerializedName("aemp_id") val aempId: Int? = null,
        @SerializedName("currnt_month_total_amount") val currentMonthTotalAmount: Double? = null,
        @SerializedName("deviation_percentage") val deviationPercentage: Double? = null,
        @SerializedName("last_month_total_amount") val lastMonthTotalAmount: Double? = null
    ) : Parcelable {
        /**
         * Reads aempId as an Int, then three Doubles, each behind its flag. For example, a summary
         * with aempId 7 and every amount null is stored as the Ints 1, 7, 0, 0, 0.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(aempId?.let { 1 } ?: 0)
            aempId?.let { parcel.writeInt(it) }
            parcel.writeInt(currentMonthTotalAmount?.let { 1 } ?: 0)
            currentMonthTotalAmount?.let { parcel.writeDouble(it) }
            parcel.writeInt(deviationPercentage?.let { 1 } ?: 0)
            deviationPercentage?.let { parcel.writeDouble(it) }
            parcel.writeInt(lastMonthTotalAmount?.let { 1 } ?: 0)
            lastMonthTotalAmount?.let { parcel.writeDouble(it) }
        }

        override fun describeContents(): Int = 0

        /**
         * The companion is named CREATOR so Android's Parcelable lookup can find it. The outer
         * constructor also calls it to read the inline summary.
         */
        companion object CREATOR : Parcelable.Creator<JourneyPlanDeviation> {
            override fun createFromParcel(parcel: Parcel): JourneyPlanDeviation = JourneyPlanDeviation(parcel)
            override fun newArray(size: Int): Array<JourneyPlanDeviation?> = arrayOfNulls(size)
        }
    }

    /**
     * Journey Plan Deviation Detail
     * Daily breakdown of the journey plan deviation
     */
    data class JourneyPlanDeviationDetail(
        @SerializedName("aemp_id") val aempId: Int? = null,
        @SerializedName("currnt_day_total_amount") val currntDayTotalAmount: Double? = null,
        @SerializedName("deviation_percentage") val deviationPercentage: Double? = null,
        @SerializedName("dhbd_date") val dhbdDate: String? = null,
        @SerializedName("last_month_day_total_amount") val lastMonthDayTotalAmount: Double? = null
    ) : Parcelable {
        /**
         * dhbdDate is read fourth, between the doubles, with no flag. This matches its position in
         * writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(aempId?.let { 1 } ?: 0)
            aempId?.let { parcel.writeInt(it) }
            parcel.writeInt(currntDayTotalAmount?.let { 1 } ?: 0)
            currntDayTotalAmount?.let { parcel.writeDouble(it) }
            parcel.writeInt(deviationPercentage?.let { 1 } ?: 0)
            deviationPercentage?.let { parcel.writeDouble(it) }
            parcel.writeString(dhbdDate)
            parcel.writeInt(lastMonthDayTotalAmount?.let { 1 } ?: 0)
            lastMonthDayTotalAmount?.let { parcel.writeDouble(it) }
        }

        override fun describeContents(): Int = 0

        /**
         * The outer constructor calls this once per element, as many times as the size read before
         * the list.
         */
        companion object CREATOR : Parcelable.Creator<JourneyPlanDeviationDetail> {
            override fun createFromParcel(parcel: Parcel): JourneyPlanDeviationDetail =
                JourneyPlanDeviationDetail(parcel)

            override fun newArray(size: Int): Array<JourneyPlanDeviationDetail?> = arrayOfNulls(size)
        }
    }

    // The nested summary class shadows the outer name here, so the outer class is fully qualified
    companion object CREATOR : Parcelable.Creator<com.velsator.dashboard.domain.model.JourneyPlanDeviation> {
        /**
         * Builds the outer response through its private Parcel constructor, which this companion
         * can reach because it is declared in the same class.
         */
        override fun createFromParcel(parcel: Parcel): com.velsator.dashboard.domain.model.JourneyPlanDeviation =
            com.velsator.dashboard.domain.model.JourneyPlanDeviation(parcel)

        override fun newArray(size: Int): Array<com.velsator.dashboard.domain.model.JourneyPlanDeviation?> =
            arrayOfNulls(size)
    }
}
