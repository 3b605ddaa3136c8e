/*
 * Holds one outlet's details for Malaysia as a plain kotlinx.serialization data class that JSON is
 * read from and written to. Each @SerialName sets the JSON key, so a Kotlin property can be
 * renamed freely, but changing a SerialName changes the key on the wire. Every property except
 * isTemp has a default, so decoding JSON that lacks those keys still succeeds.
 */
package com.velsator.manage_outlet.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys mix snake_case, such as "site_code" and "temp_outlet", with PascalCase, such as
 * "Address" and "ThanId". Match each exactly, since a key that differs in case is not matched.
 * Only id and siteCode are nullable. Missing strings decode as "", except nationalityId, which
 * becomes "0". Missing numbers decode as 0. assetList is a string holding JSON array text that
 * defaults to "[]", not a decoded list. isTemp has no default, so decoding fails with a
 * missing-field error when "temp_outlet" is absent.
 */
@Serializable
data class OutletInfoBodyMalaysia (
    val id: Int? = null,
    @SerialName("site_code")
    val siteCode: String? = null,
    @SerialName("Address")
    val address1: String = "",
    @SerialName("Address2")
    val address2: String = "",
    @SerialName("AddressBN")
    val address3: String = "",
    @SerialName("country_id")
    val countryId: String = "",

    @SerialName("MarketID")
    val marketId: String = "",

    @SerialName("MarketName")
    val marketName: String = "",

    @SerialName("MarketTypeID")
    val marketTypeId: String = "",
    @SerialName("DistrictId")
    val districtId: String = "",
    @SerialName("DistrictName")
    val districtName: String = "",
    @SerialName("ThanId")
    val thanaId: String = "",
    @SerialName("ThanName")
    val thanaName: String = "",
    @SerialName("WardId")
    val wardId: String = "",
    @SerialName("WardName")
    val wardName: String = "",
    @SerialName("GeoLocation")
    val geoLatLong: String = "",
    @SerialName("Mobile")
    val mobile: String = "",
    @SerialName("OutletBnName")
    val outletBnName: String = "",
    @SerialName("OutletImage")
    val outletImages: String = "",
    @SerialName("OutletName")
    val outletName: String = "",
    @SerialName("OwnerName")
    val ownerName: String = "",
    @SerialName("Refrigerator")
    val refrigerator: String = "",
    @SerialName("ShopCategoryId")
    val shopCategoryId: String = "",
    @SerialName("ShopSining")
    val shopSigning: String = "",
    @SerialName("aemp_id")
    val empId: Int = 0,
    @SerialName("NationalId")
    val nationalityId: String = "0",
    @SerialName("OwnerDob")
    val ownerDob: String = "",
    @SerialName("TradeLicense")
    val tradeLicense: String  = "",
    @SerialName("TradeLicenseExpDate")
    val tradeLicenseExpiryDate: String = "",
    @SerialName("VatTrn")
    val vatTrn: String  = "",
    @SerialName("RouteID")
    val routeId: Int = 0,
    @SerialName("RoleId")
    val roleId: Int = 0,
    @SerialName("Assets")
    val assetList: String = "[]",
    @SerialName("City")
    val city: String = "",
    @SerialName("PostCode")
    val postCode: String = "",
    @SerialName("State")
    val state: String = "",
    @SerialName("BuyerContactNumber")
    val buyerContactNumber: String = "",
    @SerialName("OldRegistrationNumber")
    val oldRegistrationNumber: String = "",
    @SerialName("RegistrationType")
    val registrationType: String = "",
    @SerialName("TinNumber")
    val tinNumber: String = "",
    @SerialName("MsicCode")
    val msicCode: String = "",
    @SerialName("Email")
    val email: String = "",
    @SerialName("RegionName")
    val regionName: String = "",
    @SerialName("ZoneName")
    val zoneName: String = "",


    @SerialName("temp_outlet")
    val isTemp: Int
)
