/*
 * Persists a login or refresh response in three places: the core user object saved in the data
 * store, individual preference keys written through editor, and properties on the User receiver
 * and its appCountry. isFromLogin selects between a fresh login, which takes the token and SLGP
 * straight from the response, and a refresh, which keeps the route and dealer selection of the
 * current user. The store save happens first and the single editor commit comes last.
 */
@file:JvmName("UserUtilsKt")

package com.norlavex.spro.common.utility

import com.google.gson.Gson
import com.velsator.core.domain.model.LoginResponse
import com.velsator.core.user
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson

fun User.saveLoginResponse(
    loginResponse: LoginResponse, userPassword: String?,
    hrsStatus: Int, deviceIdIMEI: String?, isFromLogin: Boolean
) {

    val coreUser = loginResponse.toCoreUser(userPassword, hrsStatus, deviceIdIMEI, isFromLogin)

    loge(coreUser, "common00000000log")
    // On a refresh only, route, dealer, sub-dealer, company, mobile and SLGP selection are copied
    // from the current user onto the new one so the session's choices survive; this happens only
    // when a user exists and its routeDate is non-empty, otherwise the response values stand.
    if (!isFromLogin) {
        if (user != null) {
            if (user!!.routeDate.isNotEmpty()) {
                coreUser.routeDate = user!!.routeDate
                coreUser.routeDay = user!!.routeDay
                coreUser.routeId = user!!.routeId
                coreUser.routeName = user!!.routeName
                coreUser.dealerId = user!!.dealerId
                coreUser.dealerName = user!!.dealerName
                coreUser.mobile = user!!.mobile
                coreUser.subDealerId = user!!.subDealerId
                coreUser.companyId = user!!.companyId
                coreUser.subDealerName = user!!.subDealerName
                coreUser.slgpSelectedOnRoute = user!!.slgpSelectedOnRoute
            }
        }
    }
    // The merged user is saved under the key user before any preference is written.
    store.saveObject("user", coreUser)

    editor.putString(USER_NAME, loginResponse.userName)
    editor.putString(USER_PASSWORD, userPassword)
    editor.putString(FULL_NAME, loginResponse.fullName)
    // VERSION is always written as an empty string, not taken from the response.
    editor.putString(VERSION, "")
    editor.putString(MOBILE, loginResponse.mobile)
    // employId is stored under both EMP_CODE and EMP_ID.
    editor.putInt(EMP_CODE, loginResponse.employId)
    editor.putString(REGION_CODE, loginResponse.regionId)
    editor.putInt(EMP_ID, loginResponse.employId)
    editor.putInt(USER_ID, loginResponse.userId)
    editor.putInt(VAT_EXCISE_CAL, loginResponse.isVatExciseCalWithVatRef)
    editor.putFloat(SPDP, loginResponse.spDiscPercent)
    editor.putFloat(SP_DISC_PER_LINE, loginResponse.spDiscPercentLine)
    editor.putInt(ROLE_ID, loginResponse.roleId)
    editor.putInt(COUNTRY_ID, loginResponse.countryId)
    editor.putInt(SITE_ID, loginResponse.siteId)
    editor.putBoolean(IS_LOGIN, true)
    editor.putInt(DESIGNATION_ID, loginResponse.designationId)
    editor.putString(YOUTUBE_API_KEY, loginResponse.youtubeApiKey)
    editor.putString(ATTENDANCE_START_TIME, loginResponse.attnStart)
    editor.putString(ATTENDANCE_END_TIME, loginResponse.attnEnd)
    editor.putInt(IS_SITE_RENAME, loginResponse.isSiteRename)
    editor.putString(BUCKET_NAME, loginResponse.bucketName)
    editor.putString(BUCKET_IMAGE_PATH, loginResponse.bucketImagePath)
    editor.putInt(PHONE_ORDER_LIMIT_STATUS, loginResponse.phoneOrderLimitStatus)
    editor.putString(PHONE_ORDER_LIMIT_TIME, loginResponse.phoneOrderLimitTime)
    // attendanceBarrier is serialized with a new Gson instance, while the id lists below use the
    // toJson extension; both store JSON text under string keys.
    editor.putString(ATTENDANCE_BARRIER, Gson().toJson(loginResponse.attendanceBarrier))
    editor.putInt(IS_GRV_RATE_CHANGE_ENABLE, loginResponse.isGrvRateChangeEnabled)
    editor.putInt(MAX_HIT_QTY, loginResponse.maxHitQty)
    editor.putInt(MAX_HIT_INTERVAL, loginResponse.maxHitIntervalSecond)
    editor.putString(COMP_ID_LIST, loginResponse.compIdList.toJson())
    editor.putString(DISTRIBUTOR_ID_LIST, loginResponse.dlrmIdList.toJson())
    editor.putString(SLGP_ID_LIST, loginResponse.slgpIdList.toJson())
    editor.putString(IMAGE_NAME, loginResponse.imageName)
    editor.putString(IMAGE_ICON, loginResponse.imageIcon)
    editor.putInt(CHECK_STOCK, loginResponse.checkStock)
    editor.putString(ZONE_ID_LIST, loginResponse.zoneIdList.toJson())
    editor.putInt(IS_STOCK_ENTRY_LOCK_ENABLED, loginResponse.isStockEntryLockEnabled)
    editor.putInt(IS_ROUTE_APPROVAL_ENABLED, loginResponse.isRouteApprovalEnabled)
    editor.putInt(IS_AUTO_SYNC_ENABLED, loginResponse.autoSyncEnabled)
    editor.putInt(AUTO_SYNC_INTERVAL, loginResponse.autoSyncInterval)
    editor.putInt(NO_ORDER_GRV, loginResponse.noOrderGrv)
    editor.putInt(IS_DEALER_VISIT_MANDATORY, loginResponse.dealerVisitMandatory)
    editor.putInt(ROUTE_ADD_PERM, loginResponse.routeAddPermission)

    //constants
    cashPartyChequeXday = loginResponse.cashPartyChequeXday
    creditPartyChequeXday = loginResponse.creditPartyChequeXday
    creditXday = loginResponse.creditXday
    setRouteOpenBlock(loginResponse.routeOpenBlock)
    setMinOrderAmount(loginResponse.minOrderAmt)
    // minOrderAmt feeds both the current and the global minimum order amount.
    setGlobalMinOrderAmount(loginResponse.minOrderAmt)
    hrisStatus = hrsStatus
    // currentVersionCode is set to a fixed string here, not read from the response.
    currentVersionCode = "2.3.4.4"
    distance = loginResponse.allowedDistance
    graceTime = loginResponse.allowedGraceTime
    out_Veri_Permission = loginResponse.outPermission
    nonProductiveAllowedDistance = loginResponse.nonProductiveAllowedDistance
    setSLGP(loginResponse.slgpId)
    setZONE(loginResponse.zoneId)
    timeZone = loginResponse.timeZone
    appMenu = loginResponse.appMenu

    // Only a fresh login replaces userToken and sets prevSLGP to the response's slgpId; a refresh
    // keeps the existing token and passes slgpId to setSLGPNew instead.
    if (isFromLogin) {
        userToken = loginResponse.userToken
        prevSLGP = loginResponse.slgpId
    } else {
        setSLGPNew(loginResponse.slgpId)
    }

    imageFolder = loginResponse.imageFolder
    deviceImei = deviceIdIMEI
    memoTitle = loginResponse.memoTitle
    memoSubTitle = loginResponse.memoSubTitle
    countryName = loginResponse.countryName
    currencySymbol = loginResponse.currencySymbol
    moduleType = loginResponse.moduleType
    // Only the value 1 turns location on; 0, 2 or any other number leaves it off.
    locationOn = loginResponse.locationOn == 1
    locationInterval = loginResponse.locationInterval

    // Country constants
    appCountry.roundDigit = loginResponse.roundDigit
    appCountry.orderMaxQty = loginResponse.orderMaxQty
    appCountry.roundNumber = loginResponse.roundNumber
    appCountry.currency = loginResponse.currency

    // commit runs once, after every put above, so any new preference key must be added before this
    // line.
    editor.commit()
}
