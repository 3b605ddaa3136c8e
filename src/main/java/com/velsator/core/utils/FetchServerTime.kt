/*
 * Fetches the current time as a string, first from a public time-zone endpoint for the user's time
 * zone. On a non-success status it falls back to a form POST with the employee and country IDs.
 * Both paths share one Ktor client that adds an ApiKey header and run on Dispatchers.IO. Both read
 * the signed-in user (a blank CoreUser when none is cached), save a non-empty result to its
 * lastServerTime and return null on exceptions.
 */
package com.velsator.core.utils

import android.content.Context
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.network.append
import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object FetchServerTime {
    /**
     * Built once with the object and reused by both methods.
     */
    private val ktorClient = HttpClient {
        install(DefaultRequest) {
            header("ApiKey", "YOUR_API_KEY")
        }
    }

    suspend fun fetchServerTime(context: Context): String? = withContext(Dispatchers.IO) {
        val user = CoreApplication.coreUser ?: CoreUser()

        return@withContext try {
            val response = ktorClient.get("https://worldtimeapi.org/api/timezone/${user.timeZone}")

            // Only a non-success status reaches the fallback; exceptions return null without
            // trying it.
            if (!response.status.isSuccess()) {
                return@withContext fetchOwnTime(context)
            }

            val json = JSONObject(response.bodyAsText())

            // A missing key makes getString throw into the catch.
            // "YYYY-MM-DDTHH:MM:SS.ffffff+HH:MM" becomes "YYYY-MM-DD HH:MM:SS", since everything
            // from the last dot, offset included, is dropped.
            val serverTime = json.getString("datetime")
                .substringBeforeLast(".")
                .replace("T", " ")

            if (serverTime.isNotEmpty()) {
                user.lastServerTime = serverTime
                return@withContext serverTime
            }

            return@withContext null
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    private suspend fun fetchOwnTime(context: Context): String? = withContext(Dispatchers.IO) {
        val user = CoreApplication.coreUser ?: CoreUser()

        return@withContext try {
            val appsCenterUrl = "https://timeserver.example"
                .plus("/api/v1/time")

            val response = ktorClient.submitForm(
                url = appsCenterUrl,
                formParameters = parameters {
                    append("emp_id", user.empId)
                    append("country_id", user.countryId)
                }
            )

            if (!response.status.isSuccess()) {
                return@withContext null
            }

            val json = JSONObject(response.bodyAsText())

            // Returned as sent, without the trimming applied to the first endpoint's value.
            val serverTime = json.getString("server_time")
            if (serverTime.isNotEmpty()) {
                user.lastServerTime = serverTime
                return@withContext serverTime
            }

            return@withContext null
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }
}
