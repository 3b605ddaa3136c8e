/*
 * Runs a timed, face-checked photo capture for an employee's attendance, then saves and uploads
 * the record. onCreate wires the views, the GPS observer and trusted time, then starts a 5 second
 * countdown that opens CaptureDialogFragment. The capture callback fills the shared attendance
 * fields and starts the fade-out. When the fade-out ends, the location and image are checked
 * before submitAttendance runs. submitAttendance enforces the geofence and time checks, stores an
 * AttendanceM through CommonDao, starts UploadDataWorker and leaves the screen through goToNext.
 * The location observer and the capture callback both write into attendance and attendanceM, so
 * whichever runs later wins.
 */
package com.norlavex.spro.attendance

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Attendance
import com.norlavex.spro.businessObject.AttendanceList
import com.norlavex.spro.businessObject.AttendanceType
import com.norlavex.spro.businessObject.AttendanceTypeList
import com.norlavex.spro.businessObject.SSLocation
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.FetchServerTime
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.LocationUtils
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.SessionSetting
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.ActivityAttendanceBinding
import com.norlavex.spro.model.AttendanceModel
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.model.MasterDataModel
import com.norlavex.spro.order.view.OrderNavActivity
import com.norlavex.spro.orderUAE.view.OrderUaeActivity
import com.velsator.core.trustedTime.service.GoogleTrustedTimeEntryPoint
import com.velsator.core.trustedTime.service.TrustedTimeService
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store

import dagger.hilt.android.EntryPointAccessors

import java.io.File

import kotlinx.coroutines.launch

class AttendanceActivity : AppCompatActivity() {
    var attendanceModel: AttendanceModel? = null

    /**
     * Rebuilt in full by typeReset on each call. Each build holds one Start Work slot and one End
     * Work slot.
     */
    var attendanceTypeList: AttendanceTypeList = AttendanceTypeList()
    var attendanceList: AttendanceList = AttendanceList()
    /**
     * Both flags come from SSCalendar.timeAfter against the user's configured start and end times.
     * They are recomputed in init, onResume and submitAttendance, so they reflect the clock at the
     * moment of use.
     */
    var endAble: Boolean = false
    var startAble: Boolean = false

    var time: String? = null
    /**
     * The location observer sets ssLocation and the capture callbacks set attendanceImage. The
     * hide animation checks that both are non-null before submitting.
     */
    var attendance: Attendance = Attendance()
    var location: Location? = null

    var sessionSetting: SessionSetting? = null
    var txtLatLon: TextView? = null
    var txtServerTime: TextView? = null
    var txtMobileTime: TextView? = null
    private var isOrder = false
    private var isDayOpeningScreen = false

    /**
     * The record that is actually persisted. Its location text comes from the geocoder callback,
     * and its type, time, coordinates and image are set in submitAttendance.
     */
    private val attendanceM = AttendanceM()

    var masterDataModel: MasterDataModel? = null

    private var countDownTimer: CountDownTimer? = null
    private var cancel = false

    var folderName: String? = null
    var user: User? = null
    var volleyHelper: VolleyHelper = VolleyHelper()
    var pictureFile: File? = null

    private lateinit var binding: ActivityAttendanceBinding

    /**
     * Stays null until the coroutine launched in onCreate returns, so submitAttendance treats it
     * as optional.
     */
    private var trustedTime: Long? = null // Secure time storage
    private lateinit var trustedTimeService: TrustedTimeService

    var ivImage: ImageView? = null


    companion object {
        /**
         * Intent extra keys read by init. The flags stay false unless at least one of the keys is
         * present.
         */
        var IS_ORDER = "isOrder"
        var IS_DAY_OPENING_SCREEN = "isDayOpeningScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and user must exist before init, because init dereferences both.
        binding = ActivityAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        user = User(this)
        folderName = user!!.imageFolder + "/attendance/" + SSCalendar.getCurrentDate()
        init()
        // Started after init so the location observer registered there is already attached to the
        // service's live data.
        GPSTrackingService.start(this, true)

        val rootView = findViewById<View>(android.R.id.content)


        // Pads the first child of the content view by the system bar insets, keeping its own left
        // and right padding, so the top and bottom content are not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(
            (rootView as ViewGroup).getChildAt(0)
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }
        trustedTimeService = EntryPointAccessors.fromApplication(
            applicationContext,
            GoogleTrustedTimeEntryPoint.TrustedTimeServiceEntryPoint::class.java
        ).getTrustedTimeService()
        // Fetches trusted time asynchronously. If the capture finishes before this returns,
        // submitAttendance simply skips the server-time substitution.
        lifecycleScope.launch {
            trustedTime = trustedTimeService.getCurrentTimeMillis()
            loge(
                SSCalendar.convertMillisToDate(trustedTime!!),
                "SecondaryActivity"
            )

        }
        // Collects the stored language value for as long as the lifecycle scope lives and only
        // logs it. It defaults to "en" when nothing is stored.
        lifecycleScope.launch {
            store.readAsFlow<String>("selected_language", "en")
                .collect { value ->
                    Log.e("AttendanceActivity", "Current language value from DataStore: $value")
                }
        }
        // The countdown starts the whole capture flow, so no user tap is needed for the first
        // photo.
        startCameraCountdown()
    }

    override fun onResume() {
        super.onResume()
        // The server time callback refreshes the two time labels through updateTimeView.
        fetchServerTime()
        startAble =
            SSCalendar.timeAfter(user!!.attendanceStartTime, SSCalendar.getCurrentTime())
        endAble = SSCalendar.timeAfter(user!!.attendanceEndTime, SSCalendar.getCurrentTime())
        // The folder is rebuilt from today's date so that a screen resumed after midnight writes
        // into the new day's folder.
        folderName = user!!.imageFolder + "/attendance/" + SSCalendar.getCurrentDate()
        typeReset()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result for request code 34 is handled. setCameraId2 runs whether or not the
        // capture succeeded.
        if (requestCode == Constants.CAMERA_REQUEST) {
            if (resultCode == RESULT_OK) {
                folderName = user!!.imageFolder + "/attendance/" + SSCalendar.getCurrentDate()
                val uri: Uri? = data?.data
                if (uri != null) {
                    pictureFile = File(uri.path!!)
                    // Produces a name like userId_countryId_fileName, for example 12_3_photo.jpg,
                    // stored under the dated attendance folder.
                    val uniqueImageName = "${user!!.getUserId()}_${user!!.getCountryId()}_${pictureFile!!.name}"
                    Log.e("ATN_IMG_123", "onActivityResult: ${uniqueImageName}" )
                    attendance.attendanceImage =
                        folderName + File.separator + uniqueImageName

                    // Shows the returned image as a circle in the camera icon view.
                    val requestBuilder = Glide.with(this).load(uri).circleCrop()
                    requestBuilder.into(ivImage!!)


                    val ss = SSImage(getApplicationContext())
                    ss.resize(uri.path!!)
                }
            }
            sessionSetting!!.setCameraId2(3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the GPS service started in onCreate.
        GPSTrackingService.stop()
    }

    private fun init() {
        // Both flags are read only when at least one extra is present; otherwise they keep their
        // default of false.
        if (intent.hasExtra(IS_ORDER) || intent.hasExtra(IS_DAY_OPENING_SCREEN)) {
            isOrder = intent.getBooleanExtra(IS_ORDER, false)
            isDayOpeningScreen = intent.getBooleanExtra(IS_DAY_OPENING_SCREEN, false)
        }

        sessionSetting = SessionSetting(getApplicationContext())
        attendanceModel = AttendanceModel(contentResolver)
        // Loads this employee's stored attendance entries. typeReset reads isFirstAtt from this
        // list to decide between the start and end options.
        attendanceList.attendanceArray = attendanceModel!!.getAttendanceList(user!!.empId).attendanceArray
        startAble = SSCalendar.timeAfter(user!!.attendanceStartTime, SSCalendar.getCurrentTime())
        endAble = SSCalendar.timeAfter(user!!.attendanceEndTime, SSCalendar.getCurrentTime())
        typeReset()

        txtLatLon = findViewById<TextView>(R.id.locationInfoValue)
        txtServerTime = findViewById<TextView>(R.id.serverTimeValue)
        txtMobileTime = findViewById<TextView>(R.id.mobileTimeValue)
        ivImage = findViewById<ImageView>(R.id.cameraIcon)

        // UI Init
        masterDataModel = MasterDataModel(contentResolver)
        // Retry makes the capture container visible, fades it in and reopens the capture. It then
        // hides itself; the hide animation shows it again only if the image or location is still
        // missing.
        binding.tvRetry.setBounceClickListener {
            binding.captureFragmentContainer.visibility = View.VISIBLE
            animateFragmentContainerShow()
            takeImageWithFaceDetection()
            binding.tvRetry.visibility = View.GONE
        }
        ivImage?.setOnClickListener{
            takeImageWithFaceDetection()
        }

        // Each location update replaces the attendance location and the stored Location. The
        // address text is then resolved asynchronously.
        GPSTrackingService.getCurrentLocation().observe(this) { location ->
                        attendance.ssLocation = SSLocation(location)
                        this@AttendanceActivity.location = location
                        getGeoAddress(this,location){
                            // The address is stored on attendanceM even when the screen is not
                            // resumed. Only the label update is skipped in that case, so the saved
                            // record still gets the latest address.
                            attendanceM.location = it
                            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                return@getGeoAddress
                            }
                            txtLatLon!!.setText(it)
                            txtLatLon!!.setTextColor(ContextCompat.getColor(this, R.color.black));
                        }
        }
    }

    private fun takeImageWithFaceDetection() {
        // The folder is recomputed here because the capture may happen long after onCreate.
        folderName = user!!.imageFolder + "/attendance/" + SSCalendar.getCurrentDate()

        // Configured for a single image with face detection and a timestamp overlay. The dismiss
        // callback does nothing, so the container stays as it is if the dialog is dismissed
        // without a capture.
        val captureDialogFragment = CaptureDialogFragment(
            isWaterMarkAllowed = true,
            maxAllowed = 1,
            isFaceDetectionMode = true,
            photoList = {
                it.take(1).forEachIndexed { index, photo ->
                    if (index == 0) {
                        // Only the first photo is displayed, circle-cropped, in the profile image.
                        binding.profileImage.loadDrawable(photo, isCircle = true)
                    }
                }


                val uniqueImageName =
                    "${user!!.getUserId()}_${user!!.getCountryId()}_${it[0].name}"
                attendance.attendanceImage = folderName + File.separator + uniqueImageName

                pictureFile = File(it[0].path)
                val ss = SSImage(getApplicationContext())
                ss.resize(it[0].path)

                animateFragmentContainerHide()
            },
            onDialogDismissed = {

            }
        )
        // Fades the container in before the fragment replaces any earlier capture fragment in the
        // same container.
        animateFragmentContainerShow()
        supportFragmentManager.beginTransaction().setCustomAnimations(com.velsator.core.R.anim.fade_out, 0)
            .replace(R.id.captureFragmentContainer, captureDialogFragment).commit()
    }

    /**
     * Used both for the first capture and for retries. It always restarts from alpha 0, so a
     * partly faded container still plays the full fade-in.
     */
    private fun animateFragmentContainerShow() {
        val fragmentContainer = binding.captureFragmentContainer
        // Ensure the container is visible
        if (fragmentContainer.visibility != View.VISIBLE) {
            fragmentContainer.visibility = View.VISIBLE
        }

        // Set initial alpha to 0
        fragmentContainer.alpha = 0f

        // Animate to alpha 1 (fade in)
        fragmentContainer.animate()
            .alpha(1f)
            .setDuration(500) // Animation duration in milliseconds
            .setListener(null) // Clear any pending listeners
            .start()
    }

    /**
     * Ending this animation is what triggers submission, so every successful capture goes through
     * this method.
     */
    private fun animateFragmentContainerHide() {
        val fragmentContainer = binding.captureFragmentContainer

        // Animate to alpha 0 (fade out)
        fragmentContainer.animate()
            .alpha(0f)
            .setDuration(500) // Animation duration in milliseconds
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hide the container after the animation ends for proper cleanup
                    binding.captureFragmentContainer.visibility = View.GONE

                    // Reset alpha to 1 for future animations
                    fragmentContainer.alpha = 1f
                    // Both values are needed by submitAttendance: the location for the distance
                    // check and coordinates, and the image path for saving. If either is missing,
                    // the retry button is shown instead.
                    if (attendance.ssLocation == null || attendance.attendanceImage == null) {
                        binding.tvRetry.visibility = View.VISIBLE
                        toastyError(this@AttendanceActivity,"Image or location not found!")
                        return
                    }

                    // The success message is shown by submitAttendance once the record is saved.
                    submitAttendance()
                }
            })
            .start()
    }


    /**
     * Runs the checks in order: geofence first, then the flag refresh and server time
     * substitution, then mobile-versus-server time validation. Only after all pass does it save
     * the record, queue the upload and navigate. Any failed check returns and leaves the user on
     * this screen.
     */
    private fun submitAttendance() {
        val isWithin = isUserWithinAllowedDistance()
        if (!isWithin) {
            return
        }

        startAble =
            SSCalendar.timeAfter(user!!.attendanceStartTime, SSCalendar.getCurrentTime())
        endAble = SSCalendar.timeAfter(user!!.attendanceEndTime, SSCalendar.getCurrentTime())
        typeReset()
        if (attendanceTypeList.attendanceTypeArray.first { it.isEnable }.typeId == 0) {
            Utils.showToast(this, "Attendance is not available yet. Please try later")
            return
        }
        // Replaces lastServerTime with the trusted time only while it still equals this fixed
        // literal and trusted time has arrived. Utils.isValidMobileServerTimeForAttendance then
        // validates against that value.
        if (user!!.lastServerTime == "2019-01-01 11:00:00" && trustedTime != null) {
            user!!.lastServerTime = SSCalendar.convertMillisToDate(trustedTime!!)
        }

        if (!Utils.isValidMobileServerTimeForAttendance()) {
            Utils.showToast(this, "Please check your mobile time or sync once")
            return
        }

        val dao = CommonDao(this)
        attendanceM.employId = user!!.empId
        attendanceM.type = attendanceTypeList.attendanceTypeArray.first { it.isEnable }.typeId
        attendanceM.time = SSCalendar.getCurrentTimeStamp()
        // location is non-null here because the hide animation required attendance.ssLocation, and
        // the same observer sets both.
        attendanceM.lat = location!!.getLatitude()
        attendanceM.lon = location!!.getLongitude()
        val ss = SSImage(this)
        ss.resize(pictureFile!!.path)
        // The saved image path is folderName joined with the name returned by saveUniqueImage. It
        // can differ from attendance.attendanceImage, which was built from the user and country
        // ids.
        attendanceM.image = folderName + File.separator + ImageModel(contentResolver).saveUniqueImage(pictureFile!!.path, folderName)
        dao.saveAttendance(attendanceM)
        toastySuccess(this, getString(R.string.attendance_submitted_successfully))
        // Queues the upload of the saved record. Navigation continues without waiting for it.
        UploadDataWorker.start(this, true, false)
        goToNext()
    }

    /**
     * Returns true when no barriers exist or the allowed distance is 0. Otherwise it checks
     * whether any barrier lies within user.distance of the current location.
     */
    fun isUserWithinAllowedDistance(): Boolean {
        val barriers = user!!.attendanceBarrier // Get the barrier locations
        if (barriers.isNullOrEmpty()) {
            return true // If there is no barrier defined, allow attendance everywhere.
        }
        if (user!!.distance == 0) {
            return true
        }
        var isInside = false
        var distance = 0.0
        // Check if the current location is within the radius of any geofence
        for (barrier in barriers) {
            // Requires location to be non-null. The loop stops at the first barrier within range.
            distance = LocationUtils.calculateDistance(
                location!!.getLatitude(),
                location!!.getLongitude(),
                barrier.geoLat,
                barrier.geoLon
            )
            // Example: with distance 100 and barriers at 250 and 80, the second barrier matches
            // and the method returns true. With barriers at 250 and 180, no barrier matches, and
            // the message reports the distance to the last barrier checked, 180.
            if (distance <= (user!!.distance)) {
                isInside = true
                break
            }
        }

        if (!isInside) {
            Toast.makeText(
                this,
                "You are ${distance.toInt()}m away from your allowed distance. So you can not give attendance.",
                Toast.LENGTH_SHORT
            ).show()
        }

        return isInside
    }

    /**
     * There are three exits: a result back to the day-opening caller, a plain finish, or a
     * hand-off to an order screen.
     */
    private fun goToNext() {
        if (isDayOpeningScreen) {
            val resultIntent = Intent().apply {
                // Tells the calling screen, through the result intent, to navigate to the welcome
                // screen.
                putExtra("navigate_to_welcome", true)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
            return
        }
        if (!isOrder) {
            finish()
            return
        }

        // The incoming order_type, defaulting to 0, is forwarded unchanged to whichever order
        // screen is chosen.
        val orderType = intent.getIntExtra("order_type", 0)

        // A moduleType of 1 selects OrderNavActivity; every other value selects OrderUaeActivity.
        val intent = if (user!!.moduleType == 1) {
            Intent(this, OrderNavActivity::class.java)
        } else {
            Intent(this, OrderUaeActivity::class.java)
        }

        intent.putExtra("order_type", orderType)
        startActivity(intent)
        finish()
    }

    /**
     * Runs from the FetchServerTime callback and shows the stored server time beside the current
     * device time stamp.
     */
    fun updateTimeView() {
        txtServerTime!!.text = user!!.lastServerTime
        txtMobileTime!!.text = SSCalendar.getCurrentTimeStamp()
    }

    /**
     * Builds the two attendance options. In each branch exactly one entry carries the true flag.
     * An entry with id 0 holds a "Try After" label with the configured start or end time instead
     * of an action.
     */
    private fun typeReset() {
        attendanceTypeList.clear()
        // On the first attendance, Start Work is offered if startAble is set. Otherwise the
        // placeholder takes its place and End Work stays unflagged.
        if (attendanceList.isFirstAtt) {
            if (startAble) {
                attendanceTypeList.add(AttendanceType(1, "Start Work", "Start Work", true))
                attendanceTypeList.add(AttendanceType(2, "End Work", "End Work", false))
            } else {
                attendanceTypeList.add(
                    AttendanceType(
                        0,
                        "Try After " + user!!.attendanceStartTime,
                        "Try After " + user!!.attendanceStartTime,
                        true
                    )
                )
                attendanceTypeList.add(AttendanceType(2, "End Work", "End Work", false))
            }
        } else {
            // After the first attendance, the End Work slot is flagged. If endAble is not set, the
            // End Work slot becomes the placeholder carrying the end time.
            if (endAble) {
                attendanceTypeList.add(AttendanceType(1, "Start Work", "Start Work", false))
                attendanceTypeList.add(AttendanceType(2, "End Work", "End Work", true))
            } else {
                attendanceTypeList.add(AttendanceType(1, "Start Work", "Start Work", false))
                attendanceTypeList.add(
                    AttendanceType(
                        0,
                        "Try After " + user!!.attendanceEndTime,
                        "Try After " + user!!.attendanceEndTime,
                        true
                    )
                )
            }
        }
    }

    private fun fetchServerTime() {
        FetchServerTime.fetch(this) { updateTimeView() }
    }

    // Shows a 5 second countdown, then opens the camera
    private fun startCameraCountdown() {
        binding.countdownTextView.visibility = View.VISIBLE
        binding.tvRetry.visibility = View.GONE
        // Cancels any earlier timer so that two countdowns never open the camera twice.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds remaining, rounded up. For example, 4999 ms gives 4 + 1 = 5,
                // and 999 ms gives 0 + 1 = 1.
                binding.countdownTextView.text = "${(millisUntilFinished / 1000) + 1}"
            }

            override fun onFinish() {
                binding.countdownTextView.visibility = View.GONE
                 // The camera opens only if the activity is alive and its state is not saved,
                 // because committing a fragment transaction after the state is saved throws an
                 // IllegalStateException.
                 if (!isDestroyed && !isFinishing && !supportFragmentManager.isStateSaved) {  takeImageWithFaceDetection() }
            }
        }.start()
    }
}
