/*
 * Holds one outlet record: location, contact, owner, registration, location-hierarchy and asset
 * details. Gson fills it from JSON using the SerializedName keys, and Android passes it between
 * components through the Parcelable contract. writeToParcel flattens every property into a Parcel
 * in declaration order. The secondary constructor reads them back in that same order, and the
 * CREATOR companion calls that constructor. Assets are nested as a count followed by each
 * Asset.Data in its own parcel form, so both sides depend on Asset.Data writing and reading itself
 * symmetrically.
 */
package com.velsator.manage_outlet.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Property names differ from the JSON keys, so renaming a property is safe but changing a
 * SerializedName string changes which key is parsed. Location and category ids are Strings
 * defaulting to "-1" while their names default to empty. The refrigerator, shopSign and isSurveyed
 * values are Int and default to 0.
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

    @SerializedName("DistrictId")
    val districtId: String = "-1",

    @SerializedName("DistrictName")
    val districtName: String = "",

    @SerializedName("ThanaId")
    val thanaId: String = "-1",

    @SerializedName("ThanaName")
    val thanaName: String = "",

    @SerializedName("WardId")
    val wardId: String = "-1",

    @SerializedName("WardName")
    val wardName: String = "",

    @SerializedName("MarketId")
    val marketId: String = "-1",

    @SerializedName("MarketName")
    val marketName: String = "",

    @SerializedName("MarketTypeID")
    val marketTypeId: String = "-1",

    @SerializedName("MarketTypeName")
    val marketTypeName: String = "",

    @SerializedName("ShopCategoryId")
    val shopCategoryId: String = "-1",

    @SerializedName("ShopCategoryName")
    val shopCategoryName: String = "",

    @SerializedName("NationalId")
    val nationalityId: String = "-1",

    @SerializedName("NationalName")
    val nationalityName: String = "",

    @SerializedName("Assets")
    val assetList: List<Asset.Data> = emptyList(),

    @SerializedName("OwnerDob")
    val ownerDob: String = "",

    @SerializedName("TradeLicense")
    val tradeLicense: String = "",

    @SerializedName("TradeLicenseExpDate")
    val tradeLicenseExpiryDate: String = "",

    @SerializedName("VatTrn")
    val vatTrn: String = "",

    @SerializedName("is_emp_surveyed")
    val isSurveyed: Int = 0,

    @SerializedName("City")
    val city: String = "",

    @SerializedName("PostCode")
    val postCode: String = "",

    @SerializedName("State")
    val state: String = "",

    @SerializedName("BuyerContactNumber")
    val buyerContactNumber: String = "",

    @SerializedName("OldRegistrationNumber")
    val oldRegistrationNumber: String = "",

    @SerializedName("RegistrationType")
    val registrationType: String = "",

    @SerializedName("TinNumber")
    val tinNumber: String = "",

    @SerializedName("MsicCode")
    val msicCode: String = "",

    @SerializedName("Email")
    val email: String = "",

    @SerializedName("RegionName")
    val regionName: String = "",

    @SerializedName("ZoneName")
    val zoneName: String = "",

    @SerializedName("Address2")
    val address2: String = ""

): Parcelable {
    // Rebuilds an Outlet by reading values positionally, because a Parcel stores no field names.
    // Every read here must line up type-for-type with the write at the same position in
    // writeToParcel. Adding, removing or reordering a property in only one place shifts every
    // later value or throws. A null readString() becomes "", since Gson can leave an explicit JSON
    // null in a String property and writeToParcel then writes that null.
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt().run {
            // The Int just read is the asset count written by writeToParcel; a count of 0 skips
            // the loop and yields an empty list.
            val list = mutableListOf<Asset.Data>()
            for (i in 0 until this) {
                // Each Asset.Data consumes exactly its own bytes from the shared parcel, so the
                // reads after this loop start at the right position. For example, a count of 2
                // reads two Asset.Data bodies before the ownerDob string.
                list.add(parcelableCreator<Asset.Data>().createFromParcel(parcel))
            }
            // The built list becomes the assetList argument, in the same position assetList has in
            // the primary constructor.
            list
        },
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    // Writes the properties in the exact order and types the Parcel constructor reads them. Any
    // new property must be added at matching positions in both methods.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(distanceInKm)
        parcel.writeDouble(distanceInMeter)
        parcel.writeDouble(geoLat)
        parcel.writeDouble(geoLon)
        parcel.writeString(mobileNo)
        parcel.writeString(outletAddress)
        parcel.writeString(outletAddressBn)
        parcel.writeString(outletCode)
        // The outletId is written as an Int between two strings, matching the single readInt() at
        // this position in the constructor.
        parcel.writeInt(outletId)
        parcel.writeString(outletImgeLn)
        parcel.writeString(outletName)
        parcel.writeString(outletNameBn)
        parcel.writeString(ownerName)
        // The refrigerator and shopSign values are the two consecutive Ints between ownerName and
        // outletCategory.
        parcel.writeInt(refrigerator)
        parcel.writeInt(shopSign)
        parcel.writeString(outletCategory)
        parcel.writeString(status)
        parcel.writeString(districtId)
        parcel.writeString(districtName)
        parcel.writeString(thanaId)
        parcel.writeString(thanaName)
        parcel.writeString(wardId)
        parcel.writeString(wardName)
        parcel.writeString(marketId)
        parcel.writeString(marketName)
        parcel.writeString(marketTypeId)
        parcel.writeString(marketTypeName)
        parcel.writeString(shopCategoryId)
        parcel.writeString(shopCategoryName)
        parcel.writeString(nationalityId)
        parcel.writeString(nationalityName)
        // The assets are written as a size prefix followed by each element's own parcel data. This
        // lets the reader know how many Asset.Data entries to create before continuing with the
        // strings.
        assetList.toList().run {
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // From here on every value is a String except isSurveyed, which is the only Int after the
        // asset list.
        parcel.writeString(ownerDob)
        parcel.writeString(tradeLicense)
        parcel.writeString(tradeLicenseExpiryDate)
        parcel.writeString(vatTrn)
        parcel.writeInt(isSurveyed)
        parcel.writeString(city)
        parcel.writeString(postCode)
        parcel.writeString(state)
        parcel.writeString(buyerContactNumber)
        parcel.writeString(oldRegistrationNumber)
        parcel.writeString(registrationType)
        parcel.writeString(tinNumber)
        parcel.writeString(msicCode)
        parcel.writeString(email)
        parcel.writeString(regionName)
        parcel.writeString(zoneName)
        parcel.writeString(address2)
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // The companion is named CREATOR because Android's Parcelable machinery looks up a static
    // field with that name to rebuild instances.
    companion object CREATOR : Parcelable.Creator<Outlet> {
        override fun createFromParcel(parcel: Parcel): Outlet {
            return Outlet(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill when
         * unparcelling arrays of Outlet.
         */
        override fun newArray(size: Int): Array<Outlet?> {
            return arrayOfNulls(size)
        }
    }
}
