/*
 * Models an outlet record for kotlinx.serialization, mapping each property to the wire key named
 * in its SerialName and giving a default to every field except surveyId and isTemp.
 */
package com.velsator.manage_outlet.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails with a missing-field error when survey_id or temp_outlet is absent, because only
 * those two lack defaults. Any other absent key takes its default, so text fields become empty
 * strings, NationalId becomes "0" and Assets becomes "[]". Whether defaulted values are written on
 * encode depends on the Json instance's encodeDefaults setting. Assets holds its list as a plain
 * string, so its contents are not parsed or checked here.
 */
@Serializable
data class OutletInfoBody(
    val id: Int? = null,

    @SerialName("site_code")
    val siteCode: String? = null,

    // Address & location
    @SerialName("Address")
    val address: String = "",
    @SerialName("AddressBN")
    val addressBN: String = "",
    @SerialName("country_id")
    val countryId: String = "",
    @SerialName("MarketID")
    val marketId: String = "",
    @SerialName("MarketTypeID")
    val marketTypeId: String = "",
    @SerialName("DistrictId")
    val districtId: String = "",
    @SerialName("ThanId")
    val thanaId: String = "",
    @SerialName("WardId")
    val wardId: String = "",
    @SerialName("GeoLocation")
    val geoLatLong: String = "",

    // Outlet info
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

    // Employee
    @SerialName("aemp_id")
    val empId: Int = 0,

    // Owner & license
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

    @SerialName("survey_id")
    val surveyId: Int,

    @SerialName("temp_outlet")
    val isTemp: Int
)
