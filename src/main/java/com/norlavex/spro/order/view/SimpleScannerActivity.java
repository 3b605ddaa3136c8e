/*
 * Scans a barcode with the device camera and leaves the decoded text in the static field
 * Scanned_result for other code to read after this activity closes. onCreate asks for camera
 * permission if it is missing, then builds a full-screen scanner view and starts the camera
 * without waiting for the answer. The flash is turned on outside the hours 06 to 17. The camera
 * stops on pause and starts again on resume, and the first decoded result ends the activity.
 */
package com.norlavex.spro.order.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.zxing.Result;

import java.util.Calendar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerActivity extends Activity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    /**
     * Static, so the last scanned text stays available after the activity closes until the next
     * scan overwrites it.
     */
    public static String Scanned_result;
    private static final int REQUEST_CODE_PERMISSION = 5;
    String mPermission = Manifest.permission.CAMERA;
    Activity mActivity;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        mActivity = this;

        getCameraPermision();

        Calendar calendar = Calendar.getInstance();
        int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        Log.e("Rs TAG timeOfDay ff", ""+timeOfDay);


        // HOUR_OF_DAY runs from 0 to 23, so hours 6 through 17 scan without flash; for example, 17
        // uses no flash and 18 or 5 turns it on.
        if (timeOfDay < 18 && timeOfDay >= 6) {
            mScannerView = new ZXingScannerView(this);
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
            setContentView(mScannerView);
            return;

        } else if (timeOfDay >= 6 && timeOfDay < 18) {

            mScannerView = new ZXingScannerView(this);
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
            setContentView(mScannerView);
            return;

        } else {
            // Outside 06:00-18:00 the flash is turned on
            mScannerView = new ZXingScannerView(this);
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
            mScannerView.setFlash(true);
            setContentView(mScannerView);
            return;

        }


    }

    /**
     * Only sends the request; the answer is not awaited, and onCreate goes on to start the camera
     * either way.
     */
    private void getCameraPermision() {
        try {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), mPermission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{mPermission}, REQUEST_CODE_PERMISSION);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate always creates mScannerView first, so it is set by the time onResume runs.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v("TAG", rawResult.getText()); // Prints scan results
        Log.v("TAG", rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)

        // Stored before finish so the text is ready when the previous screen resumes.
        Scanned_result = rawResult.getText();

        mScannerView.resumeCameraPreview(this);

        finish();
    }
}
