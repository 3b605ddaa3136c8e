package com.norlavex.spro.start

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.forgetPassword.ForgetPasswordActivity
import com.norlavex.spro.forgetPassword.OtpActivity
import com.norlavex.spro.idleUntil
import com.norlavex.spro.login.AuthVIewModel
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** S02–S04: signing in, the forced change of a default password, and a forgotten password reset by a texted code. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Test
    fun forgottenPasswordIsResetWithTheTextedCode() {
        val server = Backend.forApp()
        // The login screen's "forget password" first tells where the code goes.
        var confirmation: String? = null
        AuthVIewModel().getUserMobileNumber("S100", { confirmation = it }, { message, _ -> confirmation = "refused: $message" })
        idleUntil { confirmation != null }
        assertEquals("An OTP will be sent to 017******00", confirmation)

        val otp = Robolectric.buildActivity(OtpActivity::class.java, Intent().putExtra("staffID", "S100")).setup().get()
        idleUntil { server.outbox.isNotEmpty() }
        otp.findViewById<EditText>(R.id.etOtp).setText(server.outbox.last().second.takeLast(6))
        otp.findViewById<Button>(R.id.btnVerifyOtp).performClick()

        val reset = Robolectric.buildActivity(ForgetPasswordActivity::class.java, nextStarted(otp)).setup().get()
        reset.findViewById<EditText>(R.id.etNewPassword).setText("meadow9")
        reset.findViewById<EditText>(R.id.etRepeatPassword).setText("meadow9")
        reset.findViewById<Button>(R.id.btnChangePassword).performClick()
        assertEquals(SproLoginActivity::class.java.name, nextStarted(reset).component!!.className)

        assertEquals("Wrong staff id or password", signIn("S100", "river42"))
        assertNull(signIn("S100", "meadow9"))
    }

    @Test
    fun aWrongCodeDoesNotOpenThePasswordReset() {
        val server = Backend.forApp()
        val otp = Robolectric.buildActivity(OtpActivity::class.java, Intent().putExtra("staffID", "S100")).setup().get()
        idleUntil { server.outbox.isNotEmpty() }
        val wrong = ((server.outbox.last().second.takeLast(6).toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        otp.findViewById<EditText>(R.id.etOtp).setText(wrong)
        otp.findViewById<Button>(R.id.btnVerifyOtp).performClick()
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertNull(org.robolectric.Shadows.shadowOf(otp).nextStartedActivity)
    }
}
