/*
 * Holds one dealer outlet's registration data as a kotlinx-serializable class whose Kotlin
 * property names are mapped to the server's field keys through SerialName, so a property can be
 * renamed in code without changing the wire format.
 */
package com.velsator.manage_dealer.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except surveyId and isTemp has a default, so those two must be given when
 * constructing and must be present when decoding; the others may be missing from input and fall
 * back to their defaults, such as 0.0 coordinates, "0" for nationalityId and dealerTypeId 1.
 * Assets is carried as a string that holds JSON text, defaulting to "[]", not as a nested array.
 */
@Serializable
data class DealerInfoBody(
    val id: Int? = null,
    @SerialName("dealer_code")
    val siteCode: String? = null,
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
    @SerialName("GeoLat")
    val geoLat: Double = 0.0,
    @SerialName("GeoLon")
    val geoLon: Double = 0.0,
    @SerialName("Mobile")
    val mobile: String = "",
    @SerialName("DealerBnName")
    val outletBnName: String = "",
    @SerialName("DealerImage")
    val outletImages: String = "",
    @SerialName("DealerName")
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
    val assetList:  String = "[]",
    @SerialName("survey_id")
    val surveyId: Int,
    @SerialName("temp_outlet")
    val isTemp: Int,
    @SerialName("type")
    val dealerType: String = "DEALER",
    @SerialName("dtyp_id")
    val dealerTypeId : Int = 1
)
