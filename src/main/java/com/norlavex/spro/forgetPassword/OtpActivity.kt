/*
 * Second step of a forgotten password: asks the server to send a code to the staff id's registered
 * mobile, checks the code the user types, and hands the staff id and the verified code on to
 * ForgetPasswordActivity, which sets the new password with it.
 */
package com.norlavex.spro.forgetPassword

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.BasicResponse
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.forgetPassword.model.OtpVerifyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passing the layout to the AppCompatActivity constructor inflates it during super.onCreate, so
 * the findViewById calls below need no setContentView.
 */
class OtpActivity : AppCompatActivity(R.layout.activity_otp) {

    /**
     * Read lazily because the intent is not available until the activity is created; a missing
     * "staffID" extra becomes an empty string, which both requests send as is.
     */
    private val staffId: String by lazy { intent.getStringExtra("staffID") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.change_password)

        findViewById<Button>(R.id.btnVerifyOtp).setOnClickListener { verify() }
        // Only a fresh start requests a code; when the activity is recreated, for example on
        // rotation, savedInstanceState is non-null and no second code is sent.
        if (savedInstanceState == null) sendOtp()
    }

    private fun sendOtp() {
        // The view is found before the call so the callback can write into it; the text shows the
        // server's message, or the HTTP status message when there is no parsed body, as on an
        // error status.
        val info = findViewById<TextView>(R.id.txtOtpInfo)
        DialogManager.showProgressDialog(this)
        ApiInterface.create().sendOtpForgetPassword(staffId).enqueue(object : Callback<BasicResponse> {
            override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse>) {
                DialogManager.hideProgressDialog()
                info.text = response.body()?.message ?: response.message()
            }

            override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                info.text = "Network error. Please check your internet connection and try again."
            }
        })
    }

    private fun verify() {
        // A null from Utils.getText becomes an empty string, and a code of only spaces counts as
        // blank and is refused before any request.
        val otp = Utils.getText(findViewById<EditText>(R.id.etOtp)) ?: ""
        if (otp.isBlank()) {
            Toast.makeText(this, getString(R.string.give_valid_input), Toast.LENGTH_SHORT).show()
            return
        }
        // Each callback below hides this dialog first, so it closes whatever the outcome.
        DialogManager.showProgressDialog(this)
        ApiInterface.create().verifyOtp(staffId, otp).enqueue(object : Callback<OtpVerifyResponse> {
            override fun onResponse(call: Call<OtpVerifyResponse>, response: Response<OtpVerifyResponse>) {
                DialogManager.hideProgressDialog()
                val body = response.body()
                // Only success == 1 moves on; a null body, as on an error status, compares as not
                // equal and falls through to the toast.
                if (body?.success == 1) {
                    startActivity(
                        Intent(this@OtpActivity, ForgetPasswordActivity::class.java)
                            .putExtra("staffID", staffId)
                            .putExtra(Constants.EXTRA_CHANGE_PASS_TOKEN, otp)
                    )
                    // Finishing removes this screen from the back stack, so Back from
                    // ForgetPasswordActivity does not return to the code entry.
                    finish()
                } else Toast.makeText(this@OtpActivity, body?.message ?: response.message(), Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<OtpVerifyResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: " + t.message)
                Toast.makeText(this@OtpActivity, "Network error. Please check your internet connection and try again.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up arrow simply closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
