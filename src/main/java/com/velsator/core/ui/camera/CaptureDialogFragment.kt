/*
 * Runs a CameraX capture dialog that shows a live preview, saves photos to app-private storage and
 * returns the captured files through the photoList callback when the user saves. Photo state lives
 * in a CaptureViewModel shared at activity scope; the dialog clears it on creation and on exit,
 * and a thumbnail flow from it drives the photo strip. In face detection mode each analysis frame
 * goes through ML Kit, and either a detected blink or a face held steady for one second calls
 * takePhoto on its own. A watermark with a running clock, the date and a geocoded address can be
 * shown live and drawn onto saved bitmaps by addWatermark.
 */
package com.velsator.core.ui.camera

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.android.material.snackbar.Snackbar
import com.velsator.core.R
import com.velsator.core.databinding.FragmentCaptureBinding
import com.velsator.core.databinding.LayoutWatermarkBinding
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getDp
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.getPx
import com.velsator.core.utils.gone
import com.velsator.core.utils.invisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toClockTime
import com.velsator.core.utils.toFormattedDDMMYYEEDate
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyWarning
import com.velsator.core.utils.visible
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Configured only through constructor arguments. maxAllowed caps the photo count checked by the
 * capture button, and photoList receives the final file list from onProcessingEnd.
 */
class CaptureDialogFragment(
    internal val isWaterMarkAllowed: Boolean = false,
    private val maxAllowed: Int = 5,                    // Maximum allowed photo count
    internal val isFaceDetectionMode: Boolean = false,   // Whether it's attendance mode
    private val isBlinkEnable: Boolean = false,   // Whether a blink is required
    private val shouldTakeHalfOfTheScreen: Boolean = false,   // Whether the dialog takes half of the screen
    private val isCameraFlipEnable: Boolean = true,   // Whether the flip camera button is shown
    private val photoList: (List<File>) -> Unit = {},   // Callback for photo result
    private val onDialogDismissed: (() -> Unit)? = null        // Callback for cancel
) : DialogFragment() {
    // Scoped to the host activity, so the photo list outlives this dialog; onCreate and the exit
    // paths clear it so that one session's photos do not leak into the next.
    internal val viewModel: CaptureViewModel by activityViewModels()
    internal lateinit var binding: FragmentCaptureBinding
    // setupUI replaces this with the front camera in half-screen mode, and the flip button toggles
    // it between front and back before rebinding the camera.
    private var defaultCameraFacing =CameraSelector.DEFAULT_BACK_CAMERA
    // Created by the first setupCamera call and reused by later ones; the image analyzer runs on
    // it, and onDestroyView shuts it down.
    private lateinit var cameraExecutor: ExecutorService
    // Stays null until the camera provider future completes and binds use cases, so a takePhoto
    // call before that returns without capturing.
    private var imageCapture: ImageCapture? = null
    private var photoAdapter: PhotoAdapter? = null
    // Separate from lifecycleScope so the clock loop can be stopped explicitly; onDestroyView
    // cancels it.
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    // Null until location lookup and geocoding succeed; while it is null the capture button
    // refuses to shoot and offers the location settings snackbar.
    private var address: String? = null
    /* -------------------------------------------------------------------------
    * Face detection & blink state
    * ---------------------------------------------------------------------- */
    private var isDetectionEnabled = true

    // Face Detection Variables
    private lateinit var faceDetector: FaceDetector
    // Set by updateFaceStatus and cleared by handleNoFaceDetected, so it reflects the latest
    // analysed frame; the capture button checks it in face detection mode.
    private var isFaceDetected = false

    // Blink Detection Variables
    private enum class BlinkState { NONE, EYES_CLOSED, EYES_OPENED }
    // Drives detectBlink's three-step state machine; a detected blink needs eyes closed and then
    // open again on later frames.
    private var blinkState = BlinkState.NONE
    private var blinkCount = 0
    private var countDownTimer: CountDownTimer? = null
    // Despite its name, detectBlink stores the moment the eyes were seen closed here, and the
    // EYES_OPENED state measures its two-second reset from that moment.
    private var lastEyeOpenTime = 0L

    // Zero means no stability window is running; checkStableFaceForAutoCapture starts the window
    // on the first face frame and resets it to zero after capturing.
    private var stableFaceStartTime: Long = 0  // Track face stability duration
    private val STABLE_TIME_REQUIRED = 1000L  // Time in ms (1 second)

    // Looks the location up again each time the dialog resumes, so the watermark address follows
    // the device after returning from location settings.
    override fun onResume() {
        super.onResume()
        loge(this, "fhaaaafakf")
        lifecycleScope.launch {
            // When no location is available the coroutine simply ends, leaving address as it was,
            // null on a first run.
            getCurrentLocationSuspend(context)?.let {
                address = getGeoAddress(context, it.first, it.second)
                binding.holderWaterMark.tvAddress.text = address
            } ?: return@launch
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the shared view model before any view exists, because an earlier dialog in the
        // same activity may have left photos or a processing count behind.
        viewModel.processingCount = 0
        viewModel.clearList()
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onViewCreated.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_DialogWhenLarge_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The setup order matters: setupUI starts the camera with the right facing, the overlay is
    // sized after layout, and the face detector must be created before the analyzer delivers
    // frames to detectFaces.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        if (isBlinkEnable) {
            setupFaceDetectionOverlay()
        }
        setupButtonSectionUi()
        setupFaceDetector()
        setupAttendanceModeUI()
        setupListeners()
        setupObservers()
    }

    // Half-screen mode hides the back and manual capture buttons, leaving capture to automatic
    // face detection.
    private fun setupButtonSectionUi() {
        binding.btnBack.isVisible = !shouldTakeHalfOfTheScreen
        binding.btnCapture.isVisible = !shouldTakeHalfOfTheScreen
    }

    // onCancel runs only for back press or touches outside the dialog; dismiss() from the back
    // button does not reach here, so that button invokes onDialogDismissed itself.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogDismissed?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            loge(shouldTakeHalfOfTheScreen,"shouldTake")
            if (shouldTakeHalfOfTheScreen) {
                setDimAmount(0.4f)
                // Half-screen mode sizes the window to half the display height, so on a
                // 2400-pixel-tall screen the dialog is 1200 pixels high at full width.
                val height = (resources.displayMetrics.heightPixels * 0.5).toInt()
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            } else {
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                setLayout(width, height)
            }


        }
    }

    private fun setupUI() {
        // Half-screen mode starts on the front camera, while full-screen mode starts on the back
        // camera.
        defaultCameraFacing =
            if(shouldTakeHalfOfTheScreen) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        setupCamera()
        if (isWaterMarkAllowed) {
            binding.holderWaterMark.parentView.visible()
            // The date is written once, while startClock refreshes the hour, minute and second
            // fields every second.
            binding.holderWaterMark.tvDate.text = System.currentTimeMillis().toFormattedDDMMYYEEDate()
            startClock()
            lifecycleScope.launch {
                getCurrentLocationSuspend(context)?.let {
                    address = getGeoAddress(context, it.first, it.second)
                    binding.holderWaterMark.tvAddress.text = address
                } ?: return@launch
            }
        } else binding.holderWaterMark.parentView.gone()

        // The saved sound preference is read in a coroutine because getCameraSoundSetting is a
        // suspend call into the view model.
        lifecycleScope.launch {
            binding.switchCameraSound.isChecked = viewModel.getCameraSoundSetting()
        }
    }

    private fun setupFaceDetector() {
        // Fast mode keeps per-frame latency low, and classification mode is required for the
        // eye-open probabilities that detectBlink reads.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()

        faceDetector = FaceDetection.getClient(options)
    }

    @SuppressLint("UseKtx")
    private fun setupAttendanceModeUI() {
        // In face detection mode the manual capture and save buttons are hidden and capture is
        // disabled, so photos come only from automatic triggers.
        if (isFaceDetectionMode) {
            binding.btnCapture.invisible()
            binding.btnSave.invisible()

            if (isBlinkEnable) {
                binding.blinkIndicator.show()
                binding.faceGuideOverlay.visible()
            } else {
                binding.blinkIndicator.gone()
                binding.faceGuideOverlay.gone()
            }

            binding.tvFaceStatus.visible()
            binding.btnCapture.setEnabled(false)
        } else {
            binding.btnCapture.show()
            binding.btnSave.show()

            binding.faceGuideOverlay.gone()
            binding.tvFaceStatus.gone()
        }
        if (isCameraFlipEnable) binding.btnFlipCamera.show()
        else binding.btnFlipCamera.gone()
    }

    private fun setupFaceDetectionOverlay() {
        // Posting waits until the overlay has been laid out, since width and height are zero
        // before that.
        binding.faceGuideOverlay.post {
            val centerX = binding.faceGuideOverlay.width / 2f
            val centerY = binding.faceGuideOverlay.height / 2f
            // The radius is half the smaller side, so the circle fits the view; a 1080 by 1600
            // overlay gets its centre at (540, 800) and a radius of 540.
            val radius = minOf(
                binding.faceGuideOverlay.width,
                binding.faceGuideOverlay.height
            ) * 0.5f

            binding.faceGuideOverlay.setCircleProperties(centerX, centerY, radius)
            binding.faceGuideOverlay.alpha = 0.7f
        }
    }

    private fun startBlinkDetectionTimer() {
        // Counts down 30 seconds in one-second ticks, showing whole seconds left, and calls
        // handleBlinkTimeout when the time runs out.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvFaceStatus.text =
                    "Blink or hold steady within: ${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                handleBlinkTimeout()
            }
        }.start()
    }

    // Updates the live watermark clock once per second while the view exists; the loop
    // stops when uiScope is cancelled in onDestroyView.
    private fun startClock() {
        uiScope.launch {
            while (isActive) {
                val (hr, min, sec) = System.currentTimeMillis().toClockTime()
                binding.holderWaterMark.tvHour.text = String.format(Locale.getDefault(), "%02d", hr)
                binding.holderWaterMark.tvMin.text = String.format(Locale.getDefault(), "%02d", min)
                binding.holderWaterMark.tvSec.text = String.format(Locale.getDefault(), "%02d", sec)
                delay(1000)
            }
        }
    }

    private fun setupListeners() {

        // Checks run in order: attendance state, then location, then the photo limit, and only
        // when all pass is the attempt recorded and a photo taken.
        binding.btnCapture.setBounceClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                trackCaptureClick() // Track button click
            }
            if (isFaceDetectionMode) {
                // In face detection mode a single photo is enough, so further taps return silently
                // once one exists.
                if (viewModel.photoList.value.isNotEmpty()) return@setBounceClickListener
                // Additional attendance mode checks
                if (!isFaceDetected || (isBlinkEnable && blinkCount < 1)) {
                    toastyError("Face not detected yet")
                    return@setBounceClickListener
                }
            }

            if (address == null) {
                toastyWarning("Please update your location.")
                showLocationOffSnackbar(binding.root)
                return@setBounceClickListener
            }
            // With the default maxAllowed of 5, a tap when five photos already exist is rejected
            // and nothing is captured.
            if (viewModel.photoList.value.size >= maxAllowed) {
                toastyError("Max photos reached.")
                return@setBounceClickListener
            }


            lifecycleScope.launch {
                recordCaptureAttempt(requireContext())
            }
            takePhoto()
        }

        // If captures are still being processed, only the loading overlay is shown; otherwise the
        // current list is delivered and the dialog closes.
        binding.btnSave.setBounceClickListener {
            if (viewModel.isProcessing()) binding.loadingLayout.show()
            else onProcessingEnd()
        }

        // Clears the shared list before dismissing, so the photos are thrown away rather than
        // returned through photoList.
        binding.btnBack.setBounceClickListener {
            viewModel.clearList()
            onDialogDismissed?.invoke()
            dismiss()
        }

        binding.btnClearAll.setBounceClickListener { viewModel.removeAllPhoto() }
        // Flipping rebinds every use case through setupCamera, which unbinds the old camera before
        // binding the new selector.
        binding.btnFlipCamera.setBounceClickListener {
            // Toggle camera facing
            defaultCameraFacing = if (defaultCameraFacing == CameraSelector.DEFAULT_FRONT_CAMERA) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }

            // Restart camera with new selector
            try {
                setupCamera(defaultCameraFacing)
            } catch (e: Exception) {
                Log.e("CameraSetup", "Error flipping camera", e)
            }
        }


        // Swaps the switch thumb icon to match the state and saves the choice so that setupUI
        // restores it next time.
        binding.switchCameraSound.setOnCheckedChangeListener { _, isChecked ->
            binding.switchCameraSound.thumbIconDrawable = ContextCompat.getDrawable(requireContext(),if (isChecked) R.drawable.volume_on else R.drawable.silent)
            viewModel.saveCameraSoundSetting(isChecked)
        }

        binding.ivShare.setBounceClickListener {
            if (viewModel.photoList.value.isEmpty()) toastyError("Nothing to share!!")
            else shareImages(viewModel.photoList.value)
        }
    }

    private fun setupObservers() {
        // Runs on every emission of the thumbnail list; the clear and share buttons are shown only
        // while the list has items.
        collectWithLifecycle(viewModel.photoThumbList) { list ->
            if (list.isEmpty()) {
                binding.btnClearAll.gone()
                binding.ivShare.gone()
            } else {
                binding.btnClearAll.visible()
                binding.ivShare.visible()
            }
            // The adapter is built once on the first emission and then updated in place, keeping
            // the RecyclerView and its listener.
            if (photoAdapter == null) {
                photoAdapter = PhotoAdapter(list, viewModel)
                // The clicked position indexes photoList, so this relies on photoThumbList keeping
                // the same order as photoList.
                photoAdapter?.setOnItemClickListener { position: Int ->
                    FullScreenImageDialogFragment(viewModel.photoList.value, position).show(
                        childFragmentManager,
                        "FullScreenImageDialog"
                    )
                }
                binding.photoListRv.adapter = photoAdapter
            } else {
                photoAdapter?.updateList(list)
            }
        }
    }

    // Defaults to the current facing, so setupUI needs no argument while the flip button passes
    // the new selector.
    private fun setupCamera(cameraSelector: CameraSelector = defaultCameraFacing) {
        if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()
        // The provider arrives asynchronously, and the listener runs on the main executor because
        // it touches views and binds to the fragment lifecycle.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // Setup Preview
            val preview = Preview.Builder().build().also {
                // The preview renders straight into the viewFinder surface.
                it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }

            // Setup ImageCapture
            imageCapture =
                ImageCapture.Builder().setTargetRotation(
                    try { binding.root.display.rotation } catch (e: Exception) { null } ?: Surface.ROTATION_0
                )
                    .build()

            // Setup Image Analysis for face detection
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    // Every frame must be closed on every branch, because CameraX stops delivering
                    // frames to the analyzer until the current one is closed.
                    it.setAnalyzer(cameraExecutor) { imageProxy ->
                        if (isDetectionEnabled) {
                            detectFaces(imageProxy)
                        } else {
                            imageProxy.close()
                        }
                    }
                }

            try {
                // Unbinding first means a rebind, such as after a flip, replaces the old use cases
                // instead of adding to them.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture,
                    imageAnalysis
                )
            } catch (e: Exception) {
                Log.e("CameraSetup", "Use case binding failed", e)
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /* ---------------------  ML-Kit Face Detection  ---------------------- */

    @SuppressLint("UnsafeOptInUsageError")
    private fun detectFaces(imageProxy: ImageProxy) {
        // A proxy without a media image cannot be analysed, so it is closed at once to free the
        // pipeline for the next frame.
        val mediaImage = imageProxy.image ?: run { imageProxy.close(); return }
        // The rotation from the frame's metadata tells ML Kit how to turn the image upright before
        // detecting faces.
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        // The proxy is closed only inside the result listeners, because the media image that ML
        // Kit reads belongs to it until processing ends.
        faceDetector.process(image)
            .addOnSuccessListener { faces ->
                handleFaces(faces, imageProxy)
                imageProxy.close()
            }
            .addOnFailureListener { e ->
                Log.e("FaceDetection", "Error: ${e.message}")
                imageProxy.close()
            }
    }

    private fun handleFaces(faces: List<Face>, imageProxy: ImageProxy) {
        // Views are touched here, so the handling is posted to the UI thread; with no faces, all
        // blink and stability state is reset.
        activity?.runOnUiThread {
            if (faces.isEmpty()) {
                handleNoFaceDetected()
                return@runOnUiThread
            }

            val face = faces.first() // Always take the first detected face

            updateFaceStatus("Face detected", true)
            handleValidFacePosition(face)  // Also handles auto-capture

            if (isBlinkEnable) {
                // The overlay receives the face box with the analysis frame's size and the preview
                // view, so it can map frame coordinates onto the screen.
                binding.faceGuideOverlay.updateFacePosition(
                    face.boundingBox,
                    imageProxy.width,
                    imageProxy.height,
                    binding.viewFinder
                )
            }
        }
    }

    // In face detection mode a blink check runs first when enabled, and the stability check runs
    // on every frame either way, so in blink mode either path may trigger a capture.
    private fun handleValidFacePosition(face: Face) {
        if (isFaceDetectionMode) {
            if (isBlinkEnable) {
                detectBlink(face)
                updateFaceStatus("Blink or hold steady to capture", true)
            } else {
                updateFaceStatus("Face detected", true)
            }

            // Check if face is stable for the required time
            checkStableFaceForAutoCapture()
        } else {
            updateFaceStatus("Face detected", true)
        }
    }

    // Called once per face frame; the first call only starts the window, and a later frame at
    // least 1000 ms after it captures. With frames at 0, 400 and 1100 ms, the capture happens at
    // 1100 ms.
    private fun checkStableFaceForAutoCapture() {
        val currentTime = System.currentTimeMillis()

        // Start tracking stable face time if not already started
        if (stableFaceStartTime == 0L) {
            stableFaceStartTime = currentTime
            return
        }

        // Calculate elapsed stable time
        val stableTime = currentTime - stableFaceStartTime

        // If face has been stable long enough, take photo
        if (stableTime >= STABLE_TIME_REQUIRED) {
            binding.tvFaceStatus.text = "Face stable! Capturing..."
            // Resetting before takePhoto makes the next capture wait a full second again, rather
            // than firing on every following frame.
            stableFaceStartTime = 0  // Reset for next detection
            takePhoto()  // Auto-capture photo
        } else {
            // Log the elapsed stable time
            Log.d("AutoCapture", "Waiting... ${currentTime - stableFaceStartTime}ms elapsed")
        }
    }

    // A missing eye probability counts as 0, meaning closed. For example, frames with both eyes at
    // 0.1 and then both at 0.9 move NONE to EYES_CLOSED to EYES_OPENED and count one blink.
    private fun detectBlink(face: Face) {
        val leftEyeOpenProb = face.leftEyeOpenProbability ?: 0f
        val rightEyeOpenProb = face.rightEyeOpenProbability ?: 0f

        when (blinkState) {
            BlinkState.NONE -> {
                // Both eyes must fall below 0.3 at once; one closed eye is not taken as a blink.
                if (leftEyeOpenProb < 0.3 && rightEyeOpenProb < 0.3) {
                    blinkState = BlinkState.EYES_CLOSED
                    lastEyeOpenTime = System.currentTimeMillis()
                }
            }

            BlinkState.EYES_CLOSED -> {
                // The gap between 0.3 and 0.7 keeps uncertain in-between frames from completing a
                // blink.
                if (leftEyeOpenProb > 0.7 && rightEyeOpenProb > 0.7) {
                    blinkState = BlinkState.EYES_OPENED
                    blinkCount++
                    binding.tvFaceStatus.text = "Blink detected!"

                    if (blinkCount >= 1) { // Only one blink required
                        handleValidBlink()
                    }
                }
            }

            BlinkState.EYES_OPENED -> {
                // After two seconds from the closed-eye frame the state returns to NONE so another
                // blink can be detected; blinkCount is not reset here, only in
                // handleNoFaceDetected.
                if (System.currentTimeMillis() - lastEyeOpenTime > 2000) {
                    blinkState = BlinkState.NONE
                }
            }
        }

        binding.tvBlinkCount.text = blinkCount.toString()
    }

    // Stops any running countdown, enables manual capture and shoots straight away.
    private fun handleValidBlink() {
        countDownTimer?.cancel()
        binding.btnCapture.isEnabled = true
        binding.tvFaceStatus.text = "Verified! Click to capture"
        takePhoto() // Take photo when verified
    }

    // Marks the face as present and colours the status green when valid and red otherwise; an
    // invalid call also restarts the stability window.
    private fun updateFaceStatus(message: String, isValid: Boolean) {
        isFaceDetected = isValid
        binding.tvFaceStatus.text = message
        binding.tvFaceStatus.setTextColor(if (isValid) Color.GREEN else Color.RED)

        if (!isValid) {
            stableFaceStartTime = 0 // Reset if face is lost
        }
    }


    // Losing the face wipes blink progress and the stability window, so the user has to blink or
    // hold still again from scratch.
    private fun handleNoFaceDetected() {
        isFaceDetected = false
        blinkState = BlinkState.NONE
        blinkCount = 0
        stableFaceStartTime = 0 // Reset stability timer
        binding.tvFaceStatus.text = "No face detected"
        binding.tvFaceStatus.setTextColor(Color.RED)
        if (isBlinkEnable) {
            binding.faceGuideOverlay.resetPosition()
        }
    }

    // Once timed out, detection stays off for the rest of this dialog's life, as nothing shown
    // turns isDetectionEnabled back on.
    private fun handleBlinkTimeout() {
        activity?.runOnUiThread {
            binding.tvFaceStatus.text = "Blink detection timeout"
            binding.btnCapture.isEnabled = false
            isDetectionEnabled = false
        }
    }

    /* --------------------------------------------------------------------- */

    override fun onDestroyView() {
        // Frees the ML Kit detector, stops the clock loop and shuts down the analysis executor
        // together with the view.
        super.onDestroyView()
        faceDetector.close()
        uiScope.cancel()
        cameraExecutor.shutdown()
    }

    private fun takePhoto() {
        // Returns silently until setupCamera has bound an ImageCapture use case.
        val imageCapture = imageCapture ?: return
        // The capture button's rules hold for the automatic captures too: one photo in face
        // detection mode, no more than maxAllowed, and none while the address is unknown.
        if ((isFaceDetectionMode && viewModel.photoList.value.isNotEmpty()) || viewModel.photoList.value.size >= maxAllowed || address == null) return

        // The file name carries the capture time in milliseconds, so captures a millisecond or
        // more apart get different files in app-private storage.
        val photoFile = File(
            requireContext().filesDir,
            "img_${System.currentTimeMillis()}.jpg"
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Capture failures are only logged; on success the saved file is handed to processSavedPhoto
        // in a coroutine tied to the fragment lifecycle.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e("TAG", "Photo capture failed: ${exc.message}", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    lifecycleScope.launch {
                        processSavedPhoto(photoFile, this@CaptureDialogFragment)
                    }
                }
            })
    }

    // Draws the watermark layout onto a mutable ARGB_8888 copy of the bitmap, writes it to
    // imageFile on the IO dispatcher and returns the same File.
    suspend fun addWatermark(
        imageFile: File,
        bitmap: Bitmap,
        address: String?,
    ): File {

        val bitmapWithWatermark = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmapWithWatermark)

        // A separate watermark layout is inflated off-screen, so the live overlay in the dialog is
        // left untouched.
        val binding = LayoutWatermarkBinding.inflate(layoutInflater)
        val view = binding.root

        // Update dp-dependent values
        binding.ivLocation.layoutParams = LinearLayout.LayoutParams(getDp(10), getDp(10))
        binding.ivVerifiedBy.layoutParams = LinearLayout.LayoutParams(getDp(10), getDp(10))

        // Set content
        val (hr, min, sec) = System.currentTimeMillis().toClockTime()

        binding.tvHour.text = String.format(Locale.getDefault(), "%02d", hr)
        binding.tvMin.text = String.format(Locale.getDefault(), "%02d", min)
        binding.tvSec.text = String.format(Locale.getDefault(), "%02d", sec)
        binding.tvDate.text = System.currentTimeMillis().toFormattedDDMMYYEEDate()
        binding.tvAddress.text = address

        binding.tvDate.setShadowLayer(getPx(10f), getPx(8f), getPx(8f), Color.BLACK)
        binding.tvAddress.setShadowLayer(getPx(10f), getPx(8f), getPx(8f), Color.BLACK)
        binding.tvVerifiedBy.setShadowLayer(getPx(10f), getPx(8f), getPx(8f), Color.BLACK)

        binding.tvHour.setTextSize(getPx(50f))
        binding.tvMin.setTextSize(getPx(50f))
        binding.tvSec.setTextSize(getPx(50f))

        binding.tvDate.setTextSize(getPx(35f))
        binding.tvAddress.setTextSize(getPx(30f))
        binding.tvVerifiedBy.setTextSize(getPx(28f))

        binding.timeSeparate1.setTextSize(getPx(55f))
        binding.timeSeparate2.setTextSize(getPx(55f))

        // Corner radius & stroke
        binding.cardTime1.radius = getPx(48f)
        binding.cardTime2.radius = getPx(48f)
        binding.cardTime3.radius = getPx(48f)

        binding.cardTime1.strokeWidth = getPx(5)
        binding.cardTime2.strokeWidth = getPx(5)
        binding.cardTime3.strokeWidth = getPx(5)

        // Bar height
        binding.bar.layoutParams.height = getPx(14)

        // Padding внутри cardTime1, 2, 3
        binding.cardTime1.setContentPadding(getPx(40), getPx(40), getPx(40), getPx(22))
        binding.cardTime2.setContentPadding(getPx(40), getPx(40), getPx(40), getPx(22))
        binding.cardTime3.setContentPadding(getPx(40), getPx(40), getPx(40), getPx(22))
        // Measure and layout
        view.measure(
            View.MeasureSpec.makeMeasureSpec(bitmap.width / 2, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Draw on canvas
        canvas.translate(
            getPx(30).toFloat(),
            (bitmap.height - view.measuredHeight - getPx(30)).toFloat()
        ) // Bottom-left corner
        view.draw(canvas)

        // Save and return file
        withContext(Dispatchers.IO) {
            saveWatermarkedImage(imageFile, bitmapWithWatermark)
        }
        return imageFile
    }

    // Hands the current photos to the caller before clearing the shared list, so the callback
    // receives the files and the view model starts empty.
    internal fun onProcessingEnd(note:String = "") {
        binding.loadingLayout.gone()
        photoList(viewModel.photoList.value)
        viewModel.clearList()
        dismiss()
    }

    private fun shareImages(photos: List<File>) {
        val uris = ArrayList<Uri>(photos.size)
        for (file in photos) {
            // From API 24, passing file URIs to other apps throws, so content URIs are built
            // through a FileProvider with a fixed authority; older versions use plain file URIs.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.norlavex.spro.provider",
                    file
                )
            } else Uri.fromFile(file)

            uris.add(uri)
        }

        val intent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            type = "image/*"
            // The read grant lets the receiving app open the content URIs in the stream extra.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share images to"))
    }

    // The action opens the system location settings; after the user returns, onResume fetches the
    // address again.
    private fun showLocationOffSnackbar(view: View) = Snackbar
        .make(view, "Location is turned off", Snackbar.LENGTH_LONG)
        .setAction("Turn On") { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        .show()

}
