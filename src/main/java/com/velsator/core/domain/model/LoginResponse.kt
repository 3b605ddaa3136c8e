/*
 * Holds the login reply as Gson reads it from JSON and turns it into the app's CoreUser. Each
 * property maps one JSON key, named by its @SerializedName, to a Kotlin name. Optional keys are
 * marked nullable or given defaults. toCoreUser is the only logic: it copies the fields across,
 * gives nulls and unparsable strings fallback values, and sets the token and sales-group ids from
 * the caller's flag. Password, device id, HRS status and the login-or-not flag are not in the
 * reply, so the caller must pass them in.
 */
package com.velsator.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON uses flags as Int values (for example 1 for on and 0 for off) and some numbers as
 * strings. These are only converted in toCoreUser, so code that reads this class directly sees the
 * raw forms. The list properties default to empty but are still nullable, so a JSON null can reach
 * them.
 */
data class LoginResponse(
    @SerializedName("aemp_utkn")
    val userToken: String,

    @SerializedName("image_folder")
    val imageFolder: String,  // image base url

    @SerializedName("aemp_lonl")
    val locationOn: Int,  // 1:on, 0:off

    @SerializedName("aemp_name")
    val fullName: String,

    @SerializedName("id")
    val employId: Int,  // Employee ID

    @SerializedName("aemp_usnm")
    val userName: String,  // username

    @SerializedName("role_id")
    val roleId: Int,   // Role ID

    @SerializedName("edsg_id")
    val designationId: Int,

    @SerializedName("aemp_lued")
    val userId: Int,  // userID

    @SerializedName("cont_id")
    val countryId: Int,

    @SerializedName("country_name")
    val countryName: String,

    @SerializedName("region_id")
    val regionId: String,

    @SerializedName("slgp_id")
    val slgpId: Int,

    @SerializedName("zone_id")
    val zoneId: String,

    @SerializedName("cont_tzon")
    val timeZone: String,

    @SerializedName("attn_start")
    val attnStart:String,

    @SerializedName("attn_end")
    val attnEnd:String,

    @SerializedName("spmp_sdpr")
    val spDiscPercent: Float,

    @SerializedName("spmp_sdpr_line")
    val spDiscPercentLine: Float,

    @SerializedName("aemp_mob1")
    val mobile: String,

    @SerializedName("aemp_aldt")
    val allowedDistance: Int,

    @SerializedName("attr4")
    val allowedGraceTime: Int,

    @SerializedName("attr3")
    val outPermission: Int,

    @SerializedName("attr2")
    val nonProductiveAllowedDistance: String = "",

    @SerializedName("aemp_lcin")
    val locationInterval: Int,

    @SerializedName("round_digit")
    val roundDigit: Int,

    @SerializedName("vat_exc")
    val isVatExciseCalWithVatRef: Int,

    @SerializedName("cont_ogdt")
    val orderMaxQty: Int,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("currency_symb")
    val currencySymbol: String,

    @SerializedName("round_number")
    val roundNumber: Int,

    @SerializedName("amng_id")
    val appMenu: Int,

    @SerializedName("success")
    val success: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("memo_title")
    val memoTitle: String,

    @SerializedName("memo_sub_title")
    val memoSubTitle: String,

    @SerializedName("module_type")
    val moduleType: Int,

    @SerializedName("site_id")
    val siteId: Int,

    @SerializedName("youtube_api_key")
    val youtubeApiKey: String,

    @SerializedName("cheque_xday")
    val cashPartyChequeXday: String,

    @SerializedName("cheque_day")
    val creditPartyChequeXday: String,

    @SerializedName("credit_xday")
    val creditXday: String,

    @SerializedName("route_openblock")
    val routeOpenBlock: String,

    @SerializedName("min_order_amt")
    val minOrderAmt: String,

    @SerializedName("issite_rename")
    val isSiteRename: Int,

    @SerializedName("issite_spedt")
    val isSiteSpecialEdit: Int,

    @SerializedName("bucket_name")
    val bucketName: String,

    @SerializedName("bucket_image_path")
    val bucketImagePath: String?,

    @SerializedName("pnon_is_active")
    val phoneOrderLimitStatus: Int,

    @SerializedName("pnon_start")
    val phoneOrderLimitTime: String?,

    @SerializedName("attan_lofix")
    val attendanceBarrier: List<CoreUser.AttendanceBarrier>?,

    @SerializedName("grv_rate_change")
    val isGrvRateChangeEnabled: Int,

    @SerializedName("max_hit_qty")
    val maxHitQty: Int,

    @SerializedName("max_hit_interval")
    val maxHitIntervalSecond: Int,

    @SerializedName("acmp_ids")
    val compIdList: List<Int>? = emptyList(),

    @SerializedName("dlrm_ids")
    val dlrmIdList: List<Int>? = emptyList(),

    @SerializedName("slgp_ids")
    val slgpIdList: List<Int>? = emptyList(),

    @SerializedName("aemp_pimg")
    val imageName: String,

    @SerializedName("aemp_picn")
    val imageIcon: String,

    @SerializedName("stock_check")
    val checkStock: Int,

    @SerializedName("zone_ids")
    val zoneIdList: List<Int>? = emptyList(),

    @SerializedName("is_stock_entry_lock_enabled")
    val isStockEntryLockEnabled: Int = 0,

    @SerializedName("is_route_approval_enabled")
    val isRouteApprovalEnabled: Int = 0,

    @SerializedName("quick_note_enabled")
    val quickNoteEnabled: Int = 0,

    @SerializedName("is_auto_sync_enabled")
    val autoSyncEnabled: Int = 0,

    @SerializedName("auto_sync_interval")
    val autoSyncInterval: Int = 0,

    @SerializedName("no_order_grv")
    val noOrderGrv: Int = 0,

    @SerializedName("dealer_visit_mandatory")
    val dealerVisitMandatory: Int = 0,

    @SerializedName("route_add_perm")
    val routeAddPermission: Int = 0,

    ) {

    // Builds a CoreUser from this reply plus values the server does not send. userPassword and
    // deviceImei may be null and become empty strings. hrsStatus is passed through unchanged.
    // isFromLogin decides where slgpId is stored and whether the token is copied.
    fun toCoreUser(userPassword: String?, hrsStatus: Int, deviceImei: String?, isFromLogin: Boolean): CoreUser {
        // The rounding, order-limit and currency fields go into a nested AppCountry, while
        // countryName is also set at the top level. routeOpenBlock is parsed with toIntOrNull and
        // falls back to 1, so "0" becomes 0 but "" or "abc" becomes 1. minOrderAmt "150.5" becomes
        // 150.5, and anything that does not parse becomes 0.0. locationOn is true only when
        // locationOn is exactly 1, so 0 or 2 both give false. Each nullable list,
        // attendanceBarrier, phoneOrderLimitTime and bucketImagePath falls back to an empty value,
        // so CoreUser always gets non-null data. The version is fixed here and does not come from the
        // reply.
        val coreUser = CoreUser(
            // App relevant
            appCountry = AppCountry(
                roundDigit = roundDigit,
                roundNumber = roundNumber,
                orderMaxQty = orderMaxQty,
                currency = currency,
                countryName = countryName
            ),
            countryName = countryName,
            currencySymbol = currencySymbol,
            deviceImei = deviceImei ?: "",
            userPassword = userPassword ?: "",
            version = "2.3.4.4",
            memoTitle = memoTitle,
            memoSubTitle = memoSubTitle,
            // User relevant
            userName = userName,
            fullName = fullName,
            mobile = mobile,
            empId = employId,
            userId = userId,
            countryId = countryId,
            siteId = siteId,
            roleId = roleId,
            designationId = designationId,
            youtubeApiKey = youtubeApiKey,
            timeZone = timeZone,
            isSiteRename = isSiteRename,
            // General
            slgpId = slgpId,
            zoneId = zoneId,
            moduleType = moduleType,
            attendanceStartTime = attnStart,
            attendanceEndTime = attnEnd,
            attendanceBarrier = attendanceBarrier ?: emptyList(),
            cashPartyChequeXday = cashPartyChequeXday,
            creditPartyChequeXday = creditPartyChequeXday,
            creditXday = creditXday,
            routeOpenBlock = routeOpenBlock.toIntOrNull() ?: 1,
            minOrderAmount = minOrderAmt.toDoubleOrNull() ?: 0.0,
            allowedDistance = allowedDistance,
            nonProductiveAllowedDistance = nonProductiveAllowedDistance,
            isGrvRateChangeEnabled = isGrvRateChangeEnabled,
            // Android relevant
            appMenu = appMenu,
            imageFolder = imageFolder,
            locationOn = locationOn == 1,
            locationInterval = locationInterval,
            imageName = imageName,
            imageIcon = imageIcon,
            checkStock = checkStock,
            spdp = spDiscPercent,
            spDiscPercentLine = spDiscPercentLine,
            compIdList = compIdList ?: emptyList(),
            hrsStatus = hrsStatus,
            zoneIdList = zoneIdList ?: emptyList(),
            phoneOrderLimitStatus = phoneOrderLimitStatus,
            phoneOrderLimitTime = phoneOrderLimitTime ?: "",
            bucketImagePath = bucketImagePath ?: "",
            bucketName = bucketName,
            slgpIdList = slgpIdList ?: emptyList(),
            dlrmIdList = dlrmIdList ?: emptyList(),
            isStockEntryLockEnabled = isStockEntryLockEnabled,
            isRouteApprovalEnabled = isRouteApprovalEnabled,
            maxHitInterval = maxHitIntervalSecond,
            isAutoSyncEnabled = autoSyncEnabled,
            autoSyncInterval = autoSyncInterval,
            noOrderGrv = noOrderGrv,
            isDealerVisitMandatory = dealerVisitMandatory,
            routeAddPermission = routeAddPermission
        )
        // The token and sales-group ids are not constructor arguments, so they are set after
        // construction as mutable properties, and which ones are set depends on the call site.
        if (isFromLogin) {
            // The token is copied only on the login path. On the other path this method leaves
            // userToken as CoreUser initialises it.
            coreUser.userToken = userToken
            // On login, the reply's slgpId is kept as prevSlgpId, the group the session started
            // with.
            coreUser.prevSlgpId = slgpId
        } else {
            // When isFromLogin is false, the reply's slgpId is stored as newSlgpId and prevSlgpId
            // is left untouched. This lets code that reads CoreUser compare the two, for example a
            // prevSlgpId of 3 against a newSlgpId of 5.
            coreUser.newSlgpId = slgpId
        }
        // The same instance is returned after the mutations, so the caller gets the token and
        // group ids already applied.
        return coreUser
    }
}
