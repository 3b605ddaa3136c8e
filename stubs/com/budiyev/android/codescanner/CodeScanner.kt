// Stand-in for budiyev code-scanner (com.budiyev.android.codescanner), which no registry serves: the members ScannerActivity calls; it previews the camera and decodes frames with ZXing.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Color
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.util.AttributeSet
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

enum class AutoFocusMode { SAFE, CONTINUOUS }

enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}

/** The view the preview is drawn into. */
class CodeScannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Only a full-size camera surface on black. The library's CodeScannerView also draws a
     * viewfinder frame and mask over the preview, which this stub leaves out.
     */
    internal val surface = SurfaceView(context)

    init {
        setBackgroundColor(Color.BLACK)
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

/**
 * Opens the chosen camera into the view's surface and decodes preview frames with ZXing's
 * MultiFormatReader, limited to [formats]. In SINGLE mode the preview stops at the first code.
 */
class CodeScanner(private val context: Context, private val scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    private var device: Camera? = null
    private var decoding = false
    private val main = Handler(Looper.getMainLooper())

    fun startPreview() {
        if (device != null) {
            decoding = scanMode != ScanMode.PREVIEW
            return
        }
        val holder = scannerView.surface.holder
        if (holder.surface != null && holder.surface.isValid) open(holder)
        else holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(h: SurfaceHolder) {
                h.removeCallback(this)
                open(h)
            }
            override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(h: SurfaceHolder) {}
        })
    }

    /**
     * Private here, while the library's CodeScanner offers stopPreview publicly. In this stub only
     * a SINGLE-mode decode stops the preview.
     */
    private fun stopPreview() {
        decoding = false
        device?.stopPreview()
    }

    fun releaseResources() {
        decoding = false
        device?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        device = null
    }

    private fun open(holder: SurfaceHolder) {
        try {
            val id = cameraId()
            val cam = Camera.open(id)
            device = cam
            val params = cam.parameters
            if (isAutoFocusEnabled) {
                val mode = if (autoFocusMode == AutoFocusMode.CONTINUOUS)
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE else Camera.Parameters.FOCUS_MODE_AUTO
                if (params.supportedFocusModes?.contains(mode) == true) params.focusMode = mode
            }
            if (isFlashEnabled && params.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
                params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            }
            cam.parameters = params
            cam.setPreviewDisplay(holder)
            val reader = MultiFormatReader().apply {
                setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true))
            }
            decoding = scanMode != ScanMode.PREVIEW
            cam.setPreviewCallback { data, c ->
                if (!decoding || data == null) return@setPreviewCallback
                val size = c.parameters.previewSize
                val result = try {
                    // The whole frame is decoded as it comes, unrotated. The library decodes only
                    // the area inside its frame.
                    val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
                    reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                } catch (e: NotFoundException) {
                    null
                } finally {
                    reader.reset()
                }
                if (result != null) {
                    if (scanMode == ScanMode.SINGLE) stopPreview()
                    decodeCallback?.onDecoded(result)
                }
            }
            cam.startPreview()
        } catch (e: Exception) {
            releaseResources()
            val callback = errorCallback ?: throw e
            main.post { callback.onError(e) }
        }
    }

    private fun cameraId(): Int {
        if (camera >= 0) return camera
        val wanted = if (camera == CAMERA_FRONT) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == wanted) return i
        }
        throw IllegalStateException("No camera facing $wanted")
    }

    companion object {
        const val CAMERA_BACK = -1
        const val CAMERA_FRONT = -2
        @JvmField val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}
