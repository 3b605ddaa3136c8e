/*
 * Image helpers for photos taken in the app: shrinks a saved photo in place before it is stored
 * and uploaded, and draws text as a QR code.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.zxing.WriterException;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.FileOutputStream;

public class SSImage {
    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 80;

    private final Context context;

    public SSImage(Context context) {
        this.context = context;
    }

    /**
     * Rewrites the JPEG at path so its longer side is at most 1024 pixels; a smaller photo is only
     * recompressed. A file that cannot be read is left as it is.
     */
    public void resize(String path) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return;
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) return;
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            bitmap.recycle();
        } catch (Exception e) {
            Log.e("SSImage", "resize failed: " + e.getMessage());
        }
    }

    /** A 400 by 400 QR code of the text. */
    public static Bitmap Create2DCode(String text) throws WriterException {
        return new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 400, 400);
    }
}
