/*
 * Builds A4 PDF order memos with PDFBox and saves them in a folder named by the current date under
 * the app's files directory, returning the file path, or null on failure. A static getPdfPath call
 * makes a new instance and runs create, which opens a document and one content stream per page and
 * passes them to writeDocument. writeDocument draws a centred title and subtitle, a two-column
 * header, and then addOrderTable. addOrderTable paginates the product rows and adds a totals
 * summary from calculateOrderInfo, plus text and signature images that depend on the user's
 * country id. Each drawing helper takes a y position and returns the next one lower down, so the
 * calls must run from top to bottom.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.norlavex.spro.R;
import com.norlavex.spro.locationEntry.SimpleUser;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.model.OrderInfo;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.printer.MemoModel;
import com.velsator.core.shared.model.Distribution;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PdfCreator {

    /**
     * Not set by getPdfPath; each call works on its own local instance.
     */
    private static PdfCreator pdfCreator;
    private final Context context;
    private final User user;
    private final File myDirectory;
    private String pdfPath;

    private final float FONT_SIZE_24 = 24f;
    private final float FONT_SIZE_14 = 14f;
    private final float FONT_SIZE_12 = 12f;


    public PdfCreator(Context context) {
        this.context = context;
        this.user = new User(context);
        // Output goes to one folder per current date, so memos created on the same day share a
        // folder, and a memo for an outlet code already used that day replaces the earlier file.
        myDirectory = new File(context.getFilesDir(), "MyPRG/" + SSCalendar.getCurrentDate());
        if (!myDirectory.exists()) myDirectory.mkdirs();
    }

    /**
     * Returns the saved file path, or null when the memo is null or writing fails.
     */
    public static String getPdfPath(Context context, MemoModel memoModel) {
        PdfCreator pdfCreator = new PdfCreator(context);
        return pdfCreator.create(memoModel);
    }

    /**
     * Writes every memo in the list into one file, one page per memo, and names the file after the
     * first memo's outlet code.
     */
    public static String getPdfPath(Context context, List<MemoModel> memoList) {
        PdfCreator pdfCreator = new PdfCreator(context);
        return pdfCreator.create(memoList);
    }

    private String create(List<MemoModel> memoList) {
        if (memoList == null || memoList.isEmpty()) {
            Utils.showToast(context, "No memo!!");
            return null;
        }

        PDDocument document = null;
        PDPageContentStream contentStream = null;

        try {
            // With no outlet on the first memo, the name is just "memo_", so the file becomes
            // memo_.pdf.
            String fileName = "memo_" + (memoList.get(0).getOutlet() != null ? memoList.get(0).getOutlet().getCode() : "");

            pdfPath = myDirectory + File.separator + fileName + ".pdf";

            document = new PDDocument();

            for (MemoModel memo : memoList) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                // Each page gets its own stream, and it is closed before the next page starts.
                // PDFBox allows only one open content stream per document at a time.
                contentStream = new PDPageContentStream(document, page);
                addEndLine(document, contentStream, page);
                writeDocument(document, contentStream, memo);
                contentStream.close();
                contentStream = null;
            }

            document.save(pdfPath);
            document.close();

        } catch (Exception e) {
            // Any failure during writing or saving makes the method return null rather than a path
            // to a partial file.
            pdfPath = null;
            Utils.log("Error: " + e.getMessage());
        } finally {
            try {
                if (contentStream != null) {
                    contentStream.close();
                }
                if (document != null) {
                    document.close();
                }
            } catch (IOException e) {
                Utils.log("Error: " + e.getMessage());
            }
        }

        return pdfPath;
    }


    private String create(MemoModel memo) {
        if (memo == null) {
            Log.e("PDFBOX", "No memo!!");
            Utils.showToast(context, "No memo!!");
            return null;
        }

        // The path is set before writing starts so that the catch block can delete whatever was
        // partly saved.
        String fileName = "memo_" + (memo.getOutlet() != null ? memo.getOutlet().getCode() : "");
        pdfPath = myDirectory + File.separator + fileName + ".pdf";
        Log.e("PDFBOX", "pdfPath: " + pdfPath);

        PDDocument document = null;
        PDPageContentStream contentStream = null;

        try {
            document = new PDDocument();

            // Create a single page and write all content to it
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            contentStream = new PDPageContentStream(document, page);
            writeDocument(document, contentStream, memo);
            contentStream.close();
            // Already closed, so it is not closed again below
            contentStream = null;

            // Save the document
            document.save(pdfPath);
            Log.e("PDFBOX", "PDF successfully created and saved at: " + pdfPath);

        } catch (Exception e) {
            Log.e("PDFBOX", "Error creating PDF: " + e.getLocalizedMessage(), e);
            // Clean up incomplete file if error occurs
            new File(pdfPath).delete();
            return null;
        } finally {
            // Ensure resources are closed properly
            try {
                if (contentStream != null) {
                    contentStream.close();
                }
                if (document != null) {
                    document.close();
                }
            } catch (IOException e) {
                Log.e("PDFBOX", "Error closing resources: " + e.getLocalizedMessage(), e);
            }
        }

        return pdfPath;
    }

    private void writeDocument(PDDocument document, PDPageContentStream contentStream, MemoModel memo) throws IOException {

        // Get the order products from the memo
        List<OrderProduct> products = memo.getOrderProducts();
        // With no products, the page is left blank but the document is still saved by the caller.
        if (products == null || products.isEmpty()) {
            Utils.showToast(context, "No items!!");
            return;
        }

        // Initialize fonts
        try {
            // Font loading failures are only logged, and drawing continues with whatever
            // FontLoader holds.
            FontLoader.initializeFonts(document, this.context);
        } catch (IOException e) {
            Log.e("PDFBOX", "FontLoader error: " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        // Document layout configuration
        float pageHeight = PDRectangle.A4.getHeight();
        // A4 is about 841.89 points tall, so the title baseline sits near 791.89, 50 points below
        // the top edge.
        float startY = pageHeight - 50;

        // Add title
        float y = addCenteredText(contentStream, memo.getTitle(), FontLoader.FONT_BOLD, 24f, startY);

        // Add subtitle
        y = addCenteredText(contentStream, memo.getSubTitle(), FontLoader.FONT_NORMAL, 12f, y - 20);

        // Add header details (dealer, outlet, order info)
        y = addMemoHeader(contentStream, memo, y - 40, document);

        // Add product table (with pagination)
        y = addOrderTable(document, contentStream, products, y - 20);

    }

    private float addCenteredText(PDPageContentStream stream, String text,
                                  PDFont font, float fontSize, float y) throws IOException {
        // PDFont widths are in thousandths of a text unit, so they are scaled by the font size.
        // For example, a width of 5000 at 24 points gives 120 points, and on the 595.28-point-wide
        // page x = (595.28 - 120) / 2 = 237.64.
        float titleWidth = font.getStringWidth(text) * fontSize / 1000;
        float x = (PDRectangle.A4.getWidth() - titleWidth) / 2;

        stream.beginText();
        stream.setFont(font, fontSize);
        stream.newLineAtOffset(x, y);
        stream.showText(text);
        stream.endText();

        // The next y leaves the font size plus a 5-point gap; for a 24-point title that is y - 29.
        return y - fontSize - 5;
    }

    private float addMemoHeader(PDPageContentStream contentStream, MemoModel memo, float y, PDDocument document) throws IOException {
        try {
            FontLoader.initializeFonts(document, this.context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Distribution dealer = memo.getDealer();
        Outlet outlet = memo.getOutlet();
        SimpleUser sr = memo.getSr();

        // The header is laid out as two independent columns that are filled in order. An empty
        // value removes its line and moves the later lines in that column up.
        List<String> leftLines = new ArrayList<>();
        List<String> rightLines = new ArrayList<>();

        addIfValid(leftLines, "Base: ", dealer.getBaseName());
        addIfValid(leftLines, "SR ID: ", sr.getStaffId());
        addIfValid(leftLines, "Outlet: ", outlet != null ? outlet.getName() : null);
        addIfValid(leftLines, "Outlet Mobile: ", outlet != null ? outlet.getMobile() : null);
        addIfValid(leftLines, "Order Id: ", memo.getOrderId());
        addIfValid(leftLines, "Order Date: ", memo.getOrderDate());

        addIfValid(rightLines, "Route: ", sr.getRouteName());
        addIfValid(rightLines, "SR Mobile: ", sr.getMobile());
        addIfValid(rightLines, "Outlet Address: ", outlet != null ? outlet.getOutletAddress() : null);
        addIfValid(rightLines, "Dealer: ", dealer.getDealerName());
        addIfValid(rightLines, "Delivery Date: ", memo.getDeliveryDate());
        addIfValid(rightLines, "Dealer Mobile: ", dealer.getMobile());


        float currentLineY = y;
        float leftX = 50;
        // The right column starts 50 points past the page midpoint, at about 347.64.
        float rightX = PDRectangle.A4.getWidth() / 2 + 50;
        // The row count is the longer column. For example, 6 left lines and 4 right lines give 6
        // rows, and the method returns y - 120.
        int maxLines = Math.max(leftLines.size(), rightLines.size());

        for (int i = 0; i < maxLines; i++) {
            if (i < leftLines.size()) {
                contentStream.beginText();
                contentStream.setFont(FontLoader.FONT_NORMAL, FONT_SIZE_12);
                contentStream.newLineAtOffset(leftX, currentLineY);
                contentStream.showText(leftLines.get(i));
                contentStream.endText();
            }

            if (i < rightLines.size()) {
                contentStream.beginText();
                contentStream.setFont(FontLoader.FONT_NORMAL, FONT_SIZE_12);
                contentStream.newLineAtOffset(rightX, currentLineY);
                contentStream.showText(rightLines.get(i));
                contentStream.endText();
            }

            currentLineY -= 20;
        }

        return currentLineY;
    }

    /**
     * Skips null values, blank strings, and values whose text form is the literal "null", so
     * missing data leaves no "Label: null" line.
     */
    private void addIfValid(List<String> list, String label, Object value) {
        if (value == null) return;
        String str = String.valueOf(value).trim();
        if (!str.isEmpty() && !str.equals("null")) {
            list.add(label + str);
        }
    }

    /**
     * Greedy word wrap. Words are added while length + word + 1 fits in maxLength. For example,
     * "hello world foo" with maxLength 10 gives ["hello", "world foo"], because "hello world"
     * would need 11. Null or empty input gives a single empty line.
     */
    private static List<String> splitTextIntoLines(String text, int maxLength) {
        List<String> lines = new ArrayList<>();

        if (text == null || text.isEmpty()) {
            lines.add("");
            return lines;
        }

        // Split text into words
        String[] words = text.split("\\s+");
        StringBuilder currentLine = new StringBuilder();

        for (String word : words) {
            // Check if word can fit in current line
            if (currentLine.length() + word.length() + 1 <= maxLength) {
                if (currentLine.length() > 0) {
                    currentLine.append(" ");
                }
                currentLine.append(word);
            } else {
                // Start new line
                if (currentLine.length() > 0) {
                    lines.add(currentLine.toString());
                    currentLine = new StringBuilder(word);
                } else {
                    // Word is too long, split it
                    if (word.length() > maxLength) {
                        lines.add(word.substring(0, maxLength));
                        currentLine = new StringBuilder(word.substring(maxLength));
                    } else {
                        currentLine = new StringBuilder(word);
                    }
                }
            }
        }

        if (currentLine.length() > 0) {
            lines.add(currentLine.toString());
        }

        return lines;
    }

    private float addOrderTable(PDDocument document, PDPageContentStream stream,
                                List<OrderProduct> products, float startY) throws IOException {
        // The table starts at x = 50 and the row border spans the page width minus 100, about
        // 495.28 points. The column widths below are used only for cell text offsets and the
        // per-cell top lines.
        float tableWidth = PDRectangle.A4.getWidth() - 100;
        float verticalMargin = 50;
        float rowHeight = 20;
        float currentY = startY;

        // Column configuration
        float[] columnWidths = {50, 200, 80, 80, 80, 100};
        String[] headers = {"SI", "Item Name", "Rate", "Qty", "Dis", "Amount"};

        // Open a stream on a new page if none was provided
        if (stream == null) {
            PDPage newPage = new PDPage(PDRectangle.A4);
            document.addPage(newPage);
            // Pages added here are opened in append mode with compression and a reset graphics
            // context.
            stream = new PDPageContentStream(document, newPage, PDPageContentStream.AppendMode.APPEND, true, true);
        }

        // Draw table header
        drawTableRow(stream, 50, currentY, tableWidth,
                columnWidths, headers, true, document);
        currentY -= rowHeight;

        int rowCount = 0;
        int maxRowsPerPage = 12;

        for (int i = 0; i < products.size(); i++) {
            // Check if need new page
            if (rowCount >= maxRowsPerPage || currentY - rowHeight < verticalMargin) {
                // This closes whichever stream is current, which on the first page break is the
                // stream the caller passed in.
                stream.close();

                // Create new page
                PDPage newPage = new PDPage(PDRectangle.A4);
                document.addPage(newPage);
                stream = new PDPageContentStream(document, newPage, PDPageContentStream.AppendMode.APPEND, true, true);

                // Reset for new page
                currentY = PDRectangle.A4.getHeight() - verticalMargin;
                rowCount = 0;

                // Draw table header on new page
                drawTableRow(stream, 50, currentY, tableWidth,
                        columnWidths, headers, true, document);
                currentY -= rowHeight;
            }

            OrderProduct product = products.get(i);

            // Get item name and split if needed
            String itemName = product.getProduct().getName();
            int maxItemNameLength = 24;

            // Check if item name needs to be split
            if (itemName.length() > maxItemNameLength) {
                // Split item name into multiple lines
                int startIndex = 0;
                // Long names are cut into pieces of at most 24 characters, breaking at the last
                // space at or before the limit. For example, "Mango Juice Drink Family Pack" (29
                // characters) has a space at index 24, so it yields "Mango Juice Drink Family" and
                // then " Pack", trimmed to "Pack".
                while (startIndex < itemName.length()) {
                    int endIndex = Math.min(startIndex + maxItemNameLength, itemName.length());

                    // Try to break at a space
                    if (endIndex < itemName.length()) {
                        int spaceIndex = itemName.lastIndexOf(' ', endIndex);
                        // When no space exists after startIndex, the hard 24-character cut is kept
                        // so the loop always advances.
                        if (spaceIndex > startIndex) {
                            endIndex = spaceIndex;
                        }
                    }

                    String SI ="";
                    // Only the first line of a wrapped name carries the serial number, rate,
                    // quantity, discount and amount. Later lines leave those cells empty.
                    if (startIndex==0){
                        SI = String.valueOf(i+1);
                    }
                    String itemNamePart = itemName.substring(startIndex, endIndex).trim();
                    String itemRatePart = (startIndex==0) ? Utils.getPriceFormat(product.getProduct().getPrice()): "";
                    // Quantity is shown as quotient/remainder of the order quantity by the item
                    // factor. With integer values, a quantity of 25 and a factor of 12 show as
                    // "2/1".
                    String qtyPart = (startIndex==0) ? Objects.requireNonNull(product.getOrder()).getQuantity() / product.getProduct().getItemFactor() + "/"
                                    + product.getOrder().getQuantity() % product.getProduct().getItemFactor() : "";
                    String disPart = (startIndex==0) ? Utils.getPriceFormat(product.getOrder().getTotalDiscount()): "";
                    String amountPart = (startIndex==0) ? Utils.getPriceFormat(product.getOrder().getTotalPrice()): "";

                    // Create row data for this line
                    String[] rowData = {
                            SI,
                            itemNamePart,
                            itemRatePart, // Rate
                            qtyPart, // Qty
                            disPart, // Dis
                            amountPart  // Amount
                    };

                    currentY = drawTableRow(stream, 50, currentY, tableWidth,
                            columnWidths, rowData, false, document);

                    startIndex = endIndex;
                }
            } else {
                // Item name fits in one line
                String[] rowData = {
                        String.valueOf(i + 1),
                        itemName,
                        Utils.getPriceFormat(product.getProduct().getPrice()), // Rate
                        String.valueOf(Objects.requireNonNull(product.getOrder()).getQuantity() / product.getProduct().getItemFactor()+"/"+product.getOrder().getQuantity() % product.getProduct().getItemFactor()), // Qty
                        Utils.getPriceFormat(product.getOrder().getTotalDiscount()), // Dis
                        Utils.getPriceFormat(product.getOrder().getTotalPrice()) // Amount
                };

                currentY = drawTableRow(stream, 50, currentY, tableWidth,
                        columnWidths, rowData, false, document);
            }

            rowCount++;
        }

        if (stream != null) {
            // After the loop, add the summary
            OrderInfo orderInfo = calculateOrderInfo(products);
            // One blank row-height gap separates the last product row from the summary.
            currentY -= rowHeight;
            currentY = addFooterSummary(stream, orderInfo, currentY, document);
            // The rasterised text block is added only when the user's country id is 2; otherwise
            // the y position is unchanged.
            currentY = user.getCountryId() == Config.COUNTRY_PRAN ? addBengaliText(document, stream, currentY - 20) : currentY;
            // This keeps the returned y at least 120, just above the end line that create draws at
            // 100.
            currentY = Math.max(currentY, 120);

            // Signatures are drawn at a fixed y of 50 regardless of where the table ended.
            addSignatures(document, stream, null, 50);
            // The stream is closed here, so the caller must not draw on it after writeDocument
            // returns.
            stream.close();
        }

        return currentY;
    }

    private float drawTableRow(PDPageContentStream stream, float x, float y,
                               float width, float[] columnWidths,
                               String[] cells, boolean isHeader, PDDocument document) throws IOException {

        try {
            FontLoader.initializeFonts(document, this.context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        float currentX = x;

        // Draw cell borders and text
        stream.setLineWidth(0.5f);

        for (int i = 0; i < cells.length; i++) {
            String text = cells[i];

            stream.beginText();
            // Header rows use the bold font and data rows use the normal font, both at 12 points.
            stream.setFont(isHeader ? FontLoader.FONT_BOLD :FontLoader.FONT_NORMAL, FONT_SIZE_12);
            // Text sits 5 points in from the cell's left edge and 15 points below the row's top
            // line.
            stream.newLineAtOffset(currentX + 5, y - 15);
            stream.showText(text);
            stream.endText();

            // Each cell draws only its top edge, so rows are separated by horizontal lines and
            // there are no vertical borders.
            stream.moveTo(currentX, y);
            stream.lineTo(currentX + columnWidths[i], y);
            stream.stroke();

            currentX += columnWidths[i];
        }

        // Row border across the full table width
        stream.moveTo(x, y);
        stream.lineTo(x + width, y);
        stream.stroke();

        // Each call advances exactly one 20-point row, which matches rowHeight in addOrderTable.
        return y - 20;
    }

    private float addFooterSummary(PDPageContentStream contentStream, OrderInfo orderInfo, float startY, PDDocument document) throws IOException {
        if (contentStream == null) {
            Log.e("PDFBOX", "ContentStream is null, cannot write footer summary.");
            return startY; // Avoid NullPointerException
        }

        try {
            FontLoader.initializeFonts(document, this.context);
        } catch (IOException e) {
            Log.e("PDFBOX", "FontLoader error: " + e.getLocalizedMessage(), e);
            e.printStackTrace();
        }

        String[] summaryLines = {
                "Total Amount = " + Utils.getPriceFormat(orderInfo.getGross()),
                "Total Discount = " + Utils.getPriceFormat(orderInfo.getDiscount()),
                "Total GST = " + Utils.getPriceFormat(orderInfo.getGst()),
                "Total VAT = " + Utils.getPriceFormat(orderInfo.getVat()),
                "Payable Amount = " + Utils.getPriceFormat(orderInfo.getPayable())
        };

        float currentY = startY;
        // The summary is left-aligned at 200 points from the right page edge, about x = 395.28,
        // with 20 points between lines.
        float xPos = PDRectangle.A4.getWidth() - 200; // Right side of the page

        for (String line : summaryLines) {
            contentStream.beginText();
            contentStream.setFont(FontLoader.FONT_BOLD, FONT_SIZE_14);
            contentStream.newLineAtOffset(xPos, currentY);
            contentStream.showText(line);
            contentStream.endText();
            currentY -= 20; // Move down for the next line
        }

        return currentY; // Return updated Y position
    }

    /**
     * The two strings are drawn as images rendered by Android with a bundled font, rather than as
     * PDF text through PDFBox fonts.
     */
    private float addBengaliText(PDDocument document, PDPageContentStream contentStream, float startY) throws IOException {
        String text1 = "\u0987\u0981\u09a6\u09c1\u09b0\u09c7 \u0995\u09be\u099f\u09be \u09aa\u09a3\u09cd\u09af \u09ab\u09c7\u09b0\u09a4 \u09a8\u09c7\u0993\u09af\u09bc\u09be \u09b9\u09af\u09bc \u09a8\u09be";
        String text2 = "[\u09aa\u09a3\u09cd\u09af \u09ac\u09c1\u099d\u09c7 \u09aa\u09be\u0993\u09df\u09be\u09b0 \u09aa\u09b0 \u09aa\u09b0\u09bf\u09ac\u09c7\u09b6\u0995/\u09aa\u09b0\u09bf\u09ac\u09c7\u09b6\u0995\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a4\u09bf\u09a8\u09bf\u09a7\u09bf\u09b0 \u09a8\u09bf\u0995\u099f \u09aa\u09a3\u09cd\u09af \u09ae\u09c2\u09b2\u09cd\u09af \u09aa\u09b0\u09bf\u09b6\u09cb\u09a7 \u0995\u09b0\u09c1\u09a8]";

        float x = 100;
        float y = startY;

        try {
            PDImageXObject image1 = createImageFromText(context, text1, document);
            // Each line image is scaled into a 400 by 50 box whose bottom edge is 50 points below
            // the current y.
            contentStream.drawImage(image1, x, y - 50, 400, 50);
            y -= 70;

            PDImageXObject image2 = createImageFromText(context, text2, document);
            contentStream.drawImage(image2, x, y - 50, 400, 50);

        } catch (Exception e) {
            Utils.log("Bengali text error: " + e.getMessage());
            // On failure, the y reached so far is returned. That is startY if the first image
            // failed, or startY - 70 if the second one failed.
            return y;
        }

        // On success, the result is startY - 140.
        y -= 70; // Spacing after both texts

        return y; // Return updated y-position
    }

    private void addSignatures(PDDocument document, PDPageContentStream stream, MemoModel memo, float y) throws IOException {

        try {
            FontLoader.initializeFonts(document, this.context);
        } catch (IOException e) {
            Log.e("PDFBOX", "FontLoader error: addSignatures: " + e.getLocalizedMessage());
            e.printStackTrace();
        }


        // Fonts are initialised first, but signatures are drawn only when the user's country id is
        // 3.
        if (user.getCountryId() != Config.COUNTRY_UAE) {
            return;
        }

        // The images are read from files named SR.jpg and Cust.jpg in a signature folder under the
        // app's files directory. If either is missing, the IOException is logged and the rest of
        // this method is skipped.
        String signPath = context.getFilesDir() + "/signature";
        try {
            // Sales Rep Signature
            PDImageXObject srSignature = PDImageXObject.createFromFile(
                    new File(signPath, "SR.jpg").getAbsolutePath(), document);
            stream.drawImage(srSignature, 150, y, 100, 50);
            // The labels are centred on the page rather than under each image. The customer image
            // is then placed 29 points lower than the SR image, because y is updated here.
            y = addCenteredText(stream, "SR Sign", FontLoader.FONT_NORMAL, FONT_SIZE_12, y - 20);

            // Customer Signature
            PDImageXObject customerSignature = PDImageXObject.createFromFile(
                    new File(signPath, "Cust.jpg").getAbsolutePath(), document);
            stream.drawImage(customerSignature, 400, y, 100, 50);
            addCenteredText(stream, "Customer Sign", FontLoader.FONT_NORMAL, FONT_SIZE_12, y - 20);

        } catch (IOException e) {
            Utils.log("Signature error: " + e.getMessage());
        }
    }

    private static Bitmap createBitmapFromText(Context context, String text) {
        Paint paint = new Paint();
        paint.setTextSize(100f);
        paint.setColor(Color.BLACK);

        // Load Bengali font
        Typeface bengaliFont = ResourcesCompat.getFont(context, R.font.kalpurush);
        paint.setTypeface(bengaliFont);

        // Measure text size
        Rect bounds = new Rect();
        // The bounds are measured after the typeface is set above, so they reflect the Bengali
        // font at 100 pixels.
        paint.getTextBounds(text, 0, text.length(), bounds);

        // The bitmap adds 100 pixels of width and 50 of height around the measured text.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 100, bounds.height() + 50, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw text on canvas
        canvas.drawText(text, 50, 50 - bounds.top, paint);

        return bitmap;
    }

    private static PDImageXObject createImageFromText(Context context, String text, PDDocument document) throws IOException {
        Bitmap bitmap = createBitmapFromText(context, text);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        return PDImageXObject.createFromByteArray(document, byteArray, "bengali-text");
    }

    private void addEndLine(PDDocument document, PDPageContentStream stream, PDPage page) throws IOException {
        stream.setLineWidth(1);

        // Draw a line near the bottom of the page
        stream.moveTo(50, 100);
        stream.lineTo(PDRectangle.A4.getWidth() - 50, 100);
        stream.stroke();
    }

    private OrderInfo calculateOrderInfo(List<OrderProduct> orderProducts) {
        // A null list yields a default OrderInfo. Each product's order must be non-null, because
        // its getters are called directly.
        if (orderProducts == null) return new OrderInfo();

        double subtotalAmount = 0;
        double defaultDiscount = 0;
        double specialDiscount = 0;
        double promoDiscount = 0;
        double vatAmount = 0;
        double gstAmount = 0;

        for (OrderProduct orderProduct : orderProducts) {
            subtotalAmount += orderProduct.getOrder().getTotalPrice();
            defaultDiscount += orderProduct.getOrder().getDefaultDisc();
            specialDiscount += orderProduct.getOrder().getSpecialDisc();
            promoDiscount += orderProduct.getOrder().getPromoDisc();
            vatAmount += orderProduct.getOrder().getVat();
            gstAmount += orderProduct.getOrder().getGst();

        }

        double totalDiscount = defaultDiscount + promoDiscount + specialDiscount;

        // Country 6 uses a flat 7% GST on the subtotal
        if (user.getCountryId() == Config.COUNTRY_SINGAPORE) {
            gstAmount = subtotalAmount * 0.07;
        }

        // For example, a subtotal of 1000 with 50 in discounts and no VAT, under country id 6,
        // gives GST 70 and a payable amount of 1020.
        double payable = subtotalAmount - totalDiscount + gstAmount + vatAmount;


        OrderInfo orderInfo = new OrderInfo();

        orderInfo.setGross(subtotalAmount);
        orderInfo.setGst(gstAmount);
        orderInfo.setVat(vatAmount);
        orderInfo.setDiscount(totalDiscount);
        orderInfo.setPayable(payable);


        return orderInfo;
    }
}
