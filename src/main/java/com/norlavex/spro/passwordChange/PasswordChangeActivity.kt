/*
 * Lets a signed-in user change their password and then forces a fresh login. onCreate fills the
 * header from User and wires the button to onChange. onChange validates the three fields locally
 * and posts the form to the api/change endpoint through Volley. The response listener reads the
 * JSON boolean "changed". False keeps the user here with a message. True leads to clearAllAppData,
 * removal of the app's accounts from AccountManager, and a login screen on a cleared task. User is
 * created once in onCreate and reused by onChange, so onCreate must run before any click.
 */
package com.norlavex.spro.passwordChange

import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityPasswordChangeBinding
import com.norlavex.spro.login.SproLoginActivity
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.utils.requireActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects
import javax.inject.Inject

@AndroidEntryPoint
class PasswordChangeActivity : Hilt_PasswordChangeActivity() {

    private lateinit var binding: ActivityPasswordChangeBinding
    private lateinit var user: User
    private lateinit var volleyQueue: RequestQueue

    @Inject
    lateinit var roomDatabase: AppDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layToolbar.toolbar)
        // The up arrow enabled here is handled by the android.R.id.home branch of
        // onOptionsItemSelected.
        Objects.requireNonNull(supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        title = "Change Password"
        user = User(applicationContext)
        volleyQueue = Volley.newRequestQueue(this)

        binding.txtName.text = user.fullName
        binding.txtUserName.text = user.userName
        binding.btnChangePassword.setOnClickListener {
            onChange()
        }
    }

    override fun onDestroy() {
        volleyQueue.stop()
        super.onDestroy()
    }

    private fun onChange() {
        val newPassword = Utils.getText(binding.etNewPassword)
        val oldPassword = Utils.getText(binding.etOldPassword)
        val repeatedPassword = Utils.getText(binding.etRepeatPassword)
        // Rejects an empty new or repeated password, or a new one under 4 characters: "abc" fails
        // and "abcd" passes. The old password is not checked here and is sent as entered, even
        // when empty.
        if (newPassword.isEmpty() || repeatedPassword.isEmpty() || !isPasswordValid(newPassword)) {
            Toast.makeText(applicationContext, "Please Give Valid Input", Toast.LENGTH_SHORT).show()
            return
        }
        // Checked only after validity, so a 3-character new password reports invalid input rather
        // than a mismatch.
        if (newPassword != repeatedPassword) {
            Toast.makeText(applicationContext, "Repeated Password Is not Correct!!", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Connectivity is checked last, so the progress dialog is never shown when the request
        // cannot be sent.
        if (!user.isConnectedToInternet) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        val url = user.appCountry.appUrl + "api/change"
        val params = HashMap<String, String>()
        // Appending an empty string turns empId into the String the form map requires.
        params["emp_id"] = user.empId.toString() + ""
        params["userName"] = user.userName
        params["oldPassword"] = oldPassword
        params["newPassword"] = newPassword

        // The object expression overrides getParams, so Volley sends the map as the POST form
        // body. The progress dialog shown above is hidden first in both the success and error
        // listeners.
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response ->
                DialogManager.hideProgressDialog()
                try {
                    val jsonObject = JSONObject(response)
                    // getBoolean throws JSONException when "changed" is missing or not a boolean.
                    // That lands in the catch below, which shows no message and leaves the user on
                    // this screen.
                    val changed = jsonObject.getBoolean("changed")
                    if (!changed) {
                        Toast.makeText(
                            applicationContext,
                            "Old Password Wrong!!",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return@Listener
                    }
                    Toast.makeText(
                        applicationContext,
                        "Password Changed Please login Again",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Runs before the accounts are removed and the login screen opens, so the
                    // login screen starts after this cleanup has been requested.
                    clearAllAppData(this.requireActivity(), roomDatabase, this,"PasswordChangeActivity")

                    // Now clear the accounts from account manager too
                    val mAccountManager = AccountManager.get(applicationContext)
                    try {
                        val accounts = AccountManager.get(applicationContext)
                            .getAccountsByType("com.norlavex.spro")
                        // Removes every account of the app's account type. Any exception is
                        // swallowed so navigation to login still happens.
                        for (i in accounts.indices) {
                            val mAccount = accounts[i]
                            mAccountManager.removeAccount(mAccount, null, null)
                        }
                    } catch (_: Exception) {
                    }
                    val sproLoginPage = Intent(applicationContext, SproLoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK discards the existing activity stack, so Back
                    // cannot return to signed-in screens after the change.
                    sproLoginPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(sproLoginPage)
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { DialogManager.hideProgressDialog() }) {
                override fun getParams(): Map<String, String> {
                    return params
                }
            }

        val requestQueue = volleyQueue
        // Each attempt times out after 5000 ms. The request is not retried; backoff uses Volley's default.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(stringRequest)
    }

    /**
     * Besides returning false, sets an error message on the new-password field so the user sees
     * why the input was rejected.
     */
    private fun isPasswordValid(password: String): Boolean {
        if (TextUtils.isEmpty(password) || password.length < 4) {
            binding.etNewPassword.error = getString(R.string.error_invalid_password)
            return false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
