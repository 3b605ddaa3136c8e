/*
 * Renders text the printer's fonts cannot print (Bengali) into a bitmap line, drawn over a line
 * image of the app's resources, so it can be sent to the printer as a raster image.
 */
package com.norlavex.spro.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public class Image {
    private static final int PRINT_WIDTH = 576;

    private final Context context;

    public Image(Context context) {
        this.context = context;
    }

    /** The text at the given size on a white line as wide as the printer, over the background image. */
    public BitmapDrawable image10dpi(int background, String text, int textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 4;
        Bitmap bitmap = Bitmap.createBitmap(PRINT_WIDTH, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Bitmap line = BitmapFactory.decodeResource(context.getResources(), background);
        if (line != null) canvas.drawBitmap(Bitmap.createScaledBitmap(line, PRINT_WIDTH, height, true), 0, 0, null);
        canvas.drawText(text == null ? "" : text, 0, -metrics.ascent + 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
