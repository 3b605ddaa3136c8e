/*
 * A Parcelable pair of nullable values, written with writeValue and read back with readValue in
 * the same first-then-second order. Each element must therefore be a type that Parcel can write as
 * a value.
 */
package com.velsator.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PairParcelize<A, B>(
    val first: A?,
    val second: B?
) : Parcelable {

    override fun toString(): String = "($first, $second)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(first)
        dest.writeValue(second)
    }

    class Creator : Parcelable.Creator<PairParcelize<*, *>> {

        override fun createFromParcel(parcel: Parcel): PairParcelize<*, *> =
            PairParcelize(
                parcel.readValue(PairParcelize::class.java.classLoader),
                parcel.readValue(PairParcelize::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<PairParcelize<*, *>?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairParcelize<*, *>> = Creator()
    }
}

fun <A, B> Pair<A, B>.toParcelablePair(): PairParcelize<A, B> = PairParcelize(first, second)
