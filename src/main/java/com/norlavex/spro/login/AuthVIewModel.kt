/*
 * Runs the sign-in flow against the backend: looking up the phone number for an OTP, logging in,
 * and changing a password. Each public method starts a coroutine on Dispatchers.IO. It reports the
 * outcome only through the onSuccess or onFailure lambdas it is given, and those calls are wrapped
 * in MAIN blocks. The first two methods use ApiInterface and turn transport exceptions into fixed
 * user-facing messages. Password change instead goes through a Volley POST, whose listeners call
 * the lambdas directly. On success, login also writes the saved session and the is_login
 * preference, and starts the sync account with a login sync, before calling onSuccess.
 */
package com.norlavex.spro.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.saveLoginResponse
import com.norlavex.spro.dataStore.SyncUtils
import com.velsator.core.utils.MAIN
import com.velsator.core.utils.log
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.getPref
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class AuthVIewModel : ViewModel() {
    /**
     * The Int passed to onFailure is 1 only when the server answered with a body whose success is
     * not 1, and 0 for HTTP errors and exceptions, so callers can tell a rejection apart from a
     * transport problem.
     */
    fun getUserMobileNumber(staffId:String, onSuccess:(mobileNumber:String)->Unit, onFailure:(message:String, isFailureFromServer:Int)->Unit){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val retrofit =
                    ApiInterface.create().getMobileNumberForOtp(staffId)
                MAIN {
                    if (retrofit.isSuccessful) {
                        val mobileNumberResponse = retrofit.body()
                        // A null body makes the comparison false, so it falls to the failure
                        // branch with "Not Found"; in the true branch the body is known to be
                        // non-null, which lets its message be read directly.
                        when(mobileNumberResponse?.success == 1) {
                            true -> onSuccess(mobileNumberResponse.message)
                            else -> onFailure(mobileNumberResponse?.message ?: "Not Found", 1)
                        }
                    } else {
                        onFailure(retrofit.message(),0)
                    }
                }
            } catch (e: SocketTimeoutException) {
                MAIN {
                    onFailure("Connection timeout. Please check your internet connection and try again.",0)
                }
            } catch (e: IOException) {
                MAIN {
                    onFailure("Network error. Please check your internet connection and try again.",0)
                }
            } catch (e: Exception) {
                MAIN {
                    onFailure("An unexpected error occurred. Please try again.",0)
                }
            }
        }
    }

    /**
     * loginStatus is sent as passWordChangeStatus and also limits the success == 2 retry below to
     * a single attempt.
     */
    fun login(
        staffId: String,
        password: String,
        isWithoutImei: Boolean,
        deviceIdIMEI: String,
        deviceName: String,
        user: User,
        loginStatus : Int = 0,
        onSuccess: (fullName: String) -> Unit,
        onFailure: (message: String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val retrofit =
                    ApiInterface.create().login(
                        username = staffId,
                        password = password,
                        imei = deviceIdIMEI,
                        deviceName = deviceName,
                        htisStatus = loginStatus,
                        versionCode = 335,
                        isCheckImei = if(isWithoutImei) 0 else 1
                    )

                val loginDetails = retrofit.body()
                // A successful HTTP status with a null body is treated like an HTTP error and
                // reports retrofit.message().
                if (retrofit.isSuccessful && loginDetails != null) {

                    when (loginDetails.success) {
                        1 -> {
                            loge("common00000000log")
                            // The response is saved and is_login is set before onSuccess runs, so
                            // the caller's handler already sees a logged-in state.
                            user.saveLoginResponse(loginResponse = loginDetails, userPassword = password, hrsStatus = loginStatus, deviceIdIMEI = deviceIdIMEI, isFromLogin = true)

                            val p = getPref()
                            p.editor.putBoolean("is_login", true)
                            p.editor.apply()
                            // The signed-in user's sync account; its "login" run loads the user's
                            // tables from the server.
                            SyncUtils.CreateSyncAccount(MyApp.context, staffId, password)
                            SyncUtils.TriggerRefresh(SyncUtils.LOGIN)
                            MAIN {
                                onSuccess(loginDetails.fullName)
                            }
                        }

                        // Example: a first call with loginStatus 0 that gets success 2 calls login
                        // again with loginStatus 1. If that call also gets 2, it reports
                        // loginDetails.message, so there is never more than one retry.
                        2 -> {
                            // Retry once with loginStatus 1 before reporting the failure
                            if (loginStatus == 0)
                                // This recursive call starts its own coroutine and reuses the same
                                // callbacks, so the caller receives exactly one outcome from
                                // whichever attempt finishes the chain.
                                login(
                                    staffId = staffId,
                                    password = password,
                                    isWithoutImei = isWithoutImei,
                                    deviceIdIMEI = deviceIdIMEI,
                                    deviceName = deviceName,
                                    user = user,
                                    loginStatus = 1,
                                    onSuccess = onSuccess,
                                    onFailure = onFailure

                                )
                            else{
                                MAIN {
                                    onFailure(loginDetails.message)
                                }
                            }
                        }

                        else -> {
                            MAIN {
                                onFailure(loginDetails.message)
                            }
                        }
                    }
                } else {
                    MAIN {
                        onFailure(retrofit.message())
                    }
                }
            } catch (e: SocketTimeoutException) {
                MAIN {
                    onFailure("Connection timeout. Please check your internet connection and try again.")
                }
            } catch (e: IOException) {
                MAIN {
                    onFailure("Network error. Please check your internet connection and try again.")
                }
            } catch (e: Exception) {
                MAIN {
                    onFailure("An unexpected error occurred. Please try again.")
                }
            }
        }
    }

    fun passwordChangedRequest(
        staffId : String,
        passwordOld : String,
        passwordNew : String,
        baseUrl : String,
        context : Context,
        onSuccess : (message : String) -> Unit,
        onFailure : (message : String) -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            // The map is sent as form fields because getParams below returns it for this POST.
            val param = HashMap<String,String>().apply {
                put("userName",staffId)
                put("oldPassword",passwordOld)
                put("newPassword",passwordNew)
            }
            // Plain concatenation, so baseUrl must end with a slash for the path to be formed
            // correctly.
            val url = baseUrl+"api/change"

            val responseListener =
                Response.Listener<String>{ response ->
                response.log("server_data")
                try {
                    val jsonObject = JSONObject(response)
                    // getBoolean throws JSONException when "changed" is missing or is not a
                    // boolean. That case goes to the catch block, which reports the parser's
                    // message.
                    if( jsonObject.getBoolean("changed")){
                        onSuccess("Password Changed Please login Again")
                    } else {
                        onFailure("Old Password Wrong!!")
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    onFailure(e.message ?: "Server Error")
                }
            }

            // Every Volley error, including timeouts and non-2xx responses, is reported with the
            // same connection message.
            val errorListener = Response.ErrorListener {
                    error->
                onFailure("Internet Connection Fail")
            }

            val req = object : StringRequest(Method.POST, url, responseListener, errorListener){
                override fun getParams(): MutableMap<String, String> {
                    return param
                }
            }
            // A new request queue is created on every call, using the given Context.
            val q = Volley.newRequestQueue(context)
            // The attempt has a 5000 ms timeout and is not retried: a retry after a slow change
            // would be refused as a wrong old password.
            req.retryPolicy = DefaultRetryPolicy(5000,0,1F)
            q.addRequestFinishedListener(RequestQueue.RequestFinishedListener<String> { q.stop() })
            q.add(req)
        }
    }

}
