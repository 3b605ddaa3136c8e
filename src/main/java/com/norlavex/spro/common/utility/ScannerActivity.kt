/*
 * Opens a camera barcode scanner and hands the decoded text back through a LiveData held in the
 * companion object. start launches the activity and swaps in a fresh LiveData, so callers should
 * read response after calling start. onCreate either asks for the camera permission or configures
 * the scanner at once, and a granted permission result later leads to the same setup in process.
 * Each scan ends the activity after posting the decoded text, or after posting null on a scanner
 * error.
 */
package com.norlavex.spro.common.utility

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.norlavex.spro.R
import pub.devrel.easypermissions.EasyPermissions

class ScannerActivity : AppCompatActivity() {

    /**
     * Request code passed to the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    val CAMERA_REQ = 123
    private lateinit var scannerView: CodeScannerView
    private lateinit var codeScanner: CodeScanner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scanner)

        scannerView = findViewById(R.id.scanner_view)
        codeScanner = CodeScanner(this, scannerView)
        if (!hasCameraPermission())
            EasyPermissions.requestPermissions(
                this,
                "Need to allow camera",
                CAMERA_REQ,
                Manifest.permission.CAMERA
            )
        else {
            process()
        }
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }
    override fun onPause() {
        // Camera resources are released on every pause and the preview is restarted in onResume,
        // so the camera is held only while the activity is in front.
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result may be a denial, so permission is checked again; if it is still missing,
        // process never runs and the scanner is never configured.
        if (requestCode == CAMERA_REQ && hasCameraPermission())
            process()
    }

    private fun hasCameraPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
    }

    private fun process() {
        codeScanner.camera = CodeScanner.CAMERA_BACK // or CAMERA_FRONT or specific camera id
        codeScanner.formats =
            CodeScanner.ALL_FORMATS // list of type BarcodeFormat,
        codeScanner.autoFocusMode = AutoFocusMode.SAFE // or CONTINUOUS
        codeScanner.scanMode = ScanMode.SINGLE // or SINGLE or CONTINUOUS or PREVIEW
        codeScanner.isAutoFocusEnabled = true // Whether to enable auto focus or not
        codeScanner.isFlashEnabled = false // Whether to enable flash or not

        // Callbacks
        codeScanner.decodeCallback = DecodeCallback {
            // postValue can be called from any thread; the text goes to whichever LiveData
            // scanResult holds when the scan ends.
            response.postValue(it.text)
            finish()
        }
        codeScanner.errorCallback = ErrorCallback {
            // A scanner error posts null, so observers must treat null as a failed scan rather
            // than as an empty code.
            response.postValue(null)
            finish()
        }
        scannerView.setOnClickListener {
            // Tapping the view restarts the camera preview.
            codeScanner.startPreview()
        }
    }

    companion object {
        private var scanResult: MutableLiveData<String?> = MutableLiveData()

        /** Callers read the result both as a property and through getResponse(). */
        @get:JvmName("response")
        val response: MutableLiveData<String?> get() = scanResult

        /**
         * Returns the same LiveData as the response property, for callers that use the method
         * form.
         */
        @JvmStatic
        fun getResponse(): MutableLiveData<String?> = scanResult

        fun start(context: Context) {
            val intent = Intent(context, ScannerActivity::class.java)
            context.startActivity(intent)
            // The new LiveData replaces the old one after the launch; observers attached to
            // response before this call keep the old instance and do not receive this scan's
            // result.
            scanResult = MutableLiveData()
        }
    }
}
