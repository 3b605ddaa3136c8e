/*
 * Collects two handwritten signatures, one on the SR pad and one on the customer pad, and saves
 * each as a JPEG in a folder on external storage. Each pad enables its own save and clear buttons
 * when something is drawn and disables them when it is cleared. The customer save button writes
 * both images, and only if the customer image is written does it record "Finalize_order" under
 * "Finalize_order_Action" in the default shared preferences and close the screen. The folder is
 * created in onCreate if it is missing, before any save can run.
 */
package com.norlavex.spro.order.view;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norlavex.spro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SignatureActivity extends AppCompatActivity {

    private SignaturePad mSignaturePad_SR;
    private SignaturePad mSignaturePad_Cust;

    private Button mClearButton_SR;
    private Button mSaveButton_SR;

    private Button mClearButton_Cust;
    private Button mSaveButton_Cust;
    SharedPreferences appData;
    /**
     * Target folder for both signature files, under the external storage root.
     */
    File myDirectory = new File(Environment.getExternalStorageDirectory(),".Alex/");
    Bitmap bmp = null;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_signature);

        mSignaturePad_SR = findViewById(R.id.signature_pad_SR);
        mSignaturePad_Cust = findViewById(R.id.signature_pad_Cust);

        mClearButton_SR = findViewById(R.id.clear_button_SR);
        mSaveButton_SR = findViewById(R.id.save_button_SR);

        mClearButton_Cust = findViewById(R.id.clear_button_Cust);
        mSaveButton_Cust = findViewById(R.id.save_button_Cust);

        appData = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        // The buttons are enabled only while the pad holds a drawing, which keeps them in step
        // with the pad's state.
        mSignaturePad_SR.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                mSaveButton_SR.setEnabled(true);
                mClearButton_SR.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton_SR.setEnabled(false);
                mClearButton_SR.setEnabled(false);
            }
        });

        mSignaturePad_Cust.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                mSaveButton_Cust.setEnabled(true);
                mClearButton_Cust.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton_Cust.setEnabled(false);
                mClearButton_Cust.setEnabled(false);
            }
        });

        mClearButton_SR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad_SR.clear();
            }
        });

        mClearButton_Cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSignaturePad_Cust.clear();
            }
        });

        mSaveButton_SR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap signatureBitmap_SR = mSignaturePad_SR.getSignatureBitmap();
                ByteArrayOutputStream myBAOS_SR = new ByteArrayOutputStream();
                signatureBitmap_SR.compress(Bitmap.CompressFormat.JPEG, 100, myBAOS_SR);

                addJpgSignatureToGallery(signatureBitmap_SR, "SR");
            }
        });


        mSaveButton_Cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SR image is written again here, and the result of that write is ignored;
                // only the customer write below decides whether the order is finalized.
                Bitmap signatureBitmap_SR = mSignaturePad_SR.getSignatureBitmap();
                ByteArrayOutputStream myBAOS_SR = new ByteArrayOutputStream();
                signatureBitmap_SR.compress(Bitmap.CompressFormat.JPEG, 100, myBAOS_SR);

                addJpgSignatureToGallery(signatureBitmap_SR, "SR");

                Bitmap signatureBitmap_Cust = mSignaturePad_Cust.getSignatureBitmap();
                ByteArrayOutputStream myBAOS_Cust = new ByteArrayOutputStream();
                signatureBitmap_Cust.compress(Bitmap.CompressFormat.JPEG, 100, myBAOS_Cust);

                // commit writes the preference synchronously, so the value is stored before finish
                // closes the screen.
                if (addJpgSignatureToGallery(signatureBitmap_Cust, "Cust")) {
                    SharedPreferences.Editor edit_Action = appData.edit();
                    edit_Action.putString("Finalize_order_Action", "Finalize_order");
                    edit_Action.commit();
                    finish();
                }
            }
        });

        // The folder must exist before the first save, or opening the output stream fails and the
        // save returns false.
        if(!myDirectory.exists()) {
            myDirectory.mkdirs();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
        }
    }

    /**
     * Draws the signature onto an opaque white bitmap of the same size before encoding, because
     * JPEG stores no alpha and transparent parts would otherwise not come out white. It encodes at
     * quality 80 and lets IOException reach the caller.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws java.io.IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Writes the image to myDirectory as Name.jpg, replacing any earlier file with that name, and
     * asks the media scanner to index it. Returns true only when both steps finish without an
     * IOException.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature, String Name) {
        boolean result = false;
        try {
            File photo = new File(myDirectory + "/"+Name+".jpg");
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void scanMediaFile(File photo) {
        // The broadcast uses a file Uri so the media scanner adds the new JPEG to the device's
        // media index.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        SignatureActivity.this.sendBroadcast(mediaScanIntent);
    }
}
