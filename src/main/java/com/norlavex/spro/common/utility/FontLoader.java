/*
 * Loads the fonts PdfCreator writes with into a PDF document: Roboto regular and bold, from the
 * app's font resources.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;

import com.norlavex.spro.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;

import java.io.IOException;
import java.io.InputStream;

public class FontLoader {
    public static PDFont FONT_NORMAL;
    public static PDFont FONT_BOLD;

    public static void initializeFonts(PDDocument document, Context context) throws IOException {
        FONT_NORMAL = load(document, context, R.font.roboto_regular);
        FONT_BOLD = load(document, context, R.font.roboto_bold);
    }

    private static PDFont load(PDDocument document, Context context, int fontRes) throws IOException {
        try (InputStream in = context.getResources().openRawResource(fontRes)) {
            return PDType0Font.load(document, in);
        }
    }
}
