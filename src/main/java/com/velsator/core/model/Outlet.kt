/*
 * Holds one outlet record as parsed from JSON and passes it between Android components as a
 * Parcelable. Gson maps each JSON key named in @SerializedName onto a constructor property, and
 * writeToParcel and Creator.createFromParcel flatten and rebuild the same 28 values. Those two
 * methods must keep the same order and types of values, or reads go out of step.
 */
package com.velsator.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor, and keys absent
 * from the JSON keep these defaults. The last six properties are var and may change after
 * construction.
 */
data class Outlet(
    @SerializedName("distance_in_km")
    val distanceInKm: Double = 0.0,
    @SerializedName("distance_in_meter")
    val distanceInMeter: Double = 0.0,
    @SerializedName("geo_lat")
    val geoLat: Double = 0.0,
    @SerializedName("geo_lon")
    val geoLon: Double = 0.0,
    @SerializedName("Mobile_No")
    val mobileNo: String = "",
    @SerializedName("Outlet_Address")
    val outletAddress: String = "",
    @SerializedName("Outlet_Address_Bn")
    val outletAddressBn: String = "",
    @SerializedName("Outlet_Code")
    val outletCode: String = "",
    @SerializedName("Outlet_ID")
    val outletId: Int = 0,
    @SerializedName("Outlet_imge_ln")
    val outletImgeLn: String = "",
    @SerializedName("Outlet_Name")
    val outletName: String = "",
    @SerializedName("Outlet_Name_Bn")
    val outletNameBn: String = "",
    @SerializedName("Owner_Name")
    val ownerName: String = "",
    @SerializedName("refrigerator")
    val refrigerator: Int = 0,
    @SerializedName("shop_sign")
    val shopSign: Int = 0,
    @SerializedName("Outlet_Category_name")
    val outletCategory: String = "",
    @SerializedName("Status")
    val status: String = "",
    @SerializedName("NationalId")
    val nationalityId: String = "-1",
    @SerializedName("OwnerDob")
    val ownerDob: String = "",
    @SerializedName("TradeLicense")
    val tradeLicense: String = "",
    @SerializedName("TradeLicenseExpDate")
    val tradeLicenseExpiryDate: String = "",
    @SerializedName("VatTrn")
    val vatTrn: String = "",
    @SerializedName("vc")
    var vc: Int = 0,
    @SerializedName("coffee")
    var coffee: Int = 0,
    @SerializedName("lfcl_id")
    var lifeCycleId: Int = 0,
    @SerializedName("temp_outlet")
    var isTemp: Int = 0,
    var distance: String = "0.0",
    var orderStatusCode: Int = 0
) : Parcelable {

    // Writes all properties in constructor order: four doubles first, then strings and ints
    // interleaved exactly as declared. Adding or reordering a property means changing this method
    // and createFromParcel together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(distanceInKm)
        parcel.writeDouble(distanceInMeter)
        parcel.writeDouble(geoLat)
        parcel.writeDouble(geoLon)
        parcel.writeString(mobileNo)
        parcel.writeString(outletAddress)
        parcel.writeString(outletAddressBn)
        parcel.writeString(outletCode)
        parcel.writeInt(outletId)
        parcel.writeString(outletImgeLn)
        parcel.writeString(outletName)
        parcel.writeString(outletNameBn)
        parcel.writeString(ownerName)
        parcel.writeInt(refrigerator)
        parcel.writeInt(shopSign)
        parcel.writeString(outletCategory)
        parcel.writeString(status)
        // nationalityId defaults to "-1" rather than an empty string, so an unparsed record
        // carries that value through the parcel.
        parcel.writeString(nationalityId)
        parcel.writeString(ownerDob)
        parcel.writeString(tradeLicense)
        parcel.writeString(tradeLicenseExpiryDate)
        parcel.writeString(vatTrn)
        parcel.writeInt(vc)
        parcel.writeInt(coffee)
        parcel.writeInt(lifeCycleId)
        parcel.writeInt(isTemp)
        // distance is written as a String, unlike distanceInKm and distanceInMeter, so the reader
        // must use readString here.
        parcel.writeString(distance)
        parcel.writeInt(orderStatusCode)
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int = 0

    // Every readString() result is forced non-null with !!, so a null string in the parcel throws
    // NullPointerException during the read.
    class Creator : Parcelable.Creator<Outlet> {
        // Reads the fields in the same order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): Outlet = Outlet(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<Outlet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Outlet> = Creator()
    }
}
