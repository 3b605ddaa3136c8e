/*
 * Exercises the main menu's drawer and its starting intents against Backend.forApp, a server whose
 * tables, uploads and request counts the tests read. openMainMenu signs in as S100 and stores a
 * true flag under today's date before building MainMenuActivity, optionally with an intent. The
 * drawer helper fires a menu item as a tap would. Results are checked through the next started
 * activity, the stored login and menu rows, the app locale or the server's records. The two nested
 * content providers serve a picked photo either as a gallery file path or as a document name with
 * bytes.
 */
package com.norlavex.spro.start

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.navigation.NavigationView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.noticeBoard.view.NoticeBoardActivity
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** S09–S12 from the main menu's drawer and intents: logout, language, profile photo, notifications and deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DrawerJobsTest {
    /**
     * Calls letAnswersLand after every test, whatever its outcome.
     */
    @After
    fun answersLand() = letAnswersLand()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Signs in and builds the menu; when intent is given, it becomes the activity's starting
     * intent.
     */
    private fun openMainMenu(intent: Intent? = null): MainMenuActivity {
        // signIn must return null before the menu is built.
        assertNull(signIn("S100", "river42"))
        // Writes true under today's date as formatted by toDateServer, so the menu starts with
        // that day's flag already stored.
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }
        return Robolectric.buildActivity(MainMenuActivity::class.java, intent).setup().get()
    }

    private fun MainMenuActivity.drawer(item: Int) {
        // performIdentifierAction runs the item's selection handling as a tap would, without
        // opening the drawer.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    @Test
    fun logoutClearsTheSessionAndTheDataAndOpensTheLogin() {
        Backend.forApp()
        val menu = openMainMenu()
        // Runs the queued work so that the menu rows get stored; the wait below needs more than
        // one row.
        runQueuedWork()
        idleUntil { OrderDao(context).menus.size > 1 }
        menu.drawer(R.id.logout)
        assertEquals(SproLoginActivity::class.java.name, nextStarted(menu).component!!.className)
        assertFalse(User(context).isLogin)
        // Logout leaves a single menu row, down from more than one.
        assertEquals(1, OrderDao(context).menus.size)
    }

    @Test
    fun theChosenLanguageBecomesTheAppsLocale() {
        Backend.forApp()
        val menu = openMainMenu()
        menu.drawer(R.id.nav_change_language)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RadioGroup>(R.id.radioGroup) != null }
        val choices = ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.radioGroup)
        (0 until choices.childCount).map { choices.getChildAt(it) as RadioButton }.first { it.text == "Bangla" }.performClick()
        // The locale is not applied at once, so the test waits until the app locale tags read bn.
        idleUntil { AppCompatDelegate.getApplicationLocales().toLanguageTags() == "bn" }
    }

    @Test
    fun aNoticeNotificationOpensTheNoticeBoard() {
        Backend.forApp()
        // The navigateTo extra names the screen to open as soon as the menu starts.
        val menu = openMainMenu(Intent(context, MainMenuActivity::class.java).putExtra("navigateTo", "NoticeBoardActivity"))
        assertEquals(NoticeBoardActivity::class.java.name, nextStarted(menu).component!!.className)
    }

    @Test
    fun aWebLinkToTheSosModuleOpensItInTheMainMenuAndItSendsTheAlert() {
        val server = Backend.forApp()
        // An ACTION_VIEW link whose path is /navigation/sos/no_data opens the menu; the SOS
        // request must then be sent once, for user 101.
        openMainMenu(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/navigation/sos/no_data"), context, MainMenuActivity::class.java))
        idleUntil { server.count("api/v3/SubmitSOSRequest") == 1 }
        assertEquals("101", server.uploaded("api/v3/SubmitSOSRequest")[0]["user_id"].asString)
    }

    @Test
    fun aProfilePhotoPickedFromTheGalleryBecomesTheUsersImageOnTheServer() {
        val server = Backend.forApp()
        val menu = openMainMenu()
        // Writes a few bytes into the cache directory; the Gallery provider hands back this file's
        // path.
        val photo = File(context.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1)) }
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")

        menu.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.ic_camera).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnGallery) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val pick = shadowOf(menu).nextStartedActivityForResult
        // Answers the pick with RESULT_OK. The URI's path is the file's own path, which Gallery
        // returns as the image data column.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery${photo.path}")))
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_upload) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_upload).performClick()
        // The server stores the picked file's name, me.jpg, under spro/master/profile for user
        // 101.
        idleUntil { server.table("users").first { it["id"].asInt == 101 }["aemp_pimg"].asString == "spro/master/profile/me.jpg" }
    }

    @Test
    fun aProfilePhotoPickedFromADocumentProviderBecomesTheUsersImageOnTheServer() {
        val server = Backend.forApp()
        val menu = openMainMenu()
        Robolectric.setupContentProvider(Documents::class.java, "documents")

        menu.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.ic_camera).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnGallery) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val pick = shadowOf(menu).nextStartedActivityForResult
        // This URI carries no file path, so the image must be read through the Documents
        // provider's name column and openFile.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents/image%3A7")))
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_upload) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_upload).performClick()
        // The stored name is me.jpg from DISPLAY_NAME, not picked, which is the name of the file
        // that openFile serves.
        idleUntil { server.table("users").first { it["id"].asInt == 101 }["aemp_pimg"].asString == "spro/master/profile/me.jpg" }
    }

    /** The device's gallery: the picked image's file path, as the media store tells it. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(uri.path)) }
        override fun getType(uri: Uri): String = "image/jpeg"
        /**
         * insert returns null, and delete and update report 0 rows, so none of them changes
         * anything.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A document provider: the picked image's name and bytes, with no file path. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("me.jpg")) }
        /**
         * Writes the bytes to the cache file picked on each open and returns it read-only; context
         * is non-null once the provider has been attached.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File(context!!.cacheDir, "picked").apply { writeBytes(byteArrayOf(-1, -40, -1)) }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
