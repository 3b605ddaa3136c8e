/*
 * Holds the signed-in user's profile, routing, dealer and app settings as one mutable data class,
 * and every field has a default, so a no-argument instance is always complete. Three methods work
 * on that state: a version check, a swap that either saves the current identity into the prev
 * fields or restores it from them, and a mapping to the smaller UserBasicInfo. The nested
 * AttendanceBarrier reads the JSON keys geo_lat and geo_lon through Gson's SerializedName.
 */
package com.velsator.core.domain.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.navigation.model.UserBasicInfo

/**
 * Most properties are var, so callers change them in place, but youtubeApiKey, isLogin,
 * isSiteRename, hrsStatus and compIdList are val and can only change through copy(). The
 * List<Int>? fields default to empty lists but accept null. The generated equals and hashCode
 * cover every constructor property.
 */
data class CoreUser(
    var appCountry: AppCountry = AppCountry(),
    var zoneId: String = "",
    var rewordPoint: String = "0",
    var timeZone: String = "Asia/Dhaka",
    var slgpId: Int = 0,
    var prevSlgpId: Int = 0,
    var newSlgpId: Int = 0,
    var spdp: Float = 0f,
    var spDiscPercentLine: Float = 0f,
    var designationId: Int = 0,
    var lastClearTime: String = "",
    var lastFetchDate: String = "",
    var fetchDate: String = "",
    var lastCheckDate: String = "",
    var locationInterval: Int = 0,
    var locationOn: Boolean = false,
    var clientId: String = "",
    var countryName: String = "",
    var memoTitle: String = "",
    var memoSubTitle: String = "",
    var currencySymbol: String = "",
    var tripString: String = "",
    var moduleType: Int = 0,
    var isVatExciseCalWithoutVatRef: Int = 0,
    var lastServerTime: String = "",
    var userTokenGen: String = "",
    var lastSyncTime: String = "",
    var routeDate: String = "",
    var routeDay: String = "",
    var routeId: Int = 0,
    var routeName: String = "",
    var selectedDate: String = "",
    var deviceImei: String = "",
    var version: String = "",
    var graceTime: Int = 0,
    var outVeriPermission: Int = 0,
    var nonProductiveAllowedDistance: String = "",
    var allowedDistance: Int = 0,
    var appMenu: Int = 0,
    var distance: Int = 0,
    var currentVersionCode: String = "",
    var userToken: String = "",
    var imageFolder: String = "",
    var userName: String = "",
    var prevUserName: String = "",
    var userPassword: String = "",
    var hrisStatus: Int = 0,
    var versionCode: String = "",
    var btPrinterMac: String = "",
    var fullName: String = "",
    var mobile: String = "",
    var regionCode: String = "",
    var empId: Int = 0,
    var prevEmpId: Int = 0,
    var userId: Int = 0,
    var prevUserId: Int = 0,
    var srId: Int = 0,
    var roleId: Int = 0,
    var prevRoleId: Int = 0,
    var siteId: Int = 0,
    var companyId: Int = 0,
    var slgpSelectedOnRoute: Int = 0,
    var dealerId: Int = 0,
    var dealerName: String = "",
    var dealerMobile: String = "",
    var subDealerId: Int = 0,
    var subDealerName: String = "",
    var subDealerMobile: String = "",
    var countryId: Int = 0,
    var keyTimeStatus: String = "",
    var cashPartyChequeXday: String = "",
    var creditPartyChequeXday: String = "",
    var creditXday: String = "",
    var routeOpenBlock: Int = 0,
    var chequeXdayValue: Int = 0,
    var minOrderAmount: Double = 0.0,
    var bucketName: String = "",
    var bucketImagePath: String = "",
    var phoneOrderLimitStatus: Int = 0,
    var phoneOrderLimitTime: String = "",
    var forceChangeStatus: Int = 0,
    var isGrvRateChangeEnabled: Int = 0,
    var attendanceBarrier: List<AttendanceBarrier> = emptyList(),
    var attendanceStartTime: String = "",
    var attendanceEndTime: String = "",
    val youtubeApiKey: String = "",
    val isLogin: Boolean = false,
    val isSiteRename: Int = 0,
    val hrsStatus: Int = 0,
    val compIdList: List<Int>? = emptyList(),
    var isOutletManagementAllowed: Boolean = false,
    var dlrmIdList: List<Int>? = emptyList(),
    var slgpIdList: List<Int>? = emptyList(),
    var imageName: String = "",
    var imageIcon: String = "",
    var checkStock: Int = 0,
    var zoneIdList: List<Int>? = emptyList(),
    var isStockEntryLockEnabled: Int = 0,
    var isRouteApprovalEnabled: Int = 0,
    var maxHitInterval: Int = 0,
    var isAutoSyncEnabled: Int = 0,
    var autoSyncInterval: Int = 0,
    var noOrderGrv: Int = 0,
    var isDealerVisitMandatory: Int = 0,
    var routeAddPermission: Int = 0
) {

    fun isUpdated(): Boolean {
        // Plain string equality, so "12" and "012" count as different versions.
        return versionCode == currentVersionCode
    }

    // The direction depends on forceChangeStatus. Any value other than 1 snapshots empId, userId,
    // userName, roleId and slgpId into the prev fields.
    fun setPrevUser() {
        if (forceChangeStatus != 1) {
            prevEmpId = empId
            prevUserId = userId
            prevUserName = userName
            prevRoleId = roleId
            prevSlgpId = slgpId
        } else {
            // Exactly 1 restores the snapshot. For example, with prevUserId 5 and userId 9, userId
            // becomes 5. If no snapshot was taken first, the fields get the defaults 0 and "".
            empId = prevEmpId
            userId = prevUserId
            userName = prevUserName
            roleId = prevRoleId
            slgpId = prevSlgpId
            // Resetting the flag makes the next call take a snapshot again rather than repeat the
            // restore.
            forceChangeStatus = 0
        }
    }

    fun toUserBasicInfo(): UserBasicInfo {
        // Copies only six identity fields into a new UserBasicInfo. Later changes to this user do
        // not reach the returned value.
        return UserBasicInfo(
            userName = userName,
            fullName = fullName,
            roleId = roleId,
            empId = empId,
            countryId = countryId,
            phone = mobile
        )
    }

    // Both coordinates are non-null Doubles, so the JSON must supply numbers under these two keys.
    data class AttendanceBarrier(
        @SerializedName("geo_lat") val geoLat: Double,
        @SerializedName("geo_lon") val geoLon: Double
    )
}
