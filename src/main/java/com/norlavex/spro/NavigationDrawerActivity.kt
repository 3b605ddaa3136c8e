/*
 * Hosts the app's side navigation drawer: it fills the drawer header from the logged-in User,
 * turns the user name into a QR image, and routes menu choices to other screens or to logout.
 * onCreate wires the drawer toggle, loads the User singleton and then calls initNavigationDrawer,
 * which reads that User, so the order of those steps matters. The fine-location permission is
 * checked here, and the request and result callbacks share REQUEST_PERMISSIONS_REQUEST_CODE.
 * Logout first asks CommonDao for unsynced records so the count can be shown before the user
 * confirms that all app data is to be cleared.
 */
package com.norlavex.spro

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.norlavex.spro.appUpdate.UpdateActivity
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.velsator.merchandise.presentation.view.activities.MainActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.myRecording.MyRecordingActivity
import com.norlavex.spro.passwordChange.PasswordChangeActivity
import com.norlavex.spro.search.QRCodeGenaretorActivity
import com.norlavex.spro.sync.DataSyncActivity
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.utils.requireActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays
import java.util.Hashtable
import javax.inject.Inject

/**
 * Hilt injects roomDatabase into this activity during super.onCreate, before any menu handler can
 * use it.
 */
@AndroidEntryPoint
open class NavigationDrawerActivity : Hilt_NavigationDrawerActivity() {
    /**
     * Set in onCreate before initNavigationDrawer reads it; reading it earlier throws, because it
     * is lateinit.
     */
    private lateinit var user: User

    /**
     * The home branch calls setClass and addFlags on whatever Intent this holds at that moment,
     * while every other branch replaces it with a fresh Intent.
     */
    private var newIntent: Intent = Intent()

    private var drawerLayout: DrawerLayout? = null
    /**
     * Never assigned, so the drawer toggle is always built with a null toolbar.
     */
    private var toolbar: Toolbar? = null

    /**
     * Used only on logout, where it is handed to clearAllAppData.
     */
    @Inject
    lateinit var roomDatabase: AppDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_menu)

        // Stays null if the layout has no drawer_layout, which is why the listener registration
        // below checks it.
        drawerLayout = findViewById(R.id.drawer_layout)

        if (!checkPermissions()) {
            requestPermissions()
        }

        // The two string resources are the accessibility descriptions for the open and close
        // actions; the overridden callbacks only defer to the base class.
        val toggle = object : ActionBarDrawerToggle(
            this, drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(v: View) {
                super.onDrawerClosed(v)
            }

            override fun onDrawerOpened(v: View) {
                super.onDrawerOpened(v)
            }
        }
        user = User.getInstance()

        /*Register drawer open close*/
        if (drawerLayout != null) {
            drawerLayout!!.addDrawerListener(toggle)
        }
        // Makes the toggle's indicator match the drawer's current open or closed state.
        toggle.syncState()
        initNavigationDrawer()
    }

    companion object {
        /**
         * The log tag is taken from MainActivity's simple name, not this class's.
         */
        private val TAG: String = MainActivity::class.java.simpleName

        /**
         * Must match the value checked in onRequestPermissionsResult, or the result is ignored.
         */
        private const val REQUEST_PERMISSIONS_REQUEST_CODE = 34

        /**
         * Encodes text as a 400 by 400 QR code with UTF-8 characters and a one-module margin, then
         * paints each module into an ARGB bitmap, black where the matrix bit is set and white
         * elsewhere; throws WriterException if ZXing cannot encode the text.
         */
        @Throws(WriterException::class)
        fun Create2DCode(text: String): Bitmap {
            val hintsMap = Hashtable<EncodeHintType, Any>()
            hintsMap[EncodeHintType.CHARACTER_SET] = "utf-8"
            hintsMap[EncodeHintType.MARGIN] = 1
            val result: BitMatrix = MultiFormatWriter().encode(
                text, BarcodeFormat.QR_CODE, 400, 400,
                hintsMap
            )

            val w = result.width
            val h = result.height
            // The array is row-major: with w = 400, the module at x = 5, y = 2 lands at index 2 *
            // 400 + 5 = 805.
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                for (x in 0 until w) {
                    if (result[x, y]) {
                        pixels[y * w + x] = Color.BLACK
                    } else {
                        pixels[y * w + x] = Color.WHITE
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            // The stride equals w because the pixel array has no padding between rows.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        }
    }

    /**
     * Returns true only when fine location is already granted; it never prompts the user.
     */
    private fun checkPermissions(): Boolean {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * If Android says a rationale is due, a Snackbar stays up until the user taps OK and only then
     * asks for the permission; otherwise the system dialog is shown at once.
     */
    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.")
            Snackbar.make(
                findViewById(R.id.drawer_layout),
                R.string.permission_rationale,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(R.string.ok) {
                    // Request permission
                    ActivityCompat.requestPermissions(
                        this@NavigationDrawerActivity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_PERMISSIONS_REQUEST_CODE
                    )
                }
                .show()
        } else {
            Log.i(TAG, "Requesting permission")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * Does nothing if the drawer layout cannot be found.
     */
    private fun showSnackbar(text: String) {
        val container = findViewById<View>(R.id.drawer_layout)
        container?.let {
            Snackbar.make(it, text, Snackbar.LENGTH_LONG).show()
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSIONS_REQUEST_CODE -> when {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                (grantResults.isEmpty()) -> {
                    Log.i(TAG, "User interaction was cancelled.")
                }
                (grantResults[0] == PackageManager.PERMISSION_GRANTED) -> {
                    // Permission granted.

                }
                else -> {
                    // Permission denied.
                    Snackbar.make(
                        findViewById(R.id.drawer_layout),
                        "Permission was denied, but is needed for core functionality.",
                        Snackbar.LENGTH_INDEFINITE
                    ).setAction("settings") {
                        // The settings action opens this app's details page, where the user can
                        // grant the permission by hand.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", "com.norlavex.spro", null)
                        intent.data = uri
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        this@NavigationDrawerActivity.startActivity(intent)
                    }.show()
                }
            }
        }
    }

    /**
     * Back closes an open drawer first; only when it is already closed does back fall through to
     * the default handling.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
            return
        }
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    fun initNavigationDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val headerView = navigationView.getHeaderView(0)
        val lvProfileImage = headerView.findViewById<ImageView>(R.id.lvProfileImage)
        val empNamePlusID = headerView.findViewById<TextView>(R.id.txtNamePlusId)
        val designation = headerView.findViewById<TextView>(R.id.txtDesignation)
        val empphone = headerView.findViewById<TextView>(R.id.txtEmpPhone)
        // Splits fullName on hyphens and drops trailing empty parts: "A-B-C" gives name "C" and
        // designation "A-B", while "C" alone gives an empty designation; at least one non-empty
        // part is required.
        val empName = user.fullName.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        empNamePlusID.text = empName[empName.size - 1] + " (" + user.userName + ")"
        // Joins every part except the last back together with hyphens.
        designation.text =
            java.lang.String.join("-", *Arrays.copyOf(empName, empName.size - 1))

        val phone = user.mobile

        empphone.text = phone
        val versionName = "v2.3.4.4 (335)"
        val tv = findViewById<TextView>(R.id.tvVersion)
        tv.text = versionName
        // The header image is a QR code of the user name, shown only when logged in; if encoding
        // fails, the image view keeps its layout image.
        if (user.isLogin) {
            try {
                var name = user.userName
                val bitmap = Create2DCode(name)
                lvProfileImage.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
        // The listener always returns true, so the tapped item is shown as selected whatever
        // branch runs.
        navigationView.setNavigationItemSelectedListener { menuItem: MenuItem ->

            when (menuItem.itemId) {
                R.id.home -> {
                    newIntent.setClass(applicationContext, MainMenuActivity::class.java)
                    // CLEAR_TASK with NEW_TASK empties the task before the main menu starts, and
                    // finish also ends this activity.
                    newIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    this.startActivity(newIntent)
                    this.finish()
                    drawer.closeDrawer(GravityCompat.START)
                }

                R.id.nav_change_pass -> {
                    newIntent = Intent(applicationContext, PasswordChangeActivity::class.java)
                    this.startActivity(newIntent)
                    drawer.closeDrawer(GravityCompat.START)
                }
                R.id.nav_my_recording -> {
                    newIntent = Intent(applicationContext, MyRecordingActivity::class.java)
                    this.startActivity(newIntent)
                    drawer.closeDrawer(GravityCompat.START)
                }

                R.id.nav_qr_code -> {
                    newIntent = Intent(applicationContext, QRCodeGenaretorActivity::class.java)
                    this.startActivity(newIntent)
                    drawer.closeDrawer(GravityCompat.START)
                }
                R.id.nav_update -> {
                    newIntent = Intent(applicationContext, UpdateActivity::class.java)
                    this.startActivity(newIntent)
                    drawer.closeDrawer(GravityCompat.START)
                }
                R.id.sync -> {
                    newIntent = Intent(applicationContext, DataSyncActivity::class.java)
                    this.startActivity(newIntent)
                    drawer.closeDrawer(GravityCompat.START)
                }

                R.id.logout -> {
                    // Loads the unsynced records first, so the confirmation can warn about them;
                    // for 3 records the text reads "3 unSync data. Are you sure to Logout &
                    // Exit?", and for 0 only the question is shown.
                    CommonDao(this@NavigationDrawerActivity).getUnSyncs {
                        val countInt = it.size

                        DialogManager.build(this)
                            .setTitle("Confirmation").setContent(
                                (if (countInt > 0) "$countInt unSync data. " else "")
                                        + "Are you sure to Logout & Exit?"
                            )
                            .setPositiveTitle("Yes").setNegativeTitle("Cancel")
                            .show { position ->
                                if (position == 1) {
                                    // Only position 1 clears the data; the database and app data
                                    // are cleared first, and then Utils.clearApp runs.
                                    clearAllAppData(requireActivity(), roomDatabase, this, "NavigationDrawerActivity")
                                    Utils.clearApp(this@NavigationDrawerActivity)
                                }
                            }
                    }
                }

            }
            true
        }
    }
}
