/*
 * Builds the ESC/POS byte stream that the Rongta printer takes: text, print modes, justification,
 * tabs, line feeds and raster images are appended in call order, and getCommand hands the stream
 * out.
 */
package com.velsator.rongta.commands;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    public enum ENABLE { OFF, ON }

    public enum FONT { FONTA, FONTB }

    public enum JUSTIFICATION { LEFT, CENTER, RIGHT }

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    private final Vector<Byte> command = new Vector<>();

    /** Starts with ESC @, which resets the printer's modes. */
    public EscCommand() {
        add(ESC, (byte) '@');
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(byte... bytes) {
        for (byte b : bytes) command.add(b);
    }

    /** The text in the printer's GBK code page, in which ASCII stays as it is. */
    public void addText(String text) {
        if (text == null) return;
        add(text.getBytes(Charset.isSupported("GBK") ? Charset.forName("GBK") : Charset.defaultCharset()));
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

    public void addHorTab() {
        add((byte) 0x09);
    }

    public void addPrintAndLineFeed() {
        add((byte) 0x0A);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte lines) {
        add(ESC, (byte) 'd', lines);
    }

    /**
     * GS v 0: the bitmap scaled to the given width in dots, as a one-bit raster image in which a
     * pixel darker than mid grey prints; mode 0 is normal size.
     */
    public void addRastBitImage(Bitmap bitmap, int width, int mode) {
        if (bitmap == null || width <= 0) return;
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int widthBytes = (width + 7) / 8;
        add(GS, (byte) 'v', (byte) '0', (byte) mode, (byte) widthBytes, (byte) (widthBytes >> 8),
                (byte) height, (byte) (height >> 8));
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < widthBytes; xByte++) {
                int value = 0;
                for (int bit = 0; bit < 8 && xByte * 8 + bit < width; bit++) {
                    int pixel = scaled.getPixel(xByte * 8 + bit, y);
                    int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    if (Color.alpha(pixel) > 127 && grey < 128) value |= 0x80 >> bit;
                }
                command.add((byte) value);
            }
        }
    }
}
