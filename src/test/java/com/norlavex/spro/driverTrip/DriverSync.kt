package com.norlavex.spro.driverTrip

import android.app.AlertDialog
import android.content.SyncResult
import android.view.View
import android.widget.Spinner
import android.os.Bundle
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.db.DataContract
import com.norlavex.spro.dataStore.GenericAccountService
import com.norlavex.spro.dataStore.SyncAdapter
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.signIn
import com.velsator.core.CoreApplication
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Runs the app's sync adapter for [service] as the sync framework runs it on a request. */
internal fun syncAs(service: String) {
    SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(GenericAccountService.GetAccount(),
        Bundle().apply { putString("service", service) }, DataContract.CONTENT_AUTHORITY, null, SyncResult())
}

/** S100 signed in against a fresh stand-in server, the driver's tables loaded by a "down" sync. */
internal fun driverSignedIn(): StandInServer {
    val server = Backend.forApp()
    // On a device the application context carries the manifest's theme, which the screens' rows inflate with.
    RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme)
    assertNull(signIn("S100", "river42"))
    // The signed-in user reaches the app's screens through the stored user, read back as the app does.
    idleUntil { CoreApplication.coreUser != null }
    syncAs(SyncUtils.DOWN)
    return server
}

/** Presses the dialog's button; the dialog hands the press to its listener through the main looper. */
internal fun press(which: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    idleFor(200)
}

/** The latest dialog's view of [id]. */
internal fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

/** Picks the spinner's row as a tap does on the laid-out spinner, which tells its listener with the row's view. */
internal fun Spinner.choose(position: Int) {
    layOut()
    setSelection(position, false)
    layOut()
    idleFor(100)
}

private fun View.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, 1080, measuredHeight)
}
