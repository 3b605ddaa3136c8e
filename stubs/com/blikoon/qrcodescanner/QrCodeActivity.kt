// Stand-in for blikoon QRCodeScanner's QrCodeActivity (not served by a registry): scans with zxing-android-embedded.
package com.blikoon.qrcodescanner

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Opens the camera scanner for QR codes and finishes with the decoded text under the library's
 * result key (RESULT_OK), or with RESULT_CANCELED and no text when the scan is left.
 */
class QrCodeActivity : ComponentActivity() {

    private val scanner = registerForActivityResult(ScanContract()) { result ->
        val contents = result.contents
        if (contents != null) {
            setResult(RESULT_OK, Intent().putExtra(RESULT_KEY, contents))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            scanner.launch(
                ScanOptions()
                    .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                    .setBeepEnabled(false)
                    .setOrientationLocked(false)
            )
        }
    }

    private companion object {
        const val RESULT_KEY = "com.blikoon.qrcodescanner.got_qr_scan_relult"
    }
}
