/*
 * A Parcelable holder for four nullable values of any type that Parcel.writeValue supports.
 * writeToParcel and Creator must keep the same field order, because values are read back by
 * position.
 */
package com.velsator.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Quadruple<A, B, C, D>(
    val first: A?,
    val second: B?,
    val third: C?,
    val fourth: D?,
) : Parcelable {

    override fun toString(): String = "($first, $second, $third, $fourth)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(first)
        dest.writeValue(second)
        dest.writeValue(third)
        dest.writeValue(fourth)
    }

    class Creator : Parcelable.Creator<Quadruple<*, *, *, *>> {

        /**
         * Reads the four values in write order. Type arguments are not kept, so the result is a
         * star-projected Quadruple that callers must cast.
         */
        override fun createFromParcel(parcel: Parcel): Quadruple<*, *, *, *> =
            Quadruple(
                parcel.readValue(Quadruple::class.java.classLoader),
                parcel.readValue(Quadruple::class.java.classLoader),
                parcel.readValue(Quadruple::class.java.classLoader),
                parcel.readValue(Quadruple::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<Quadruple<*, *, *, *>?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * A static field, so the platform can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Quadruple<*, *, *, *>> = Creator()
    }
}
