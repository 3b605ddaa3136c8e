/*
 * Takes one photo with the system camera and saves it as a JPEG under the app's files dir, in a
 * folder named by the "folderName" extra. The result carries "imageName" (the saved file's full
 * path), "folderName" and "camera_id".
 */
package com.norlavex.spro.common.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    int cameraId;
    String folderName;

    /**
     * onCreate starts the capture. onActivityResult turns what comes back into one JPEG file plus
     * a result intent, and every path out of it ends in finish().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is passed back unchanged in the result so the caller can tell which of its cameras
        // fired; it is 0 when the extra is missing.
        cameraId = getIntent().getIntExtra("camera_id", 0);
        folderName = getIntent().getStringExtra("folderName");
        // A missing folder name becomes empty, and the photo is then saved straight into the files
        // dir.
        if (folderName == null) {
            folderName = "";
        }
        // Launch only on a fresh start: after a re-creation the capture already running delivers
        // its result here, and launching again would open a second camera.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                // There is no camera app on the device, so the caller gets a cancel at once.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the
            // "data" extra, and that thumbnail is what gets saved.
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        // A wrong request code, a cancel or an empty reply all end here as RESULT_CANCELED.
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File folder = new File(getFilesDir(), folderName);
        // A folder that can't be made shows up as the IOException when the stream below is opened.
        folder.mkdirs();
        // The name is the current time in milliseconds, so each capture gets its own file unless
        // two land in the same millisecond.
        File image = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // JPEG quality is 90 out of 100. try-with-resources closes the stream before the
            // result is built.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        // Despite the key name, this carries the full absolute path, not just the file name.
        result.putExtra("imageName", image.getAbsolutePath());
        result.putExtra("folderName", folderName);
        result.putExtra("camera_id", cameraId);
        setResult(RESULT_OK, result);
        finish();
    }
}
