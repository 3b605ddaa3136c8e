/*
 * Runs the sign-in screen. onCreate holds the splash screen while checkLogin reads the stored
 * is_login flag: a logged-in user goes straight to the main menu, and anyone else gets cleared app
 * data and the splash released. It then binds the layout, lets the server spinner write the chosen
 * base URL into preferences and the user's country settings, and collects keyboard state to slide
 * the input card up and down. Login runs attemptLogin, then login, then AuthVIewModel.login:
 * success stores a messaging token and opens the main menu, while a default-looking password
 * forces the change-password dialog and passwordChangedRequest. The location permission flow feeds
 * getCountryName, whose result decides whether the forgot-password button is visible.
 */
package com.norlavex.spro.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blikoon.qrcodescanner.QrCodeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.clearAllAppData
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivitySproLoginBinding
import com.norlavex.spro.forgetPassword.OtpActivity
import com.norlavex.spro.mainManu.MainMenuActivity
import com.velsator.core.CoreApplication
import com.velsator.core.CoreApplication.Companion.BASE_URL_DYNAMIC
import com.velsator.core.CoreApplication.Companion.PERMISSIONS
import com.velsator.core.CoreApplication.Companion.SERVER_LIST
import com.velsator.core.domain.model.getLocationInfo
import com.velsator.core.service.LocationTrackingService
import com.velsator.core.utils.IO
import com.velsator.core.utils.InAppUpdate
import com.velsator.core.utils.LocationPermissionHandler
import com.velsator.core.utils.LocationPermissionHandler.PermissionState as LocationPermissionResult
import com.velsator.core.utils.animation.BounceInterpolator
import com.velsator.core.utils.closeKeyboard
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.doOnItemSelect
import com.velsator.core.utils.dp
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getKeyboardState
import com.velsator.core.utils.gone
import com.velsator.core.utils.log
import com.velsator.core.utils.requestDeviceId
import com.velsator.core.utils.requireActivity
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setClipBoardData
import com.velsator.core.utils.show
import com.velsator.core.utils.toLocation
import com.velsator.core.utils.toast
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_SproLoginActivity as the superclass, which lets viewModels() supply an
 * injected AuthVIewModel scoped to this activity.
 */
@AndroidEntryPoint
class SproLoginActivity : Hilt_SproLoginActivity() {

    /**
     * Shared by the login, mobile-number lookup and password-change requests; each call reports
     * back through onSuccess and onFailure callbacks.
     */
    private val vIewModel: AuthVIewModel by viewModels()
    private lateinit var binding: ActivitySproLoginBinding

    /**
     * Holds the placeholder until setupUI replaces it with requestDeviceId(); it is then shown on
     * screen, copied by tapping it and sent as imei with every login.
     */
    private var deviceIdIMEI: String = "Not Found"
    /**
     * Created in setupUI; login dereferences it with !!, so login must not run before setupUI.
     */
    private var user: User? = null
    private lateinit var splashScreen: SplashScreen

    private val serverNameList: List<CoreApplication.ServerInfo> = SERVER_LIST

    /**
     * A second User built from the application context rather than the activity.
     */
    private lateinit var sessionManager: User
    /**
     * Set by attemptLogin when the password equals the staff ID (ignoring case) or the fixed
     * default value; login's success callback reads it to force a password change instead of
     * entering the app.
     */
    private var isDefaultPass: Boolean = false

    /**
     * Filled by getCountryName from the current location; it stays null until a location is
     * resolved, which keeps the forgot-password button hidden.
     */
    var countryName: String? = null

    /**
     * Built with the activity at construction time; onResume forwards to it on every resume.
     */
    private val inAppUpdate = InAppUpdate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        splashScreen = installSplashScreen()
        // Returning true keeps the splash up indefinitely; checkLogin's not-logged-in branch
        // releases it, and the logged-in branch finishes the activity instead.
        splashScreen.setKeepOnScreenCondition { true }

        // Called before super.onCreate and before the layout exists; it launches a coroutine, so
        // the setup below continues while the preference is read.
        checkLogin()

        super.onCreate(savedInstanceState)
        binding = ActivitySproLoginBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)

        // setupUI must come first: it creates user and the device ID that the spinner callback and
        // later login calls read.
        setupUI()
        setupServerSpinner()
        setupListener()
        setupObserver()

        // Requested last; a grant leads to getCountryName and then to a request for any missing
        // entries of PERMISSIONS.
        locationPermissionChecker()
    }

    override fun onResume() {
        super.onResume()
        // Lets the in-app update helper react every time the screen comes back to the foreground.
        inAppUpdate.onResume()
    }


    private fun checkLogin() {
        // The is_login flag is read inside the IO helper, and the branch below then acts on the
        // returned value in the launched coroutine.
        GlobalScope.launch {
            val isLogin = IO {
                getPref().preferences.getBoolean("is_login", false)
            }
            isLogin.log("isLogin")
            // A true is_login skips the form entirely: the main menu starts and this activity
            // finishes while the splash is still held.
            if (isLogin) {
                // User is already logged in, navigate to profile screen
                startActivity(Intent(this@SproLoginActivity, MainMenuActivity::class.java))
                finish()
            } else {
                // The splash is released only here, and leftover app data from an earlier session
                // is cleared, tagged with this call site.
                splashScreen.setKeepOnScreenCondition { false }
                requireActivity().clearAllAppData(null, this@SproLoginActivity,
                    "SproLoginActivity: checkLogin")
            }
        }
    }


    private fun setupObserver() {
        // The input card rests raised by 140sdp while the keyboard is closed; setting that offset
        // up front matches the closed-keyboard branch, so the first emission does not cause a
        // jump.
        val infoMovingHeight = resources.getDimension(com.intuit.sdp.R.dimen._140sdp)
        binding.inputLayout.translationY = -infoMovingHeight
        // Collection follows the activity lifecycle; each emission carries whether the keyboard is
        // open, its height and an inset rect.
        collectWithLifecycle(getKeyboardState()) { keyboardState ->
            val (isOpen, keyboardHeight, globalRect) = keyboardState
            "$keyboardState collectWithLifecycle".log("rememberKeyboardState")
            // While typing, the decorative card, info block and forgot-password button are hidden,
            // and the input card moves up by the full keyboard height; for example, a 900px
            // keyboard gives translationY -900.
            if (isOpen) {
                binding.bottomRightCard.gone()
                binding.infoLayout.gone()
                binding.btnForgetPass.gone()
                val keyboardMovingHeight = -keyboardHeight.toFloat()
                binding.inputLayout.animate().translationY(keyboardMovingHeight)
                    .setInterpolator(BounceInterpolator(0.14, 11.0))
                binding.bigCircle.animate().translationY((-40f).dp)
            } else {
                // On close the card returns to -140sdp, and the forgot-password button comes back
                // only if the country check allows it rather than unconditionally.
                binding.bottomRightCard.visible()
                binding.infoLayout.visible()
                binding.inputLayout.animate().translationY(-infoMovingHeight)
                    .setInterpolator(BounceInterpolator(0.14, 11.0))
                binding.bigCircle.animate().translationY(0f)

                showForgetBtnIfNeeded()
            }
            // The reported inset rect is applied as padding on the root on every emission, and the
            // relayout that follows makes it take effect.
            binding.root.setPaddingRelative(
                globalRect.left,
                globalRect.top,
                globalRect.right,
                globalRect.bottom
            )
            binding.root.requestLayout()
        }
    }

    private fun setupUI() {
        // Built on this activity; its appCountry is pointed at the current dynamic base URL for
        // the Apps section before anything else reads it.
        user = User(this)
        val appCountry = user?.appCountry
        appCountry?.setAppUrl(BASE_URL_DYNAMIC, "Apps")
        // Replaces the placeholder with the device identifier that is shown on screen and sent
        // with every login.
        deviceIdIMEI = requestDeviceId()
        binding.txtAppVersion.text = "2.3.4.4 (335)"
        binding.txtImeiNumber.text = deviceIdIMEI

        //Initialize sessionManager
        sessionManager = User(applicationContext)

        // Check if the ACCESS_FINE_LOCATION permission is granted
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // With fine location already granted, the country lookup starts at once; otherwise the
            // forgot-password button stays hidden until locationPermissionChecker obtains a grant.
            getCountryName()
        } else binding.btnForgetPass.gone()
        // Starts every fresh screen outside the forced password-change state.
        isDefaultPass = false

        showQrLoginBtnIfNeeded()

    }

    private fun setupListener() {
        // Tapping the background or the decorative views dismisses the keyboard, which drives
        // setupObserver into its closed-keyboard layout.
        listOf(
            binding.root,
            binding.bigCircle,
            binding.topRightCard,
            binding.topLeftCard
        ).forEach { it.setOnClickListener { closeKeyboard() } }
        // Closes the keyboard before validating so the layout settles while the request starts.
        binding.btnLogin.setBounceClickListener {
            closeKeyboard()
            attemptLogin()
        }

        binding.btnForgetPass.setBounceClickListener {
            // Forgot-password needs the staff ID from the username field; a blank one puts the
            // required-field error on that field and stops before any request.
            val staffId = binding.userName.text.toString()
            if (staffId.isBlank()) {
                binding.userNameLayout.error = getString(R.string.error_field_required)
                binding.userName.requestFocus()
                return@setBounceClickListener
            }
            getUserMobileNumber(staffId)
        }

        binding.txtImeiNumber.setBounceClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // Copies a label plus the device ID to the clipboard, with a long-press haptic so the
            // tap feels acknowledged.
            setClipBoardData(
                context = this,
                data = "${this@SproLoginActivity.applicationContext.getString(R.string.mobile)} IMEI: $deviceIdIMEI"
            )
        }


        // Watches text put into the username field and closes the keyboard when it comes from
        // autofill; returning payload unchanged lets the platform insert it as normal.
        ViewCompat.setOnReceiveContentListener(
            binding.userName,
            arrayOf("text/*")
        ) { _, payload ->

            payload.log("setOnReceiveContentListener")
            if (payload.source == ContentInfoCompat.SOURCE_AUTOFILL) {
                closeKeyboard()
            }
            payload
        }
    }

    /** Launcher for QR Scanning */
    private fun launchScanner(it: View) {
        // Opens the scanner screen; its result arrives in scannerLauncher's callback.
        val intent = Intent(this, QrCodeActivity::class.java)
        scannerLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * activity-result launchers require.
     */
    private val scannerLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A non-OK result shows an error dialog only when the scanner attached a decoding-error
        // extra; a plain cancellation returns silently.
        if (it.resultCode != Activity.RESULT_OK) {
            if (it.data != null) {
                val error = it.data!!.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image")
                if (error != null) {
                    val builder = this.let {
                        AlertDialog.Builder(this)
                    }
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.setTitle("Scan Error")
                    alertDialog.setMessage("QR Code could not be scanned")
                    alertDialog.setButton(
                        AlertDialog.BUTTON_NEUTRAL, "OK"
                    ) { dialogInterface, _ -> dialogInterface.dismiss() }
                    alertDialog.show()
                }
            }
            return@registerForActivityResult
        }

        // The scan text is read as the username, then a comma, then the password; for example,
        // "S100,pass" fills S100 and pass, and any missing part gives null, which shows as empty
        // text.
        val myResult = it.data?.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult")

        "Have scan result in your app activity".log("LOG_TAG")

        val lstStudents = myResult?.split(",")

        val qrUserName = lstStudents?.getOrNull(0)
        binding.userName.setText(qrUserName)

        val qrUserPass = lstStudents?.getOrNull(1)
        binding.pass.setText(qrUserPass)

        // Sends isWithoutImei = true down to the view model for scanned credentials.
        attemptLogin(true)
    }

    private fun setupServerSpinner() {
        // The spinner shows server names, and positions line up with serverNameList indices.
        val adapter = ArrayAdapter(
            this,
            R.layout.item_url_spinner,
            serverNameList.map { it.name })
        binding.serverSpinner.adapter = adapter
        // Preselects the entry whose link equals the current base URL and falls back to the first
        // entry when none matches.
        val selectedServer = serverNameList.find { it.link == BASE_URL_DYNAMIC }
        if (selectedServer != null) {
            binding.serverSpinner.setSelection(serverNameList.indexOf(selectedServer))
        } else binding.serverSpinner.setSelection(0)

        // Each selection saves the link under base_url and points appCountry at it, so the next
        // request uses the chosen server.
        binding.serverSpinner.doOnItemSelect { position ->
            val server = serverNameList[position]
            getPref().save("base_url", server.link)
            user?.appCountry?.setAppUrl(server.link, "Apps")
        }
    }

    /** gps location check */
    private fun locationPermissionChecker() {
        // Both grant results take the same path; DENIED shows the disclosure, permanent denial
        // shows the cannot-ask-again message, and NOT_ALLOWED only logs.
        LocationPermissionHandler(
            activity = this,
        ).apply {
            requestLocationPermission { result ->

                when (result) {
                    LocationPermissionResult.GRANTED -> {
                        "GRANTED".log("locationChecker")
                        doWorkIfLocationGranted()
                    }

                    LocationPermissionResult.ALREADY_GRANTED -> {
                        "ALREADY_GRANTED".log("locationChecker")
                        doWorkIfLocationGranted()
                    }

                    LocationPermissionResult.DENIED -> {
                        "DENIED".log("locationChecker")
                        showDisclosureMessage()
                    }

                    LocationPermissionResult.NOT_ALLOWED -> {
                        "NOT_ALLOWED".log("locationChecker")

                    }

                    LocationPermissionResult.DENIED_AND_CANNOT_REQUEST_AGAIN -> {
                        "DENIED_AND_CANNOT_REQUEST_AGAIN".log("locationChecker")
                        showCanNotRequestAgainMessage()
                    }
                }
            }
        }
    }

    /** After Getting Location permission **/
    private fun doWorkIfLocationGranted() {
        // The country lookup runs first; the request for the remaining permissions follows only if
        // something is still missing.
        getCountryName()
        // hasPermissions returns true for a null context or below API 23, so the request is
        // skipped there.
        if (!hasPermissions(this, *PERMISSIONS.toTypedArray())) {
            requestPermissionLauncher.launch(PERMISSIONS.toTypedArray())
        }
    }


    /**
     * Runs the lookup each time the activity reaches RESUMED and cancels it when the activity
     * leaves that state, so returning to the screen refreshes countryName and the button.
     */
    private fun getCountryName() = lifecycleScope.launch {
        try {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A null at any step (no current location, no conversion, no location info) leaves
                // countryName null, which hides the button.
                val locationInfo = getCurrentLocationSuspend()?.toLocation()
                    ?.getLocationInfo(this@SproLoginActivity)
                countryName = locationInfo?.countryName
                showForgetBtnIfNeeded()
                countryName.log("LocationTrackingService")
            }
        } catch (e: Exception) {
            // Location and lookup failures are only logged; countryName keeps its previous value.
            e.printStackTrace()
        }
    }

    // Launcher for requesting multiple permissions
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> }


    companion object {

        // Check if all permissions are granted
         fun hasPermissions(
            context: Context?,
            vararg permissions: String
        ): Boolean {
            // A single denied permission returns false; runtime checks are skipped below API 23,
            // where permissions are granted at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
                for (permission in permissions) {
                    if (ActivityCompat.checkSelfPermission(context,
                            permission) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        /** Get Device Name any Android Mobile or tablet */
         fun getDeviceName(): String {
            // For example, manufacturer "acme" with model "acme x1" gives "Acme x1", and model
            // "X1" alone gives "Acme X1".
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

        /**
         * Uppercases the first letter at the start and after any whitespace and leaves the other
         * characters as they are; non-letters keep the flag waiting, so "1abc" becomes "1Abc", and
         * empty input is returned unchanged.
         */
        private fun capitalize(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val arr = str.toCharArray()
            var capitalizeNext = true
            val phrase = StringBuilder()
            for (c in arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }

            return phrase.toString()
        }
    }


    override fun onDestroy() {
        // Stops the location tracking service whenever this screen is destroyed, including after a
        // successful login finishes it.
        LocationTrackingService.stop()
        super.onDestroy()
    }

    internal fun showForgetBtnIfNeeded() {
        // Visible only when the detected country name equals Bangladesh, ignoring case; null or
        // any other country hides it.
        if (countryName?.lowercase() == "bangladesh"
        ) binding.btnForgetPass.show()
        else binding.btnForgetPass.gone()
    }

    private fun showQrLoginBtnIfNeeded() {
    }

    private fun getUserMobileNumber(staffId: String) {
        showProgress()
        // The returned message is shown for confirmation, and only the confirm choice (which == 1)
        // opens OtpActivity with staffID in the extras.
        vIewModel.getUserMobileNumber(
            staffId = staffId,
            onSuccess = { message ->
                showProgress(false)
                DialogManager.build(this)
                    .setTitle("Confirmation")
                    .setContent(message)
                    .setPositiveTitle(getString(R.string.confirm))
                    .setNegativeTitle(getString(R.string.cancel))
                    .show { which ->
                        if (which == 1) {
                            val bundle =
                                bundleOf("staffID" to staffId)
                            val intent = Intent(this, OtpActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
            },
            onFailure = { message, isValidationError ->
                when (isValidationError) {
                    // isValidationError 0 shows an error toast; 1 hides the progress indicator and
                    // shows a warning dialog.
                    0 -> { showProgress(false); toastyError(message) }
                    1 -> {
                        showProgress(false)
                        DialogManager.build(this)
                            .setTitle(getString(R.string.warning))
                            .setContent(message)
                            .setPositiveTitle(getString(R.string.ok))
                            .show {

                            }

                    }
                }
            },
        )
    }

    private fun attemptLogin(isWithoutImei: Boolean = false) {

        // An offline attempt stops here with a hint, before the earlier field errors are reset.
        if (!Utils.isConnectedToInternet(this)) {
            toastyInfo("Please connect to internet first")
            return
        }
        // Reset errors.
        binding.userNameLayout.error = null
        binding.passLayout.error = null

        // Store values at the time of the login attempt.
        val userName = binding.userName.text.toString()
        val userPass = binding.pass.text.toString()

        // cancel collects validation failures; focusView ends on the last failing field checked,
        // so a blank username takes focus over the password.
        var cancel = false
        var focusView: View? = null

        // Check for a valid password.
        if (userPass.isBlank() || !isPasswordValid(userPass)) {
            binding.passLayout.error = getString(R.string.error_invalid_password)
            focusView = binding.pass
            cancel = true
        }

        // Check for a valid userName.
        if (userName.isBlank()) {
            binding.userNameLayout.error = getString(R.string.error_field_required)
            focusView = binding.userName
            cancel = true
        }

        // Computed before the request and read in login's success callback; for example, username
        // S100 with password s100 counts as default because the comparison ignores case.
        isDefaultPass = userName.equals(userPass, true) || userPass.equals("123456", true)

        if (cancel) {
            focusView?.requestFocus()
        } else {
            showProgress()
            // showProgress swaps the button for the loading animation, so the button cannot be
            // tapped again while the request runs.
            login(userName, userPass, isWithoutImei = isWithoutImei)
        }
    }

    fun login(staffId: String, password: String, isWithoutImei:Boolean) {
        showProgress()
        // Sent with the login together with the device ID.
        val deviceName = getDeviceName()
        // Throws if setupUI has not created user yet; setupUI runs in onCreate before any listener
        // can fire.
        val user = user!!
        vIewModel.login(
            staffId = staffId,
            password = password,
            isWithoutImei = isWithoutImei,
            deviceIdIMEI = deviceIdIMEI,
            deviceName = deviceName,
            user = user,
            onSuccess = { fullName ->
                if (isDefaultPass) {
                    // A default password still clears app data and then opens the change-password
                    // dialog instead of entering the app.
                    requireActivity().clearAllAppData(null, this,
                        "SproLoginActivity: isDefaultPass")
                    logoutConformation(staffId)
                    showProgress(false)
                } else {
                    toast("Welcome $fullName")
                    // The messaging token is fetched asynchronously, and only a successful fetch
                    // saves it through CommonDao and starts the upload worker; navigation below
                    // does not wait for it.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                        if (task.isSuccessful) {
                            CommonDao(applicationContext).addToken(task.result!!)
                            Log.e("FB_TOKEN", "token stored")
                            UploadDataWorker.start(applicationContext)
                        } else {
                            Log.e("FB_TOKEN", "failed: ${task.exception}")
                        }
                    })
                    startActivity(Intent(this, MainMenuActivity::class.java))
                    finish()
                }
            },
            onFailure = { message ->
                showProgress(false)
                toastyError(message)
            },
        )
    }

    private fun logoutConformation(staffId: String) {
        // Inflates the dialog layout holding the old, new and confirm password fields.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null)

        val oldPass = view.findViewById<EditText>(R.id.oldPass)
        val newPass = view.findViewById<EditText>(R.id.newPass)
        val confirmPass = view.findViewById<EditText>(R.id.confirmPass)
        //AlertDialogue
        val alert = AlertDialog.Builder(this).create()

        alert.setView(oldPass,)
        alert.setView(newPass)
        alert.setView(confirmPass)
        alert.setView(view)

        // Checks run in order and the first match wins; each failure shows a toast and opens a
        // fresh dialog through a recursive call, and the current dialog is dismissed afterwards
        // either way.
        view.findViewById<View>(R.id.btn_change_pass).setBounceClickListener {
            val rePass = oldPass.text.toString()
            val passwordNew = newPass.text.toString()
            val confirmPasswordNew = confirmPass.text.toString()


            when {
                // Rejects a new password equal to the staff ID, ignoring case.
                staffId.equals(passwordNew, true) -> {
                    toastyError(getString(R.string.user_pass_same_error))
                    logoutConformation(staffId)
                }

                // The confirmation match ignores case, so Abcd and abcd count as equal.
                passwordNew.equals(confirmPasswordNew, true).not() -> {
                    toastyError(getString(R.string.pass_dont_match))
                    logoutConformation(staffId)
                }

                passwordNew.equals("123456", true) -> {
                    toastyError(getString(R.string.pass_invalid))
                    logoutConformation(staffId)
                }

                TextUtils.isEmpty(rePass) -> {
                    toastyError(getString(R.string.old_pass_empty))
                    logoutConformation(staffId)
                }

                TextUtils.isEmpty(passwordNew) -> {
                    toastyError(getString(R.string.new_pass_empty))
                    logoutConformation(staffId)
                }

                // Length is checked last; for example, "abc" with a matching confirmation and a
                // non-empty old password fails here.
                passwordNew.length < 4 -> {
                    toastyError(getString(R.string.min_4_dig_pass))
                    logoutConformation(staffId)
                }

                else -> {
                    passwordChangedRequest(staffId, rePass, passwordNew)
                }

            }
            alert.dismiss()
        }

        // Back presses and outside touches cannot close the dialog, so the user has to submit.
        alert.setCancelable(false)
        alert.show()
    }

    private fun passwordChangedRequest(
        staffId: String,
        passwordOld: String,
        passwordNew: String,
    ) {
        // Cleared before the request so later login results are not treated as default-password
        // logins.
        isDefaultPass = false
        // Repeats two of the dialog's checks, so the request is also guarded when this method is
        // called on its own.
        if (staffId.equals(passwordNew, true)) {
            toastyError(getString(R.string.give_valid_input))
            return
        } else if (passwordNew.equals("123456", true)) {
            toastyError(getString(R.string.incorrect_repeated_pass))
            return
        }

        // On success, app data is cleared and the login screen restarts in a new, cleared task
        // without animation, so the user signs in again with the new password.
        vIewModel.passwordChangedRequest(
            staffId = staffId,
            passwordOld = passwordOld,
            passwordNew = passwordNew,
            baseUrl = BASE_URL_DYNAMIC,
            context = this,
            onSuccess = {
                toastySuccess(it)
                requireActivity().clearAllAppData(null, this,
                    "SproLoginActivity: passwordChangedRequest")
                val intent = Intent(this, SproLoginActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
                startActivity(intent)
                finish()
            },
            onFailure = {
                toastyError(it)
            },
        )
    }

    private fun isPasswordValid(password: String): Boolean {
        // Four characters or more pass; for example, "abcd" is valid and "abc" is not.
        return password.length >= 4
    }

    private fun showProgress(show: Boolean = true) {
        // INVISIBLE rather than GONE keeps the space of both views, so the layout does not shift
        // when they are toggled.
        binding.loadingWavy.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.btnLogin.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }
}
