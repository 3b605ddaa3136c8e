/*
 * Refreshes the saved login data from the user-info endpoint for the current employee and country.
 * The password, HRIS status and device IMEI are taken from the given user, because the response
 * body is passed on as the login response.
 */
package com.norlavex.spro.common.api

import com.norlavex.spro.common.api.ApiInterface.Companion.executeSafe
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.saveLoginResponse
import com.velsator.core.utils.loge
import kotlinx.coroutines.CoroutineScope

internal suspend fun userInfoAsync(scope: CoroutineScope, user: User?) {
    val userInfo = ApiInterface.create().fetchUserInfo(
        empId = FetchAllData.employId, FetchAllData.countryId
    ).executeSafe()
    if (userInfo.isSuccessful) {
        // A null body skips saving entirely.
        userInfo.body()?.let {
            loge(it.toJson(),"coreUSer123")
            loge(scope,"common00000000log")
            // The !! throws when user is null, but only after a successful response with a body.
            user!!.saveLoginResponse(
                loginResponse = it,
                userPassword = user.userPassword,
                hrsStatus = user.hrisStatus,
                deviceIdIMEI = user.deviceImei,
                isFromLogin = false
            )
        }
    }
}
