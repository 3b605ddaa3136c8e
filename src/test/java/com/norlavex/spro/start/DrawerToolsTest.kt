/*
 * Drives the sync screen and the main menu under Robolectric as staff S100, checking three tools.
 * A backup click must launch a share intent whose stream comes through the app's content provider,
 * and must leave one zip holding the database in the cache directory. Choosing the second server
 * link must store it in both preference stores and start the main menu again. A main menu started
 * with location extras must show a dialog whose buttons launch navigation to those coordinates and
 * a phone call to the given number. The @Before step signs in first, so each test starts from a
 * live session.
 */
package com.norlavex.spro.start

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.signIn
import com.norlavex.spro.sync.DataSyncActivity
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** S08 and S12 with S100: the sync screen's backup and server switch, and a location notification's map dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DrawerToolsTest {
    /**
     * A getter, so each read returns the application of the test that is running at that moment.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInAsS100() {
        // The fake backend is set up before signing in, and assertNull stops every test at once if
        // the sign-in comes back with a refusal text.
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
    }

    @Test
    fun theBackupSharesAZipOfTheDatabases() {
        // Registers a package of that name in the shadow package manager before the sync screen is
        // built, so any lookup the screen makes for it finds it installed.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val sync = Robolectric.buildActivity(DataSyncActivity::class.java).setup().get()
        sync.findViewById<View>(R.id.btnBackup).performClick()
        // nextStartedActivity takes the oldest launched intent off the queue, so the share must be
        // the first activity the click starts.
        val share = shadowOf(sync).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream URI must carry the provider's authority, which means a content URI is shared
        // rather than a plain file path.
        assertEquals("com.norlavex.spro.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // single() throws when there is no matching file and also when there are two or more, so
        // exactly one backup zip may be in the cache.
        val zip = context.cacheDir.listFiles()!!.single { it.name.startsWith("databases_backup_") }
        // use() closes the zip once it has been read; the test passes only if some entry has
        // exactly the path databases/spro.db.
        assertTrue(ZipFile(zip).use { file -> file.entries().toList().any { it.name == "databases/spro.db" } })
    }

    @Test
    fun theServerSwitchSavesTheChosenLinkAndRestartsTheMenu() {
        val sync = Robolectric.buildActivity(DataSyncActivity::class.java).setup().get()
        shadowOf(sync).clickMenuItem(R.id.menu_server)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Index 1 is the second entry of the spinner, and the assertions below expect link2 to be
        // the stored link.
        dialog.findViewById<Spinner>(R.id.serverSpinner)!!.setSelection(1)
        // Spinner selection callbacks are posted rather than run at once, so the test idles before
        // OK to let the choice take effect.
        idleFor(300)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainMenuActivity::class.java.name, nextStarted(sync).component!!.className)
        // The link is checked in both the datastore preferences and SpManager, because the switch
        // must write it to both.
        assertEquals("http://link2.example/", getPref().preferences.getString("base_url", ""))
        assertEquals("http://link2.example/", SpManager.getSpString("base_url"))
    }

    @Test
    fun aLocationNotificationShowsTheMapDialogWithDirectionsAndCall() {
        // Marks today's server-format date as accepted, so the main menu does not stop at the
        // day's target screen.
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        // These extras stand in for a location notification: title, body, lat and lon as doubles,
        // and the mobile number to call.
        val intent = Intent(context, MainMenuActivity::class.java).putExtra("title", "Meet at Karim Store")
            .putExtra("body", "Bring the new price list").putExtra("lat", 23.8069).putExtra("lon", 90.3687).putExtra("mobile", "01711000200")
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java, intent).setup().get()
        // the main menu may show its own dialogs after this one
        fun mapDialog(): Dialog? = ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.btnShowDirection) != null }
        // The dialog is picked by its direction button rather than taken as the latest dialog,
        // because other dialogs may be shown after it.
        idleUntil { mapDialog() != null }
        val dialog = mapDialog()!!
        assertEquals("Meet at Karim Store", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())

        dialog.findViewById<View>(R.id.btnShowDirection).performClick()
        val directions = nextStarted(menu)
        // The navigation URI is built as "google.navigation:q=lat,lon", so lat 23.8069 and lon
        // 90.3687 give q=23.8069,90.3687.
        assertEquals("google.navigation:q=23.8069,90.3687", directions.data.toString())
        assertEquals("com.google.android.apps.maps", directions.`package`)

        dialog.findViewById<View>(R.id.btnCall).performClick()
        val call = nextStarted(menu)
        // The call uses ACTION_CALL, not a dial screen, and its data is "tel:" followed by the
        // mobile extra exactly as given.
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:01711000200", call.data.toString())
    }
}
