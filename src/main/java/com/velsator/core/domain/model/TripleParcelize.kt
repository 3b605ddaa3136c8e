/*
 * A Parcelable triple of nullable values that writes first, second and third with writeValue.
 * Creator reads them back in that order, so both sides must stay in step.
 */
package com.velsator.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TripleParcelize<A, B, C>(
    val first: A?,
    val second: B?,
    val third: C?
) : Parcelable {

    /**
     * Prints only the values, for example (1, x, null).
     */
    override fun toString(): String = "($first, $second, $third)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(first)
        dest.writeValue(second)
        dest.writeValue(third)
    }

    class Creator : Parcelable.Creator<TripleParcelize<*, *, *>> {

        /**
         * Rebuilds the triple positionally. The element types are not kept, so callers get
         * TripleParcelize<*, *, *> and must cast.
         */
        override fun createFromParcel(parcel: Parcel): TripleParcelize<*, *, *> =
            TripleParcelize(
                parcel.readValue(TripleParcelize::class.java.classLoader),
                parcel.readValue(TripleParcelize::class.java.classLoader),
                parcel.readValue(TripleParcelize::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<TripleParcelize<*, *, *>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripleParcelize<*, *, *>> = Creator()
    }
}
