/*
 * Carries one outlet's registration details as a kotlinx.serialization model, mapping each Kotlin
 * property to its wire key through @SerialName, so property names and keys can differ (address3
 * travels as "AddressBN", empId as "aemp_id"). It has no behaviour of its own; callers build it
 * and the serializer encodes or decodes it as a flat object whose values are mostly strings.
 */
package com.velsator.manage_dealer.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except isTemp has a default, so decoding succeeds when those keys are absent, but
 * a missing "temp_outlet" key makes decoding fail and callers must always pass isTemp. Defaults
 * are chosen per field: id and siteCode are null, most strings are empty, numeric ids are 0,
 * nationalityId is "0", and assetList is "[]", an empty JSON array held as text. A default Json
 * instance omits properties still at their defaults when encoding unless encodeDefaults is
 * enabled.
 */
@Serializable
data class OutletInfoBodyMalaysia(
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
    val tradeLicense: String = "",
    @SerialName("TradeLicenseExpDate")
    val tradeLicenseExpiryDate: String = "",
    @SerialName("VatTrn")
    val vatTrn: String = "",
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
    val isTemp: Int,

    )
