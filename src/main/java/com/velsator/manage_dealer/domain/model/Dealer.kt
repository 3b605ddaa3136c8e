/*
 * Holds one dealer or shop record, filled by Gson from JSON through the keys given in each
 * SerializedName and carried between Android components as a Parcelable. Every constructor
 * parameter has a default, so fields missing from the JSON keep that default. The Parcel
 * constructor and writeToParcel are mirror images: one writes each field in declaration order, the
 * other reads them back in that same order. CREATOR is the entry point Android uses to rebuild the
 * object from a Parcel.
 */
package com.velsator.manage_dealer.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Location and category ids are Strings whose default is "-1", while names and free text default
 * to empty strings. Without JSON values, dealerType is "DEALER" and dealerTypeId is 1.
 */
data class Dealer(
    @SerializedName("distance_in_km")
    val distanceInKm: Double = 0.0,
    @SerializedName("distance_in_meter")
    val distanceInMeter : Double = 0.0,
    @SerializedName("geo_lat")
    val geoLat : Double = 0.0,
    @SerializedName("geo_lon")
    val geoLon : Double = 0.0,
    @SerializedName("Mobile_No")
    val mobileNo: String = "",
    @SerializedName("Dealer_Address")
    val dealerAddress : String = "",
    @SerializedName("Dealer_Address_Bn")
    val dealerAddressBn: String = "",
    @SerializedName("Dealer_Code")
    val dealerCode : String = "",
    @SerializedName("Dealer_Id")
    val dealerId: Int = 0,
    @SerializedName("Dealer_imge_ln")
    val dealerImgeLn: String = "",
    @SerializedName("Dealer_Name")
    val dealerName : String = "",
    @SerializedName("Dealer_Name_Bn")
    val dealerNameBn : String = "",
    @SerializedName("Owner_Name")
    val ownerName : String = "",
    @SerializedName("refrigerator")
    val refrigerator: Int = 0,
    @SerializedName("shop_sign")
    val shopSign: Int = 0,
    @SerializedName("Dealer_Category_name")
    val dealerCategory: String = "",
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
    val address2: String = "",
    @SerializedName("type")
    val dealerType: String = "DEALER",
    @SerializedName("dtyp_id")
    val dealerTypeId: Int = 1
): Parcelable {

    // Fields are read positionally, so the kind and order of every read must match writeToParcel
    // exactly. A field added to the class needs a write and a read at the same position in both,
    // or every later field is read from the wrong bytes. The !! is there because readString is
    // typed as nullable. writeToParcel only ever passes non-null Strings, so these reads get back
    // what was written.
    constructor(parcel: Parcel) : this(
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
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            // The list is stored as a count followed by that many elements. For two assets the int
            // 2 is read first, and then two Asset.Data records are read in turn into a list
            // presized to 2. A count of 0 yields an empty list.
            ArrayList<Asset.Data>(it).apply {
                for (i in 0 until it) {
                    // Each call must consume exactly what asset.writeToParcel wrote, because
                    // ownerDob and every later field are read from where it stops.
                    add(Asset.Data.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    )

    // The flags are passed on unchanged to each Asset.Data so nested writes see the same context.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(distanceInKm)
        parcel.writeDouble(distanceInMeter)
        parcel.writeDouble(geoLat)
        parcel.writeDouble(geoLon)
        parcel.writeString(mobileNo)
        parcel.writeString(dealerAddress)
        parcel.writeString(dealerAddressBn)
        parcel.writeString(dealerCode)
        // dealerId is written as an Int between Strings, and the constructor's readInt sits at the
        // same position. Changing a field's type means changing both sides.
        parcel.writeInt(dealerId)
        parcel.writeString(dealerImgeLn)
        parcel.writeString(dealerName)
        parcel.writeString(dealerNameBn)
        parcel.writeString(ownerName)
        parcel.writeInt(refrigerator)
        parcel.writeInt(shopSign)
        parcel.writeString(dealerCategory)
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
        // This count prefix is what the constructor's readInt().let block uses to size and fill
        // the asset list.
        parcel.writeInt(assetList.size)
        for (asset in assetList) {
            // Elements are written inline with no per-item presence marker. The reader therefore
            // calls Asset.Data.CREATOR directly for each slot and expects no marker.
            asset.writeToParcel(parcel, flags)
        }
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
        // dealerType and dealerTypeId close the layout, matching the last readString and readInt
        // in the Parcel constructor.
        parcel.writeString(dealerType)
        parcel.writeInt(dealerTypeId)

    }

    // Returning 0 declares that the flattened form carries no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that a static field with that name exists on Dealer, which
    // is the name Android looks up when unparcelling a Parcelable.
    companion object CREATOR : Parcelable.Creator<Dealer> {
        override fun createFromParcel(parcel: Parcel): Dealer {
            return Dealer(parcel)
        }

        /**
         * This is used when a Parcel rebuilds an array of dealers. Slots start as null and are
         * filled afterwards.
         */
        override fun newArray(size: Int): Array<Dealer?> {
            return arrayOfNulls(size)
        }
    }
}
