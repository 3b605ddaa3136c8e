/*
 * A Parcelable holder for five nullable values, each written with writeValue and restored by
 * position through Creator. Adding or reordering a field means changing writeToParcel and
 * createFromParcel together, or the values shift into the wrong slots.
 */
package com.velsator.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Quintuple<A, B, C, D, E>(
    val first: A?,
    val second: B?,
    val third: C?,
    val fourth: D?,
    val fifth: E?,
) : Parcelable {

    /**
     * Prints only the values, for example (1, a, null, 2.0, true), rather than the data-class form
     * with names.
     */
    override fun toString(): String = "($first, $second, $third, $fourth, $fifth)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(first)
        dest.writeValue(second)
        dest.writeValue(third)
        dest.writeValue(fourth)
        dest.writeValue(fifth)
    }

    class Creator : Parcelable.Creator<Quintuple<*, *, *, *, *>> {

        /**
         * Each readValue resolves Parcelable or Serializable elements with this class's loader.
         * Reads must follow the order of writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Quintuple<*, *, *, *, *> =
            Quintuple(
                parcel.readValue(Quintuple::class.java.classLoader),
                parcel.readValue(Quintuple::class.java.classLoader),
                parcel.readValue(Quintuple::class.java.classLoader),
                parcel.readValue(Quintuple::class.java.classLoader),
                parcel.readValue(Quintuple::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<Quintuple<*, *, *, *, *>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quintuple<*, *, *, *, *>> = Creator()
    }
}
