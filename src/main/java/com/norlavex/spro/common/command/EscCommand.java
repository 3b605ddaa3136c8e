/*
 * Builds an ESC/POS command stream for a receipt printer: text, print modes, justification, line
 * feeds and raster images are appended as bytes in order, and getCommand hands out the stream.
 */
package com.norlavex.spro.common.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    public enum ENABLE {
        OFF, ON
    }

    public enum FONT {
        FONTA, FONTB
    }

    public enum JUSTIFICATION {
        LEFT, CENTER, RIGHT
    }

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    private final Vector<Byte> command = new Vector<>();

    public EscCommand() {
        add(ESC, (byte) '@');
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(byte... bytes) {
        for (byte b : bytes) command.add(b);
    }

    /** The text in the printer's GBK code page (ASCII passes unchanged). */
    public void addText(String text) {
        if (text == null) return;
        Charset charset = Charset.isSupported("GBK") ? Charset.forName("GBK") : Charset.defaultCharset();
        add(text.getBytes(charset));
    }

    /** ESC ! n: font B is bit 0, emphasized bit 3, double height bit 4, double width bit 5, underline bit 7. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int mode = 0;
        if (font == FONT.FONTB) mode |= 0x01;
        if (emphasized == ENABLE.ON) mode |= 0x08;
        if (doubleHeight == ENABLE.ON) mode |= 0x10;
        if (doubleWidth == ENABLE.ON) mode |= 0x20;
        if (underline == ENABLE.ON) mode |= 0x80;
        add(ESC, (byte) '!', (byte) mode);
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, (byte) 'a', (byte) justification.ordinal());
    }

    public void addPrintAndLineFeed() {
        add(LF);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte lines) {
        add(ESC, (byte) 'd', lines);
    }

    /**
     * GS v 0: the bitmap scaled to the given width (in dots) as a one-bit raster image; a pixel
     * darker than mid grey prints. mode 0 is normal size.
     */
    public void addRastBitImage(Bitmap bitmap, int width, int mode) {
        if (bitmap == null || width <= 0) return;
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int widthBytes = (width + 7) / 8;
        add(GS, (byte) 'v', (byte) '0', (byte) mode,
                (byte) (widthBytes & 0xFF), (byte) ((widthBytes >> 8) & 0xFF),
                (byte) (height & 0xFF), (byte) ((height >> 8) & 0xFF));
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < widthBytes; xByte++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width) {
                        int pixel = scaled.getPixel(x, y);
                        int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                        if (Color.alpha(pixel) > 127 && grey < 128) value |= 0x80 >> bit;
                    }
                }
                command.add((byte) value);
            }
        }
    }
}
