/*
 * Hosts the app's main screen after login and ties together its navigation drawer, background
 * services and popup dialogs. onCreate builds the layout, registers the image picker and handles
 * the launch intent's deep link, extras and back behaviour. It then fills the drawer header and
 * asks for location permission, which starts GPS tracking once granted. Each onResume forwards
 * lifecycle calls to any open map and sends a status request that can trigger an update, a logout,
 * a maintenance notice or a fake-GPS warning. A new profile photo passes from the gallery or
 * camera into the shared photos and photoPaths fields, then to a confirmation dialog, a server
 * save and finally an AWS upload.
 */
package com.norlavex.spro.mainManu

import android.app.Dialog
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.WriterException
import com.norlavex.spro.AppNavGraph
import com.norlavex.spro.NavigationDrawerActivity
import com.norlavex.spro.R
import com.norlavex.spro.appUpdate.UpdateActivity
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.FakeGpsRes
import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityMainMenuBinding
import com.norlavex.spro.databinding.ServerNameListBinding
import com.norlavex.spro.deliveryModuleUAE.view.TripNavActivity
import com.norlavex.spro.login.SproLoginActivity
import com.norlavex.spro.model.ProfileImageUploadResponse
import com.norlavex.spro.myRecording.MyRecordingActivity
import com.norlavex.spro.noticeBoard.view.NoticeBoardActivity
import com.norlavex.spro.passwordChange.PasswordChangeActivity
import com.norlavex.spro.search.QRCodeGenaretorActivity
import com.norlavex.spro.sync.DataSyncActivity
import com.velsator.core.CoreApplication
import com.velsator.core.user as coreUser
import com.velsator.core.model.Language
import com.velsator.core.model.Server
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.settings.Settings
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.InAppUpdate
import com.velsator.core.utils.LocationPermissionHandler
import com.velsator.core.utils.LocationPermissionHandler.PermissionState
import com.velsator.core.utils.aws.AWSBucket
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.doOnItemSelect
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.log
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressedIgnoreCallback
import com.velsator.core.utils.requireActivity
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toast
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.uriToFile

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt injects roomDatabase before onCreate runs, so the logout paths can use it to clear stored
 * data.
 */
@AndroidEntryPoint
class MainMenuActivity() : Hilt_MainMenuActivity() {
    private lateinit var binding: ActivityMainMenuBinding

    @Inject
    lateinit var roomDatabase: AppDatabase

    /**
     * Shared by the drawer handlers: the home item reuses this instance and adds flags to it,
     * while the other items replace it with a fresh Intent.
     */
    var newIntent: Intent = Intent()
    internal val user: User by lazy { User.getInstance() }
    /**
     * Resolved lazily because the NavHostFragment only exists after setContentView, so the first
     * access must come after onCreate inflates the layout.
     */
    private val navController: NavController by lazy {
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        navHostFragment.navController
    }
    private var permissions: List<String> = CoreApplication.PERMISSIONS

    /**
     * Read once from the launch intent; init only acts when this equals "delv_cancelled".
     */
    private val deliveryStatus by lazy { intent.getStringExtra("delv_status") }
    private lateinit var profilePictureImage: ImageView

    /**
     * Created at construction time, so it is ready when onResume calls it and when a server status
     * of 1 asks for an immediate update.
     */
    private val inAppUpdate = InAppUpdate(this)
    /**
     * Registered as a field so it exists before the activity starts; the callback ignores the
     * result, so denied permissions are simply left denied.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
        }
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(this)
    }
    /**
     * Holds the photo chosen for the profile picture; both the picker and the camera clear it
     * first, so it keeps one file at most.
     */
    var photos: MutableList<File> = mutableListOf()
    /**
     * Kept beside photos; uploadImages only checks that its first entry is non-empty, while the
     * uploaded file comes from photos.
     */
    private var photoPaths: List<String> = emptyList()
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>


    companion object {
        const val CONNECT_STATUS = "connect.status"

        // Returns true below Android M or when context is null, without checking anything. It also
        // returns true for an empty list; otherwise it returns false at the first permission that
        // is not granted, and a null entry throws through the !! operator.
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            permission!!
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, MainMenuActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops whatever task held the activity and starts it as the
            // root of a fresh one.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(i)
        }
    }

    private fun init() {
        // Back presses are handled in three ways: an open drawer is closed; on the navMain
        // destination the user must confirm before leaving; anywhere else the normal back
        // behaviour runs through onBackPressedIgnoreCallback.
        onBackPressedDispatcher.addCallback(this) {
            "callback6 ${binding.drawerLayout.isOpen}".log()
            if (binding.drawerLayout.isOpen) {
                binding.drawerLayout.close()
            } else if (navController.currentDestination?.id == R.id.navMain) {
                DialogManager.build(this@MainMenuActivity)
                    .setTitle("Confirmation")
                    .setContent("Are you sure to exit?")
                    .setNegativeTitle("No")
                    .setOnPositiveClickListener("Yes") {
                        // The tracking service is stopped on exit only when user.locationOn is
                        // false; otherwise it keeps running after finishAffinity closes the task.
                        if (!user.locationOn) {
                            GPSTrackingService.stop()
                        }
                        finishAffinity()
                    }
                    .show()
            } else {
                onBackPressedIgnoreCallback(this@MainMenuActivity, this)
            }
        }
        // Subscribes to two topics: the country alone and the country joined with the role id, so
        // country "X" with roleId 5 gives "X" and "X_5".
        FirebaseMessaging.getInstance().subscribeToTopic(user.countryName)
        FirebaseMessaging.getInstance().subscribeToTopic("${user.countryName}_${user.roleId}")
        user.currentVersionCode = "2.3.4.4"
        title = user.countryName + " 2.3.4.4"
        // Any non-null "error" extra shows a generic toast; the extra's content is never
        // displayed.
        if (intent.getStringExtra("error") != null) {
            toast(
                this,
                "There is Some Thing Wrong in Your Activity Reported to Development Team",
                1
            )
        }
        if (intent.hasExtra("delv_status")) {
            if (deliveryStatus == "delv_cancelled") {
                startActivity(Intent(this, TripNavActivity::class.java))
            }
        }
        // Notification extras are read only here, so this runs only for the intent that created
        // the activity.
        handleIntent(intent)
    }


    /**
     * Only logs the token or the failure and returns nothing to the caller.
     */
    private fun getFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            } else {
                // Get the new FCM token
                val token = task.result

                // Log the token
                Log.d("", "Token: $token")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, which the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The picker launcher must be registered during onCreate, before the activity reaches
        // STARTED, or registerForActivityResult throws.
        initImagePickerLauncher()
        with(AppNavGraph) { handleDeepLink(intent) }
        // init and initNavigationDrawer both use binding, so they must run after the layout is
        // inflated.
        init()
        initNavigationDrawer()
        locationPermissionChecker()
    }

    private fun initImagePickerLauncher() {
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let {
                // An empty path means no readable file was found for the Uri, and the selection is
                // silently dropped.
                val filePath = getRealPathFromUri(it)
                if (filePath.isNotEmpty()) {
                    val file = File(filePath)
                    photos.clear()
                    photoPaths = listOf(filePath)
                    this.photos.add(file)
                    populateSelectedImageDialogUi()
                }
            }
        }
    }

    /**
     * First tries the MediaStore DATA column. If the column is missing, the cursor is empty or the
     * value is null, it falls back to uriToFile, and returns an empty string when that also gives
     * nothing.
     */
    private fun getRealPathFromUri(uri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex)?.let { return it }
        }
        return uriToFile(this, uri)?.absolutePath ?: ""
    }

    /**
     * Both granted states lead to the same work. NOT_ALLOWED is only logged, so in that state
     * tracking does not start and nothing is shown to the user.
     */
    private fun locationPermissionChecker() {
        LocationPermissionHandler(this).apply {
            requestLocationPermission { state ->
                when (state) {
                    PermissionState.GRANTED -> {
                        "GRANTED".log("locationChecker")
                        doWorkIfLocationGranted()
                    }

                    PermissionState.ALREADY_GRANTED -> {
                        "ALREADY_GRANTED".log("locationChecker")
                        doWorkIfLocationGranted()
                    }

                    PermissionState.DENIED -> {
                        "DENIED".log("locationChecker")
                        showDisclosureMessage()
                    }

                    PermissionState.NOT_ALLOWED -> {
                        "NOT_ALLOWED".log("locationChecker")
                    }

                    PermissionState.DENIED_AND_CANNOT_REQUEST_AGAIN -> {
                        "DENIED_AND_CANNOT_REQUEST_AGAIN".log("locationChecker")
                        showCanNotRequestAgainMessage()
                    }
                }
            }
        }
    }

    private fun doWorkIfLocationGranted() {
        // Tracking starts first; only after that are the remaining app permissions checked and
        // requested as a batch.
        GPSTrackingService.start(this, true)
        val allPermission = hasPermissions(this, *permissions.toTypedArray())
        if (!allPermission) {
            requestPermissionLauncher.launch(CoreApplication.PERMISSIONS.toTypedArray())
        }
    }

    fun initNavigationDrawer() {
        val navigationView = binding.navView
        val header = navigationView.getHeaderView(0)
        val view = header.findViewById<ImageView>(R.id.lvProfileImage)
        profilePictureImage = header.findViewById(R.id.profilePicture)
        val ic_camera = header.findViewById<ImageView>(R.id.ic_camera)
        binding.tvVersion.text = ""
        val txtEmpNameId = header.findViewById<TextView>(R.id.txtNamePlusId)
        val txtDesignation = header.findViewById<TextView>(R.id.txtDesignation)
        val txtEmpPhone = header.findViewById<TextView>(R.id.txtEmpPhone)
        // The header shows the last piece of the split full name followed by the username in
        // parentheses, and the designation line gets the remaining pieces joined with hyphens.
        txtEmpNameId.text = user.fullName.split(*charArrayOf()).lastOrNull() + " (" + user.userName + ")"
        val desName = user.fullName.split(*charArrayOf()).toMutableList()
        desName.removeLastOrNull()
        txtDesignation.text = desName.joinToString("-")
        txtEmpPhone.text = user.mobile
        // The QR code, photo preview and camera icon are only wired for a logged-in user;
        // Create2DCode can throw WriterException, which is only printed and leaves the rest of
        // this block skipped.
        if (user.isLogin()) {
            try {
                if (!user.userName.isNullOrEmpty()) {
                    val bitmap =
                        NavigationDrawerActivity.Create2DCode(user.userName)
                    view.setImageBitmap(bitmap)
                }
                if (user.imageName.isNotEmpty()) {
                    loge(user.imageName, "userImageName")
                    profilePictureImage.loadDrawable(
                        user.imageName,
                    )

                    profilePictureImage.setBounceClickListener {
                        profilePictureImage.setBounceClickListener {
                            val list = listOf(user.imageName)
                            FullScreenImageDialogFragment(list).show(
                                supportFragmentManager,
                                ""
                            )
                        }
                    }
                }

                ic_camera.setBounceClickListener {
                    showDialogForGalleryOrCamera()
                }
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
        navigationView.setNavigationItemSelectedListener { menuItem ->
            menuItem.isChecked = false
            val drawerLayout = binding.drawerLayout
            when (menuItem.itemId) {
                R.id.home -> {
                    // Restarts this activity in a cleared task that is hidden from recents and
                    // opens without animation, then finishes the current instance.
                    newIntent.setClass(applicationContext, MainMenuActivity::class.java)
                    newIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    startActivity(newIntent)
                    finish()
                    drawerLayout.closeDrawer(Gravity.START)
                }

                // The token deletion is asynchronous and not awaited, so data clearing and the
                // move to login continue while it completes.
                R.id.logout -> lifecycleScope.launch {
                    deleteFirebaseToken()
                    clearAllAppData(requireActivity(), roomDatabase, this@MainMenuActivity, "Logout")
                    startActivity(Intent(this@MainMenuActivity, SproLoginActivity::class.java))
                    finish()
                }

                R.id.nav_change_language -> lifecycleScope.launch {
                    drawerLayout.closeDrawer(Gravity.START)
                    showLanguageDialog()
                }

                R.id.sync -> {
                    newIntent = Intent(applicationContext, DataSyncActivity::class.java)
                    startActivity(newIntent)
                    drawerLayout.closeDrawer(Gravity.START)
                }

                R.id.nav_my_recording -> {
                    newIntent = Intent(applicationContext, MyRecordingActivity::class.java)
                    startActivity(newIntent)
                    drawerLayout.closeDrawer(Gravity.START)
                }

                R.id.nav_change_pass -> {
                    newIntent = Intent(applicationContext, PasswordChangeActivity::class.java)
                    startActivity(newIntent)
                    drawerLayout.closeDrawer(Gravity.START)
                }

                R.id.nav_update -> {
                    newIntent = Intent(applicationContext, UpdateActivity::class.java)
                    startActivity(newIntent)
                    drawerLayout.closeDrawer(Gravity.START)
                }

                R.id.nav_qr_code -> {
                    newIntent = Intent(applicationContext, QRCodeGenaretorActivity::class.java)
                    startActivity(newIntent)
                    drawerLayout.closeDrawer(Gravity.START)
                }
            }
            // Returning true marks the item as handled for every id, including ids none of the
            // branches match.
            true
        }
    }

    /**
     * Runs the locale lookup on the IO dispatcher; the result is a comma-separated tag string.
     */
    suspend fun getCurrentLanguageCode(): String = withContext(Dispatchers.IO) {
        AppCompatDelegate.getApplicationLocales().toLanguageTags()
    }

    fun getAvailableLanguages(): List<Language> = listOf(
        Language("en", "English"),
        Language("bn", "Bangla"),
        Language("hi", "Hindi"),
        Language("es", "Spanish"),
    )

    /**
     * The radio list opens with the saved language checked. indexOfFirst gives -1 when the current
     * tags match no code (for example when no app locale is set, or for a multi-tag value), and
     * that falls back to 0, English. Picking the language already active changes nothing.
     */
    internal suspend fun showLanguageDialog() {
        val languages = getAvailableLanguages()
        val currentLanguageCode = getCurrentLanguageCode()
        val savedIndex = languages.indexOfFirst { it.code == currentLanguageCode }
        val currentIndex = savedIndex.takeIf { it != -1 } ?: 0

        MyApp.context?.let { context ->
            showRadioListDialog(
                context = context,
                items = languages.map { it.name },
                currentIndex // Default selected position
            ) { position ->
                val selectedLanguage = languages[position]
                if (selectedLanguage.code != currentLanguageCode) {
                    lifecycleScope.launch {
                        // setApplicationLocales applies the new locale to the whole app, which can
                        // recreate running activities.
                        AppCompatDelegate.setApplicationLocales(
                            LocaleListCompat.forLanguageTags(selectedLanguage.code)
                        )
                    }
                }
            }
        }
    }


    private fun showRadioListDialog(
        context: Context,
        items: List<String>,
        selectedPosition: Int = -1,
        onItemSelected: (Int) -> Unit
    ) {

        val dialog = Dialog(this@MainMenuActivity)
        dialog.setContentView(R.layout.dialog_radio_list)

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
        dialog.setCancelable(true)

        val radioGroup = dialog.findViewById<RadioGroup>(R.id.radioGroup)

        items.forEachIndexed { index, item ->
            val radioButton = RadioButton(context).apply {
                // Each button's id is its list index, so the checkedId passed to onItemSelected
                // doubles as the position in items.
                id = index
                text = item
                textSize = 16f

                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 8.dpToPx(context), 0, 8.dpToPx(context))
                }
                isChecked = index == selectedPosition
            }
            radioGroup.addView(radioButton)
        }

        // Fires on the first change of selection; tapping the already checked item does not fire
        // it, and the dialog stays open until cancelled.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onItemSelected(checkedId)
            dialog.dismiss() // Dismiss the dialog
        }

        dialog.show()
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result: 8 dp at density 2.0
     * gives 16 px, and at 1.5 gives 12 px.
     */
    private fun Int.dpToPx(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }


    /**
     * Only logs the outcome; callers are not told whether the deletion worked.
     */
    internal fun deleteFirebaseToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                loge(task.isSuccessful, "Deleted Token")
            } else {
                task.exception?.let { loge(it, "Deleted Token Exception") }
            }
        }
    }

    private fun showDialogForGalleryOrCamera() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_custom_picker)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)

        val btnCamera =
            dialog.findViewById<LinearLayout>(R.id.btnCamera)
        val btnGallery =
            dialog.findViewById<LinearLayout>(R.id.btnGallery)

        btnCamera.setOnClickListener {
            // The chooser is dismissed before the next screen opens, so it never stays under the
            // camera or the picker.
            dialog.dismiss()
            openCamera()
        }

        btnGallery.setOnClickListener {
            dialog.dismiss()
            pickImageLauncher.launch("image/*")
        }

        dialog.show()
    }

    /**
     * Limited to one capture; the callback replaces photos with the result and opens the same
     * confirmation dialog as the gallery path.
     */
    private fun openCamera() {
        CaptureDialogFragment(
            maxAllowed = 1,
            photoList = { images ->
                photos.clear()
                photos.addAll(images)
                photoPaths = photos.map { "${it.absolutePath}${it.name}" }
                populateSelectedImageDialogUi()
            }
        ).show(supportFragmentManager, "CaptureFragment")
    }

    /**
     * Not cancelable, so only Upload or Cancel closes it; Cancel keeps photos and photoPaths as
     * they are.
     */
    private fun populateSelectedImageDialogUi() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_custom_image_upload)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val imageView = dialog.findViewById<ImageView>(R.id.iv_selectedImage)
        val btnUpload = dialog.findViewById<Button>(R.id.btn_upload)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)

        if (photos.isNotEmpty()) {
            imageView.loadDrawable(
                photos[0],
            )
        }

        btnUpload.setBounceClickListener {
            dialog.dismiss()
            uploadImages(photoPaths)
        }

        btnCancel.setBounceClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Remote folder for profile images: an imageFolder of "img" gives "img/master/profile".
     */
    val folderName: String by lazy {
        "${coreUser.imageFolder}/master/profile"
    }
    private val userMain: User by lazy { User.getInstance() }

    /**
     * Posts the image path to the server first. onSuccess receives the server's image value only
     * when the body's code is 200; if that image is null, neither callback runs. A missing body
     * reports "No response found".
     */
    private fun saveProfileImage(
        lineData: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        ApiInterface.create().saveProfileImage(user.empId, user.countryId, lineData)
            .enqueue(object : Callback<ProfileImageUploadResponse> {
                override fun onFailure(call: Call<ProfileImageUploadResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    onFailed(t.message.toString())
                }

                override fun onResponse(
                    call: Call<ProfileImageUploadResponse>,
                    response: Response<ProfileImageUploadResponse>
                ) {
                    progressDialog.dismiss()
                    if (response.body() != null) {
                        if (response.body()?.code == 200) {
                            response.body()?.image?.let { onSuccess(it) }
                        } else {
                            onFailed(response.body()?.message.toString())
                        }
                    } else {
                        onFailed("No response found")
                    }
                }
            })
    }

    /**
     * With folder "img/master/profile" and a photo named "a.jpg", lineData becomes
     * "img/master/profile/a.jpg". The server record is saved before the AWS upload, and the user's
     * imageName and the header photo only change in the upload callback. Offline, nothing happens
     * and no message is shown.
     */
    private fun uploadImages(photoPaths: List<String>) {
        if (photoPaths[0].isNotEmpty()) {
            val lineData = "$folderName/${photos[0].name}"
            if (isConnectedToInternet()) {
                saveProfileImage(lineData, { message_main ->
                    val message: String = message_main.toString()
                    AWSBucket.uploadAWS(
                        this,
                        folderName,
                        coreUser.bucketImagePath,
                        { _, _ ->
                            toastyInfo(this@MainMenuActivity, "Profile Image Updated Successfully")
                            progressDialog.dismiss()
                            userMain.imageName = message
                            profilePictureImage.loadDrawable(
                                message,
                            )
                        },
                        *photos.toTypedArray()
                    )
                }, { msg ->
                    toastyError(this, msg.toString())
                })

            }
        }
    }


    /**
     * Lists Settings.serverLinks and preselects the entry whose link equals the current
     * BASE_URL_DYNAMIC, or the first one. Submit stores the chosen link in three places and
     * restarts this activity; if no selection callback has fired, nothing is saved but the restart
     * still happens.
     */
    internal fun serverListDialogModal() {
        val binding = ServerNameListBinding.inflate(layoutInflater)
        val builder =
            MaterialAlertDialogBuilder(
                this@MainMenuActivity
            )
        var selectedServerLink: Server? = null
        val serverList = Settings.serverLinks
        val serverItems = serverList.map { it.serverName }

        val adapter = ArrayAdapter(this, R.layout.item_url_spinner, serverItems)
        binding.serverSpinner.adapter = adapter
        serverList.firstOrNull { it.serverLink == CoreApplication.BASE_URL_DYNAMIC }?.let {
            binding.serverSpinner.setSelection(serverList.indexOf(it))
        } ?: binding.serverSpinner.setSelection(0)
        binding.serverSpinner.doOnItemSelect { position ->
            selectedServerLink = Settings.serverLinks[position]
        }

        builder.setView(binding.root).setCancelable(true)
            .setPositiveButton("Submit") { dialog, id ->
                selectedServerLink?.let {
                    getPref().save("base_url", it.serverLink)
                    user.appCountry?.setAppUrl(it.serverLink, "Apps")
                    SpManager.saveSPString("base_url", it.serverLink)
                }
                startActivity(Intent(this, MainMenuActivity::class.java))
                finish()
            }
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.white_rounded_corner)
        alertDialog.show()

        // Fade the dialog in
        val animator = ObjectAnimator.ofFloat(alertDialog.window?.decorView, "alpha", 0f, 1f)
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()

        // Disable dismissal by outside touch
        alertDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Set when the status request starts and cleared only on a successful response with a body, so
     * resuming while a request is pending does not send another.
     */
    private var isResumeRequestStarted = false

    override fun onResume() {
        super.onResume()
        // mapView is only non-null after a location dialog has been built; the MapView needs the
        // host's lifecycle calls forwarded to it.
        mapView?.onResume()
        inAppUpdate.onResume()
        if (!isResumeRequestStarted) getFakeGpsApp()
    }

    private fun getFakeGpsApp() {
        isResumeRequestStarted = true
        // Sends the user's country id, employee id and a fixed number with the request.
        val call = ApiInterface.create().fetchPackages(user.countryId, user.empId, 335)
        call.enqueue(object : Callback<FakeGpsRes?> {
            override fun onResponse(
                call: Call<FakeGpsRes?>,
                response: Response<FakeGpsRes?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    isResumeRequestStarted = false
                    // Status 1 forces an immediate update, 2 and 3 log out, and 4 shows a
                    // maintenance notice whose Exit button finishes the activity; any other value
                    // does nothing here.
                    when (response.body()?.status) {
                        1 -> inAppUpdate.showImmediateUpdate()
                        2 -> justLogout()
                        3 -> justLogout()
                        4 -> DialogManager.build(this@MainMenuActivity).showRestrictedDialog(
                            "App is in under maintenance. Please wait a while. Thank you for your patience.",
                            "Notice",
                            "Exit"
                        ) { finish() }
                    }

                    // Each package name the server lists in url is compared with the installed
                    // applications, and every match shows its own warning with the app's label.
                    val fakeGpsApkList = response.body()?.fakeGpsApks
                    val pm = MyApp.context?.packageManager
                    val packages = pm?.getInstalledApplications(PackageManager.GET_META_DATA)
                    if (fakeGpsApkList.isNullOrEmpty().not()) {
                        fakeGpsApkList?.forEach { apk ->
                            if (packages.isNullOrEmpty().not()) {
                                packages?.find { it.packageName == apk.url }?.let { app ->
                                    MainScope().launch {
                                        showWarning(app.loadLabel(packageManager).toString())
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<FakeGpsRes?>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed : " + t.message)
            }
        })
    }


    private fun forceLogout() {
        val key = SSCalendar.getCurrentDate().toString() + ""
        val hasFalse = SpManager.getIntValueFromPref(key, 0)
        if (hasFalse == 0) {

            Utils.clearApp(this)
            clearAllAppData(requireActivity(), roomDatabase, this, "ForceLogout")
            SpManager.saveSPInt(key, 1)
        }
    }

    /**
     * The flag is keyed by the current date string and set to 1 after the first logout, so later
     * status 2 or 3 responses under the same key are ignored.
     */
    private fun justLogout() {
        val key = SSCalendar.getCurrentDate().toString() + ""
        val hasFalse = SpManager.getIntValueFromPref(key, 0)
        if (hasFalse == 0) {
            clearAllAppData(requireActivity(), roomDatabase, this, "JustLogout")
            startActivity(Intent(this, SproLoginActivity::class.java))
            finish()
            SpManager.saveSPInt(key, 1)
        }
    }

    /**
     * The dialog cannot be cancelled, and the Exit choice (result 1) closes the whole task.
     */
    internal fun showWarning(appName: String) {
        DialogManager
            .build(this)
            .setTitle("Danger!!")
            .setContent("We found you are using Fake GPS App ($appName). Uninstall requireContext() app first!")
            .setPositiveTitle("Exit")
            .setHeaderColor(Color.parseColor("#C62828"))
            .setCancelable(false)
            .show { exitFromApp ->
                if (exitFromApp == 1) finishAffinity()
            }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            loge("intent is null", "")
            return
        }

        // The flag is written to the current back-stack entry's saved state, where the destination
        // on screen can read "countryChange".
        if (intent.hasExtra("country_change") && intent.getBooleanExtra("country_change", false)) {
            navController.currentBackStackEntry?.savedStateHandle?.set("countryChange", true)
        }

        // Missing title, body or mobile extras become empty strings, and an empty mobile hides the
        // call button later.
        val title = if (intent.hasExtra("title")) intent.getStringExtra("title")!! else ""
        if (intent.hasExtra("title")) loge(title, "FCM_TEST: title: ")

        val body = if (intent.hasExtra("body")) intent.getStringExtra("body")!! else ""
        if (intent.hasExtra("body")) loge(body, "FCM_TEST: body: ")

        val phone =
            if (intent.hasExtra("mobile")) intent.getStringExtra("mobile") ?: "" else ""
        if (intent.hasExtra("mobile")) loge(phone, "FCM_TEST: mobile: ")

        // Both lat and lon must be present. The map dialog then takes priority and the navigateTo
        // extra is not checked.
        if (intent.hasExtra("lat") && intent.hasExtra("lon")) {
            val lat = intent.getDoubleExtra("lat", 0.0)
            val lng = intent.getDoubleExtra("lon", 0.0)
            loge(lat, "FCM_TEST: lat: ")
            loge(lng, "FCM_TEST: lon: ")

            showLocationDialog(title, body, lat, lng, phoneNumber = phone)
            return
        }

        // Handle navigation from notification
        val screenTo: String? = intent.getStringExtra("navigateTo")
        if (screenTo == "NoticeBoardActivity") {
            startActivity(Intent(this, NoticeBoardActivity::class.java))
            return
        }
    }

    private var mapView: MapView? = null
    /**
     * Shows the notification's title, body and a map marker at the given point. Call is only
     * visible with a phone number, and Directions hands the coordinates to Google Maps navigation.
     */
    private fun showLocationDialog(
        showTitle: String,
        showMessage: String,
        lat: Double,
        long: Double,
        phoneNumber: String
    ) {
        val dialogView =
            LayoutInflater.from(this@MainMenuActivity).inflate(R.layout.dialog_alert, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvBody = dialogView.findViewById<TextView>(R.id.tvBody)
        mapView = dialogView.findViewById(R.id.mapView)
        val btnShowDirection = dialogView.findViewById<Button>(R.id.btnShowDirection)
        val btnCall = dialogView.findViewById<Button>(R.id.btnCall)
        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)

        tvTitle.text = showTitle
        tvBody.text = showMessage
        if (phoneNumber.isEmpty()) {
            btnCall.visibility = View.GONE
        } else {
            btnCall.visibility = View.VISIBLE
        }

        val bottomSheetDialog = Dialog(this@MainMenuActivity, R.style.Dialog60Percent)
        bottomSheetDialog.setContentView(dialogView)
        // MapView needs onCreate before getMapAsync; the map then centres on the marker at zoom
        // 18.
        mapView?.onCreate(null)
        mapView?.getMapAsync { googleMap ->
            val myPlace = LatLng(lat, long)
            googleMap.addMarker(MarkerOptions().position(myPlace).title("Location"))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myPlace, 18f))
        }
        btnShowDirection.setBounceClickListener {
            val uri = "google.navigation:q=$lat,$long"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
        }
        btnCall.setBounceClickListener {
            // ACTION_CALL dials straight away and needs the CALL_PHONE permission to be granted.
            val intent2 = Intent(Intent.ACTION_CALL)
            intent2.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent2)
        }

        ivClose.setBounceClickListener {
            bottomSheetDialog.dismiss()
        }

        // Showing the dialog resumes the map and dismissing it destroys the map, so the MapView
        // only runs while the dialog is open.
        bottomSheetDialog.setOnDismissListener {
            mapView?.onDestroy()
        }
        bottomSheetDialog.setOnShowListener {
            mapView?.onResume()
        }
        bottomSheetDialog.show()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * A new intent only goes to deep-link handling; its extras are not passed through
     * handleIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        with(AppNavGraph) { handleDeepLink(intent) }
    }
}
