/*
 * Lets a user set a new password: it reads a staff id and a password token from the launching
 * intent and shows the id. A button tap validates both fields, then sends the id, the new password
 * and the token to the change-password API. A progress dialog covers the request. On success the
 * task is cleared, login restarts and this screen finishes; otherwise the server message is
 * toasted or the failure logged.
 */
package com.norlavex.spro.forgetPassword

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.BasicResponse
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityForgetPasswordBinding
import com.norlavex.spro.login.SproLoginActivity
import com.wada811.viewbindingktx.viewBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Objects

class ForgetPasswordActivity : AppCompatActivity(R.layout.activity_forget_password) {

    private val binding: ActivityForgetPasswordBinding by viewBinding(ActivityForgetPasswordBinding::bind)

    /**
     * Null when the intent lacks a staffID extra; the name then shows blank and null is passed to
     * the API call.
     */
    private val staffId: String? by lazy {
        intent.getStringExtra("staffID")
    }

    private val changePassToken: String? by lazy {
        intent.getStringExtra("pass_token")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.layToolbar.toolbar)
        Objects.requireNonNull(supportActionBar)?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.change_password))

        binding.txtUserName.text = staffId

        binding.btnChangePassword.setOnClickListener {
            onChange()
        }

    }

    private fun onChange() {

        val pass1 = Utils.getText(binding.etNewPassword)
        val pass2 = Utils.getText(binding.etRepeatPassword)


        // pass2 is checked only when pass1 is non-empty, and the length rule runs last: "abc"
        // twice fails it, so the new-password field gets an error and the give_valid_input toast
        // also shows.
        if (pass1!!.isNotEmpty() && pass2!!.isNotEmpty() && isPasswordValid(pass1)) {

            // Only an exact match sends a request; a mismatch toasts and stops.
            if (pass1 == pass2) {
                DialogManager.showProgressDialog(this)

                Log.e("TOKEN", "onResponse: [redacted]")

                // Retrofit on Android delivers these callbacks on the main thread, so they update
                // the UI directly.
                ApiInterface.create().changeForgetPassword(staffId.orEmpty(), pass1, changePassToken.orEmpty())
                    .enqueue(object : Callback<BasicResponse> {
                        override fun onResponse(
                            call: Call<BasicResponse>,
                            response: Response<BasicResponse>,
                        ) {
                            DialogManager.hideProgressDialog()
                            val bodyResponse: BasicResponse? = response.body()

                            // success must equal 1; a missing body or any other value takes the
                            // else branch.
                            if (bodyResponse != null && bodyResponse.success == 1) {
                                Toast.makeText(this@ForgetPasswordActivity, getString(R.string.password_changed), Toast.LENGTH_SHORT)
                                    .show()

                                val intent =
                                    Intent(this@ForgetPasswordActivity, SproLoginActivity::class.java)
                                // NEW_TASK with CLEAR_TASK empties the current task, so back
                                // cannot return here from login.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                startActivity(intent)
                                finish()
                            } else Toast.makeText(
                                this@ForgetPasswordActivity,
                                "" + (bodyResponse?.message),
                                Toast.LENGTH_SHORT
                            )
                                .show()

                        }

                        override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                            // Only the dialog is dismissed and the error logged; no toast shows,
                            // and the fields stay filled for a retry.
                            DialogManager.hideProgressDialog()
                            Utils.log("failed: " + t.message)
                        }
                    })
            } else Toast.makeText(applicationContext, getString(R.string.incorrect_repeated_pass), Toast.LENGTH_SHORT)
                .show()

        } else Toast.makeText(applicationContext, getString(R.string.give_valid_input), Toast.LENGTH_SHORT).show()

    }

    /**
     * Fewer than 4 characters fails and marks the new-password field as a side effect; "abcd"
     * passes.
     */
    private fun isPasswordValid(password: String): Boolean =
        if (TextUtils.isEmpty(password) || password.length < 4) {
            binding.etNewPassword.error = getString(R.string.error_invalid_password)
            false
        } else true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
