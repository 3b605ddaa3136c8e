/*
 * Re-fetches the signed-in user's profile using the employee and country ids kept in preferences.
 * It merges the reply with the locally stored password, hrs status and device IMEI into a
 * CoreUser, caches that under "user" and returns it, or returns null otherwise.
 */
package com.velsator.core.utils

import android.content.Context
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.domain.model.LoginResponse
import com.velsator.core.network.ApiModule
import com.velsator.core.network.append
import com.velsator.core.utils.datastore.prefUser
import com.velsator.core.utils.datastore.store
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchUserData(context: Context): CoreUser? = withContext(Dispatchers.IO) {

    try {
        val empId = prefUser.preferences.getInt("emp_id", -1)
        val countryId = prefUser.preferences.getInt("country_id", -1)

        // getInt returns -1 for a missing key, so if either id is absent no request is sent.
        if (empId == -1 || countryId == -1) {
            return@withContext null
        }

        val client = ApiModule.provideHttpClient(context)
        val response = client.submitForm(
            url = "api/v3/user_info",
            formParameters = parameters {
                append("emp_id", empId)
                append("country_id", countryId)
            }
        )

        if (response.status.isSuccess()) {

            val loginResponse = response.body<LoginResponse>()
            // Missing keys fall back to empty or -1 values instead of stopping the refresh.
            val password = prefUser.preferences.getString("user_password", "")!!
            val hrsStatus = prefUser.preferences.getInt("hrs_status" , -1)
            val deviceImei = prefUser.preferences.getString("device_imei" , "")!!
            val coreUser = loginResponse.toCoreUser(password, hrsStatus , deviceImei, false)

            loge(coreUser, "CoreUser")
            loge(coreUser, "common00000000log")
            store.saveObject("user" , coreUser)
            return@withContext coreUser
        } else {

            return@withContext null
        }
    } catch (e: Exception) {
        e.printStackTrace()

        return@withContext null
    }
}
