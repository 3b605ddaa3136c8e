/*
 * Covers the login flows against the fake backend. The flows are a refused and then an accepted
 * sign-in, the forced change of a default password, a staff id refused from a second device, and a
 * password reset through a texted six-digit code. Each test builds the screens in the order a user
 * meets them: the intent each screen starts is taken with nextStarted and used to build the next
 * one. Server answers arrive asynchronously, so results are awaited with idleUntil on a toast, a
 * dialog, the backend's outbox or a callback variable. Sessions are read back through User, and
 * signIn checks credentials directly afterwards.
 */
package com.norlavex.spro.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.forgetPassword.ForgetPasswordActivity
import com.norlavex.spro.forgetPassword.OtpActivity
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.login.AuthVIewModel
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** S02–S04: signing in, the forced change of a default password, and a forgotten password reset by a texted code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class LoginJobsTest {

    /** The login screen, once it has released its splash and cleared what an earlier session left. */
    private fun openLogin(): SproLoginActivity = Robolectric.buildActivity(SproLoginActivity::class.java).setup().get().also { idleFor(500) }

    /**
     * Only fills the two fields and clicks; it does not wait, so callers idle themselves or read
     * the next started intent.
     */
    private fun Activity.submit(staffId: String, password: String) {
        findViewById<EditText>(R.id.userName).setText(staffId)
        findViewById<EditText>(R.id.pass).setText(password)
        findViewById<View>(R.id.btnLogin).performClick()
    }

    @Test
    fun signInRefusesAWrongPasswordAndWithTheRightOneKeepsTheSessionAndOpensTheMainMenu() {
        Backend.forApp()
        val login = openLogin()
        login.submit("S100", "river24")
        // The refusal comes back as a toast, so the test polls until that exact text shows.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Wrong staff id or password" }
        // A refused sign-in must leave no stored session behind.
        assertFalse(User(login).isLogin)

        login.submit("S100", "river42")
        assertEquals(MainMenuActivity::class.java.name, nextStarted(login).component!!.className)
        val user = User(login)
        assertTrue(user.isLogin)
        // These are the values the fake backend holds for S100: employee id 101, menu value 5 and
        // a non-empty token.
        assertEquals(101, user.empId)
        assertEquals(5, user.appMenu)
        assertTrue(user.userToken.isNotEmpty())
    }

    @Test
    fun aDefaultPasswordMustBeChangedBeforeTheMainMenuOpens() {
        Backend.forApp()
        val login = openLogin()
        login.submit("S200", "123456")
        // A default password opens the change dialog instead of the menu, and the session must
        // still be absent while it is open.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertFalse(User(login).isLogin)

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.oldPass).setText("123456")
        dialog.findViewById<EditText>(R.id.newPass).setText("harbor5")
        dialog.findViewById<EditText>(R.id.confirmPass).setText("harbor5")
        dialog.findViewById<View>(R.id.btn_change_pass).performClick()
        // The password change starts the login screen again; it is built from that intent and
        // given the same 500 ms that openLogin allows.
        val again = Robolectric.buildActivity(SproLoginActivity::class.java, nextStarted(login)).setup().get().also { idleFor(500) }
        again.submit("S200", "harbor5")
        assertEquals(MainMenuActivity::class.java.name, nextStarted(again).component!!.className)
    }

    @Test
    fun aStaffIdBoundToAnotherDeviceIsRefused() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
        // The first sign-in binds S100 to the default device, so the same credentials from a
        // different deviceId get this refusal text.
        assertEquals("This staff id is registered on another device", signIn("S100", "river42", deviceId = "490154203237518"))
    }

    @Test
    fun forgottenPasswordIsResetWithTheTextedCode() {
        val server = Backend.forApp()
        // The login screen's "forget password" first tells where the code goes.
        var confirmation: String? = null
        // The success callback stores the message as it is, and the failure callback prefixes it
        // with "refused:" so that a refusal shows up plainly in the assertEquals diff.
        AuthVIewModel().getUserMobileNumber("S100", { confirmation = it }, { message, _ -> confirmation = "refused: $message" })
        idleUntil { confirmation != null }
        assertEquals("An OTP will be sent to 017******00", confirmation)

        val otp = Robolectric.buildActivity(OtpActivity::class.java, Intent().putExtra("staffID", "S100")).setup().get()
        // The outbox holds sent texts as pairs, with the text in second place; the code is taken
        // as its last six characters.
        idleUntil { server.outbox.isNotEmpty() }
        otp.findViewById<EditText>(R.id.etOtp).setText(server.outbox.last().second.takeLast(6))
        otp.findViewById<Button>(R.id.btnVerifyOtp).performClick()

        val reset = Robolectric.buildActivity(ForgetPasswordActivity::class.java, nextStarted(otp)).setup().get()
        reset.findViewById<EditText>(R.id.etNewPassword).setText("meadow9")
        reset.findViewById<EditText>(R.id.etRepeatPassword).setText("meadow9")
        reset.findViewById<Button>(R.id.btnChangePassword).performClick()
        assertEquals(SproLoginActivity::class.java.name, nextStarted(reset).component!!.className)

        // After the reset the old password is refused and the new one is accepted.
        assertEquals("Wrong staff id or password", signIn("S100", "river42"))
        assertNull(signIn("S100", "meadow9"))
    }

    @Test
    fun aWrongCodeDoesNotOpenThePasswordReset() {
        val server = Backend.forApp()
        val otp = Robolectric.buildActivity(OtpActivity::class.java, Intent().putExtra("staffID", "S100")).setup().get()
        idleUntil { server.outbox.isNotEmpty() }
        // Adds one to the real code and wraps at a million, so the result always differs from it:
        // 123456 gives 123457, and 999999 gives 0, which padStart turns into "000000".
        val wrong = ((server.outbox.last().second.takeLast(6).toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        otp.findViewById<EditText>(R.id.etOtp).setText(wrong)
        otp.findViewById<Button>(R.id.btnVerifyOtp).performClick()
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        // A refused code must start no activity at all, so the reset screen never opens.
        assertNull(org.robolectric.Shadows.shadowOf(otp).nextStartedActivity)
    }
}
