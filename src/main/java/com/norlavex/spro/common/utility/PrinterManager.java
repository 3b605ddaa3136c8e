/*
 * Builds ESC/POS byte streams for sales memos and challans and sends them to the printer returned
 * by Rongta.INSTANCE.getRtPrinter(). printMemo reads the stored printer name and the user's module
 * type, then picks one of two memo layouts. Each layout fills a fresh EscCommand with alternating
 * mode switches, fixed-width text padded by getSpace and getOptimizedText, and bitmaps for Bengali
 * text. The result is flattened to a byte array and passed to printInRongta. If no printer is
 * connected, printInRongta opens the connect screen and the memo is not marked printed.
 */
package com.norlavex.spro.common.utility;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.norlavex.aidl.GpService;
import com.norlavex.spro.R;
import com.norlavex.spro.common.command.EscCommand;
import com.norlavex.spro.common.pref.SpManager;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.printer.Challan;
import com.norlavex.spro.printer.ChallanProduct;
import com.norlavex.spro.printer.Image;
import com.norlavex.spro.printer.MemoModel;
import com.rt.printerlibrary.printer.RTPrinter;
import com.velsator.rongta.Rongta;
import com.velsator.rongta.RongtaPrinterConnectActivity;

import java.util.Vector;

/**
 * Each instance captures the Image renderer and the User singleton at construction. Every print
 * method builds its own EscCommand, so calls keep no state between them apart from those two
 * references and the memo's printed flag.
 */
public class PrinterManager {

    /**
     * Set only by the GpService constructor; the no-argument constructor leaves it null, and no
     * print path in this class reads it.
     */
    private GpService mGpService;

    /**
     * Renders text (mostly Bengali) into bitmaps through image10dpi, which the layouts then send
     * as raster images. It is bound to MyApp.context when the manager is created.
     */
    private final Image image;

    /**
     * User snapshot taken at construction. Every layout branch on country id reads this field,
     * while printMemo calls User.getInstance() again to get the module type.
     */
    private final User user;

    /**
     * Use this constructor when a GpService is at hand; otherwise it builds the same Image and
     * User references as the no-argument form.
     */
    public PrinterManager(GpService gpService) {
        this.mGpService = gpService;
        this.image = new Image (MyApp.context );
        user = User.getInstance ();
    }

    /**
     * Leaves mGpService null; all shown print paths work without it because they print through
     * printInRongta.
     */
    public PrinterManager() {
        this.image = new Image (MyApp.context );
        user = User.getInstance ();
    }

    /**
     * Returns length spaces, or an empty string for zero or negative length. The column code
     * depends on that: a value wider than its column yields a negative pad and simply gets no
     * padding. For example, getSpace(3) gives three spaces and getSpace(-2) gives "".
     */
    private String getSpace(int length) {
        String str = "";
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                str = str + " ";
            }
        }
        return str;
    }

    /**
     * Cuts subject to its first lengthAllow characters and returns shorter strings unchanged, so
     * getOptimizedText(5, "Outlet: X") gives "Outle". A null subject would throw here, so callers
     * always pass concatenated strings.
     */
    private String getOptimizedText(int lengthAllow, String subject) {
        if (subject.length() > lengthAllow) {
            return subject.substring(0, lengthAllow);
        }
        return subject;
    }

    /**
     * The printer name is stored under "connected_printer" and defaults to "". The layouts only
     * compare it with "rongta" to choose how Bengali lines become bitmaps; the bytes are always
     * sent through printInRongta.
     */
    public boolean printMemo(MemoModel memo) {

        String printer = SpManager.INSTANCE.getSpString ("connected_printer", "");
        // Module type 1 gets the dealer/route layout. Every other value, including unset ones,
        // falls through to the VAT-invoice layout of printMemoForModule2.
        if (User.getInstance ().getModuleType() == 1) {

            return this.printMemoForModule1 (memo, printer);
        } else {

            return this.printMemoForModule2 (memo, printer);
        }
    }

    /**
     * Builds the module 1 memo in four width zones: 48 characters of font A for the outlet block,
     * 32-character half-lines of font B for the two-column details, and 64-character rows for the
     * product and return tables. It then adds the totals, the SR footer and the country-specific
     * notices. Returns true and sets memo.setPrinted(true) only when printInRongta accepted the
     * bytes.
     */
    public boolean printMemoForModule1(MemoModel memo, String printer) {

        EscCommand esc = new EscCommand();

        // memo header
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);  //设置打印居中
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF);//设置为倍高倍宽
        esc.addText(memo.getTitle() + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addText(memo.getSubTitle() + "\n\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        // 48 is the line width used for font A in this block. Each label line is cut to it so that
        // a long outlet name or address never wraps.
        int length = 48;
        String outlet = "Outlet: " + memo.getOutlet ().getName ();
        esc.addText(getOptimizedText (length, outlet) + "\n");

        // Country ids 5 and 2 also get the Bengali outlet name as a raster line, because
        // EscCommand text is only used for the Latin fields.
        if (user.getCountryId () == 5 || user.getCountryId () == 2) {
            Bitmap b;
            // With the "rongta" printer the Bengali line is drawn by getTextBitmapForRongta on a
            // 550-pixel-wide canvas. Any other printer name uses the Image renderer instead.
            if (printer.equals ("rongta")) {
                b = getTextBitmapForRongta ("দোকান নামঃ " + memo.getOutlet ().getNameBn (), 21, Paint.Align.LEFT, 550);
            } else {
                b = image.image10dpi (R.drawable.line_image3, "দোকান নামঃ " + memo.getOutlet ().getNameBn (), 21).getBitmap ();
            }
            // The bitmap's own width is passed as the print width, so the raster always spans
            // exactly what was drawn.
            esc.addRastBitImage (b, b.getWidth (), 0);
        }

        String address = "Address: " + memo.getOutlet ().getOutletAddress ();
        esc.addText(getOptimizedText (length, address) + "\n");
        if (user.getCountryId () == 5 || user.getCountryId () == 2) {
            Bitmap b = image.image10dpi (R.drawable.line_image3, "দোকান ঠিকানাঃ " + memo.getOutlet ().getAddressBn (), 21).getBitmap ();
            esc.addRastBitImage (b, b.getWidth (), 0);
        }


        String route = "Route: " + memo.getSr ().getRouteName () + " (" + memo.getSr ().getZoneCode () + ")";
        esc.addText(getOptimizedText (length, route) + "\n");

        esc.addPrintAndFeedLines((byte) 1);

        // From here, two fields share each 32-character half of a line in font B. The first field
        // is padded out to 32 and the second is appended before the newline.
        length = 32;
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        String sr2 = "Order ID: " + memo.getOrderId ();
        // The pad is length minus the label length minus the value length. "Order ID: " is 10
        // characters, so an id "A123" gets 32-10-4 = 18 spaces and the field fills exactly 32
        // columns.
        esc.addText(getOptimizedText (length, sr2) + getSpace (length - 10 - memo.getOrderId ().length ()));
        String msr = "Dist ID: " + memo.getDealer ().getDealerId ();
        // Here the padding is applied inside getOptimizedText, so the right-hand field is padded
        // and then cut to 32. "Dist ID: " counts as 9 characters, and String concatenation turns a
        // numeric dealer id into text for the length.
        esc.addText(getOptimizedText (length, msr + getSpace (length - 9 - ("" + memo.getDealer ().getDealerId ()).length ())) + "\n");

        String base = "Base: " + memo.getDealer ().getBaseName ();
        esc.addText(getOptimizedText (length, base) + getSpace (length - 6 - memo.getDealer ().getBaseName ().length ()));
        String msrId = "Dealer Name: " + memo.getDealer ().getDealerName ();
        esc.addText(getOptimizedText (length, msrId + getSpace (length - 13 - memo.getDealer ().getDealerName ().length ())) + "\n");

        String routeZone = "Oultet ID: " + memo.getOutlet ().getId ();
        esc.addText(getOptimizedText (length, routeZone + getSpace (length - 11 - ("" + memo.getOutlet ().getId ()).length ())));
        String sMobile = "Dealer Mobile: " + memo.getDealer ().getMobile ();
        esc.addText(getOptimizedText (length, sMobile) + getSpace (length - 15 - memo.getDealer ().getMobile ().length ()) + "\n");

        String outletTrn = "Owner Name: " + memo.getOutlet ().getOwner ();
        esc.addText(getOptimizedText (length, outletTrn) + getSpace (length - 12 - memo.getOutlet ().getOwner ().length ()));
        String od = "Owner Mobile: " + memo.getOutlet ().getMobile ();
        esc.addText(getOptimizedText (length, od) + getSpace (length - 14 - memo.getOutlet ().getMobile ().length ()) + "\n");

        String c = "Order Date: " + memo.getOrderDate ();
        esc.addText(getOptimizedText (length, c) + getSpace (length - 12 - memo.getOrderDate ().length ()));
        String d = "Delivery Date: " + memo.getDeliveryDate ();
        esc.addText(getOptimizedText (length, d + getSpace (length - 15 - memo.getDeliveryDate ().length ())) + "\n");

        esc.addPrintAndLineFeed();

        // The item table uses 64 columns. Row widths are 28 + 8 + 10 + 8 + 10 = 64 for orders and
        // 26 + 10 + 10 + 18 = 64 for returns.
        length = 64;
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        String itemNameHeader = "Item Name";
        // "Item Name" plus 11 spaces is 20 characters, which equals 64/2 - 12, so the cut leaves
        // the header unchanged.
        esc.addText(getOptimizedText (length / 2 - 12, itemNameHeader + getSpace (11)));

        String qty = "Qty";
        esc.addText(getSpace (4) + qty);

        String rate = "Rate";
        esc.addText(getSpace (3) + rate);

        String disc = "Disc";
        esc.addText(getSpace (3) + disc);

        String p = "Amount";
        esc.addText(getSpace (1) + p + "\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        // Each product prints two lines: its SKU code as a bitmap, then a text row with name,
        // cartons-pieces, rate, discount and total, each right-aligned in its column.
        for (OrderProduct op : memo.getOrderProducts ()) {

            String itemNameBn = "";
            // The SKU code is padded to 64 and cut to 64 before it is rendered, so every SKU
            // bitmap gets text of the same length.
            itemNameBn += getOptimizedText (length, op.getProduct ().getSkuCode () + getSpace (length - op.getProduct ().getSkuCode ().length ()));

            Bitmap b = image.image10dpi (R.drawable.line_image3, itemNameBn, 21).getBitmap ();
            esc.addRastBitImage (b, b.getWidth (), 0);

            //item name
            String itemName = op.getProduct ().getName ();
            // The name is padded to 28 and cut at 28. A longer name loses its tail rather than
            // pushing the numeric columns right.
            esc.addText(getOptimizedText (28, itemName + getSpace (28 - itemName.length ())));

            // quantity
            int quantity = op.getOrder ().getQuantity () / op.getProduct ().getItemFactor ();
            // Quantity is split by the item factor into whole units and remainder. For example, 25
            // with factor 12 gives 2 and 1, printed as "2-1". A factor of zero makes the division
            // throw ArithmeticException.
            int pieces = op.getOrder ().getQuantity () % op.getProduct ().getItemFactor ();
            String qtyCtnPes = quantity + "-" + pieces;
            esc.addText(getSpace (8 - qtyCtnPes.length ()) + qtyCtnPes);

            // rate
            String r = Utils.getPriceFormatNoUCode (op.getProduct ().getPrice ());
            // Right-aligns the formatted price in 10 columns: "12.50" gets 5 leading spaces. A
            // value longer than 10 gets no pad and shifts the rest of the row.
            esc.addText(getSpace (10 - r.length ()) + r);

            // discount
            String dis = Utils.getPriceFormatNoUCode (op.getOrder ().getTotalDiscount ());
            esc.addText(getSpace (8 - dis.length ()) + dis);

            // total
            String total = Utils.getPriceFormatNoUCode (op.getTotalPrice ());
            // The row ends here. With the columns above, a full row is 28 + 8 + 10 + 8 + 10
            // characters.
            esc.addText(getSpace (10 - total.length ()) + total + "\n");
        }
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        // calculation
        esc.addPrintAndFeedLines((byte) 1);
        // The totals are right-aligned, so their labels are not padded. Each line carries its own
        // newline.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        String total = "Gross  = " + Utils.getPriceFormatNoUCode (memo.getTotalAmount ()) + "\n";
        esc.addText(total);
        String dis = "Discount  = " + Utils.getPriceFormatNoUCode (memo.getTotalDiscount ()) + "\n";
        esc.addText(dis);
        // Only country id 6 adds the GST line between discount and payable.
        if (user.getCountryId () == 6) {
            String gst = "GST Amount = " + Utils.getPriceFormatNoUCode (memo.getGst ()) + "\n";
            esc.addText(gst);
        }
        // The payable figure goes through Utils.convertPayable before it is formatted, so it can
        // differ from a plain gross minus discount.
        String payable = "Payable  = " + Utils.getPriceFormatNoUCode (Utils.convertPayable (memo.getPayableAmount ())) + "\n";
        esc.addText(payable);

        // print grv items
        if (memo.getGrvProducts () != null && memo.getGrvProducts ().size () > 0) {

            // The returns (GRV) section prints only when the memo has a non-null, non-empty list.
            // Its header reuses the item header variables but leaves out the Disc column.
            esc.addPrintAndFeedLines((byte) 1);
            esc.addText(getOptimizedText (length / 2 - 12, itemNameHeader + getSpace (11)));
            esc.addText(getSpace (4) + qty);
            esc.addText(getSpace (3) + rate);
            esc.addText(getSpace (8) + p + "\n");

            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
            esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF);//取消倍高倍宽

            // Return rows are 26 + 10 + 10 + 18 wide. They split quantity into cartons and pieces
            // the same way as order rows.
            for (GrvOrderProduct op : memo.getGrvProducts ()) {

                // item name
                String itemName = op.getProduct ().getName ();
                esc.addText(getOptimizedText (26, itemName + getSpace (26 - itemName.length ())));
                // quantity
                int quantity = op.getGrvOrder ().getQuantity () / op.getProduct ().getItemFactor ();
                // Uses the GRV order's quantity, not the sale quantity. For example, 7 with factor
                // 6 prints "1-1".
                int pieces = op.getGrvOrder ().getQuantity () % op.getProduct ().getItemFactor ();
                String qtyCtnPes = quantity + "-" + pieces;
                esc.addText(getSpace (10 - qtyCtnPes.length ()) + qtyCtnPes);
                // rate
                String r = Utils.getPriceFormatNoUCode (op.getProduct ().getPrice ());
                esc.addText(getSpace (10 - r.length ()) + r);
                // amount
                String amount = Utils.getPriceFormatNoUCode (op.getProduct ().getPrice () * op.getGrvOrder ().getQuantity ());
                // The amount here is unit price times raw quantity, computed in this loop rather
                // than taken from a stored total.
                esc.addText(getSpace (18 - amount.length ()) + amount + "\n");
            }
        }

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndFeedLines((byte) 1);
        String sr = "SR Name = " + memo.getSr ().getName () + " (" + memo.getSr ().getStaffId () + ")\n";
        esc.addText(sr);
        String moble = "SR Mobile = " + memo.getSr ().getMobile () + "\n\n\n";
        esc.addText(moble);

        // Country id 2 gets a signature header and three notice lines as bitmaps. The first
        // ENABLE-off font B mode is set first so that later text starts from normal size.
        if (user.getCountryId () == 2) {
            esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF);//取消倍高倍宽
            Bitmap header;
            Bitmap noticeFirst, noticeSecond, noticeThird;
            // For "rongta", every notice goes through getTextBitmapForRongta. For other printers,
            // only the header and first notice use the Image renderer; the second and third
            // notices are still drawn with getTextBitmapForRongta on a 1000-pixel canvas.
            if (printer.equals ("rongta")) {
                header = getTextBitmapForRongta ("       ক্রেতার স্বাক্ষর                                            বিক্রেতার স্বাক্ষর", 22, Paint.Align.LEFT, 550);
                noticeFirst = getTextBitmapForRongta ("                                                                 **ইঁদুরে কাটা পণ্য ফেরত নেওয়া হয় না**", 16, Paint.Align.CENTER, 550);
                noticeSecond = getTextBitmapForRongta ("                                                                                                **[পণ্য বুঝে পাওয়ার পর পরিবেশক/পরিবেশকের", 22, Paint.Align.CENTER, 1000);
                noticeThird = getTextBitmapForRongta ("                                                                                                   প্রতিনিধির নিকট পণ্য মূল্য পরিশোধ করুন]**", 22, Paint.Align.CENTER, 1000);
            } else {
                header = image.image10dpi (R.drawable.line_image3, "       ক্রেতার স্বাক্ষর                                            বিক্রেতার স্বাক্ষর", 22).getBitmap ();
                noticeFirst = image.image10dpi (R.drawable.line_image3, "                                       **ইঁদুরে কাটা পণ্য ফেরত নেওয়া হয় না**", 16).getBitmap ();

                noticeSecond = getTextBitmapForRongta ("                                                                                          **[পণ্য বুঝে পাওয়ার পর পরিবেশক/পরিবেশকের", 22, Paint.Align.CENTER, 1000);
                noticeThird = getTextBitmapForRongta ("                                                                                             প্রতিনিধির নিকট পণ্য মূল্য পরিশোধ করুন]**", 22, Paint.Align.CENTER, 1000);
            }
            // The order is fixed: signature header, two blank lines, first notice, one blank line,
            // then the second and third notices back to back with no line between them.
            esc.addRastBitImage (header, header.getWidth (), 0);
            esc.addText("\n\n");
            esc.addRastBitImage (noticeFirst, noticeFirst.getWidth (), 0);
            esc.addText("\n");
            esc.addRastBitImage (noticeSecond, noticeSecond.getWidth (), 0);
            esc.addRastBitImage (noticeThird, noticeThird.getWidth (), 0);
        }
        // A dashed separator closes the memo body before the final paper feed.
        esc.addText("\n\n---------------------------------------------------------------\n\n");

        // When the "printer_version" preference equals "v2", five extra blank lines are added. The
        // default "v1" and any other value skip them.
        if (SpManager.INSTANCE.getSpString ("printer_version", "v1").equals ("v2")) {
            esc.addText("\n\n\n\n\n");
        }

        // The two feed lines must be added before getCommand so that they are part of the sent
        // bytes.
        esc.addPrintAndFeedLines((byte) 2);
        // getCommand returns the accumulated Vector<Byte>. It is boxed into Byte[] and then turned
        // into a primitive byte[], which is what printInRongta takes.
        Vector<Byte> datas = esc.getCommand();
        Byte[] bytes = datas.toArray(new Byte[datas.size()]);
        // True here only means a printer object existed and the bytes were handed to it; no
        // completion result is awaited.
        boolean isPrinted = printInRongta (ArrayUtils.toPrimitive (bytes));

        // The printed flag is set only on success, so a memo printed while no printer was
        // connected stays unprinted and can be retried.
        if (isPrinted) {
            memo.setPrinted (true);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds the module 2 memo: company lines, ship-to block, dates, a per-item table with VAT and
     * VAT-inclusive columns, then the net, VAT and payable totals. The returns table and country
     * footers follow the same shape as module 1, without the printer_version feed. Returns and
     * flags the memo exactly like printMemoForModule1.
     */
    public boolean printMemoForModule2(MemoModel memo, String printer) {

        EscCommand esc = new EscCommand();

        // memo header
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);  //设置打印居中
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF);//设置为倍高倍宽
        esc.addText(memo.getTitle() + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addText(memo.getSubTitle() + "\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        // These company lines are printed in font B without cutting, so long values wrap on the
        // printer.
        esc.addText(memo.getOutlet ().getAddress () + "\n");
        esc.addText("Excise TRN: " + memo.getOutlet ().getExciseNo () + "\n");
        esc.addText("VAT TRN: " + memo.getOutlet ().getVatNo () + "\n\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        // Ship-to fields are cut to 48 characters, one per line, in font A.
        String shipTo = "Ship To: ";
        esc.addText(getOptimizedText (48, shipTo) + "\n");

        String shopName = "Shop Name: " + memo.getOutlet ().getName ();
        esc.addText(getOptimizedText (48, shopName) + "\n");

        String shopId = "Shop Id: " + memo.getOutlet ().getId ();
        esc.addText(getOptimizedText (48, shopId) + "\n");

        String customerTRN = "Customer TRN: " + memo.getOutlet ().getCustomerTrn ();
        esc.addText(getOptimizedText (48, customerTRN) + "\n");

        // The trip line appears only when getTripNo() is non-empty. A null trip number would throw
        // here.
        if (!memo.getOutlet ().getTripNo ().isEmpty ()) {
            String tripId = "Trip Id: " + memo.getOutlet ().getTripNo ();
            esc.addText(getOptimizedText (48, tripId) + "\n");
        }

        String id = "Order Id: " + memo.getOrderId ();
        esc.addText(getOptimizedText (48, id) + "\n");

        // A memo titled exactly "Order" prints no tax invoice number; any other title, including a
        // different case of the same word, does.
        if (!memo.getTitle ().equals ("Order")) {
            String invoiceNumber = "Tax Invoice No: " + memo.getOutlet ().getVatInvoice ();
            esc.addText(getOptimizedText (48, invoiceNumber) + "\n");
        }

        String orderDate = "Order Date: " + memo.getOrderDate ();
        esc.addText(getOptimizedText (32, orderDate ) + "\n");

        // Both Invoice Date and Delivery Date print memo.getDeliveryDate(); these date lines are
        // cut at 32 characters.
        String invoiceDate = "Invoice Date: " + memo.getDeliveryDate ();
        esc.addText(getOptimizedText (32, invoiceDate) + "\n");

        String deliveryDate = "Delivery Date: " + memo.getDeliveryDate ();
        esc.addText(getOptimizedText (32, deliveryDate) + "\n");

        // Unlike module 1, the Bengali outlet name is always drawn with the Image renderer here,
        // whatever the printer name.
        if (user.getCountryId () == 5 || user.getCountryId () == 2) {
            Bitmap b = image.image10dpi (R.drawable.line_image3, "দোকান নামঃ " + memo.getOutlet ().getNameBn (), 21).getBitmap ();
            esc.addRastBitImage (b, b.getWidth (), 0);
        }

        String address = "Address: " + memo.getOutlet ().getOutletAddress ();
        esc.addText(getOptimizedText (48, address) + "\n");

        if (user.getCountryId () == 5 || user.getCountryId () == 2) {
            Bitmap b = image.image10dpi (R.drawable.line_image3, "দোকান ঠিকানাঃ " + memo.getOutlet ().getAddressBn (), 21).getBitmap ();
            esc.addRastBitImage (b, b.getWidth (), 0);
        }

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        // The header has no "Item Name" column because item names print on their own line above
        // each numeric row.
        String hQty = "Qty";
        esc.addText(getSpace (4) + hQty);

        String rate = "Rate";
        esc.addText(getSpace (3) + rate);

        String discount = "Disc";
        esc.addText(getSpace (3) + discount);

        String amount = "Amount";
        esc.addText(getSpace (3) + amount);

        String vat = "VAT";
        esc.addText(getSpace (3) + vat);

        String invat = "InVAT";
        esc.addText(getSpace (3) + invat + "\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        Double totalAmount = 0d;

        // Each product prints three lines: the SKU bitmap, the name on its own line, then a
        // numeric row of widths 8 + 10 + 10 + 10 + 10 + 10 = 58.
        for (OrderProduct op : memo.getOrderProducts ()) {

            String itemNameBn = "";
            // As in module 1, the SKU is padded and cut to 64 characters before it is rendered.
            itemNameBn += getOptimizedText (64, op.getProduct ().getSkuCode () + getSpace (64 - op.getProduct ().getSkuCode ().length ()));

            Bitmap b = image.image10dpi (R.drawable.line_image3, itemNameBn, 21).getBitmap ();
            esc.addRastBitImage (b, b.getWidth (), 0);

            String itemName = op.getProduct ().getName ();
            // The newline after the padded name moves the numbers to the next line, so this row's
            // layout does not depend on the name's length.
            esc.addText(getOptimizedText (28, itemName + getSpace (28 - itemName.length ())) + "\n");

            // Splits the quantity into whole units and remainder by item factor, the same as
            // module 1. With 30 and factor 24 it prints "1-6", right-aligned in 8 columns.
            int quantity = op.getOrder ().getQuantity () / op.getProduct ().getItemFactor ();
            int pieces = op.getOrder ().getQuantity () % op.getProduct ().getItemFactor ();

            Log.e ("CTNPCS", "getQuantity: " + op.getOrder ().getQuantity ());
            Log.e ("CTNPCS", "getItemFactor: " + op.getProduct ().getItemFactor ());

            String qtyCtnPes = quantity + "-" + pieces;

            esc.addText(getSpace (8 - qtyCtnPes.length ()) + quantity + "-" + pieces);

            String priceItem = Utils.getPriceFormatNoUCode (op.getProduct ().getPrice ());
            esc.addText(getSpace (10 - priceItem.length ()) + priceItem);

            String discount1 = Utils.getPriceFormatNoUCode (op.getOrder ().getTotalDiscount ());
            esc.addText(getSpace (10 - discount1.length ()) + discount1);

            String totalPrice = Utils.getPriceFormatNoUCode (op.getTotalPrice ());
            esc.addText(getSpace (10 - totalPrice.length ()) + totalPrice);

            String tv1at = Utils.getPriceFormatNoUCode (op.getOrder ().getTvat ());
            esc.addText(getSpace (10 - tv1at.length ()) + tv1at);

            // The VAT-inclusive value is the line total plus the line's tvat. For example, 200.00
            // + 10.00 prints 210.00.
            String inVat = Utils.getPriceFormatNoUCode (op.getTotalPrice () + op.getOrder ().getTvat ());
            esc.addText(getSpace (10 - inVat.length ()) + inVat + "\n");
        }

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        // calculation
        esc.addPrintAndFeedLines((byte) 1);
        // Module 2 totals are derived here rather than read from the memo. With gross 1000,
        // discount 50 and VAT 47.5, Net Amount is 950 and Total Incl VAT is 997.5.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽

        String gross = "Gross Amount = " + Utils.getPriceFormatNoUCode (memo.getTotalAmount ()) + "\n";
        esc.addText(gross );

        String totalDiscount = "Total Discount  = " + Utils.getPriceFormatNoUCode (memo.getTotalDiscount ()) + "\n";
        esc.addText(totalDiscount);

        if (user.getCountryId () == 6) {
            String gstAmount = "GST Amount = " + Utils.getPriceFormatNoUCode (memo.getGst ()) + "\n";
            esc.addText(gstAmount );
        }

        // Net is gross minus total discount, recomputed from the memo totals rather than summed
        // from the item rows.
        String netAmount = "Net Amount = " + Utils.getPriceFormatNoUCode (memo.getTotalAmount () - memo.getTotalDiscount ()) + "\n";
        esc.addText(netAmount);

        String totalVat = "Total VAT = " + Utils.getPriceFormatNoUCode (memo.getVat ()) + "\n";
        esc.addText(totalVat );

        // Total Incl VAT adds the memo's VAT to the same net figure. GST, when printed, is not
        // included in it.
        String totalInclVat = "Total Incl VAT = " + Utils.getPriceFormatNoUCode ((memo.getTotalAmount () - memo.getTotalDiscount ()) + memo.getVat ()) + "\n";
        esc.addText(totalInclVat );

        // Payable comes from Utils.convertPayable, the same as in module 1, independent of the VAT
        // lines printed above.
        String payable = "Payable Amount = " + Utils.getPriceFormatNoUCode (Utils.convertPayable (memo.getPayableAmount ())) + "\n";
        esc.addText(payable);

        // print grv items
        if (memo.getGrvProducts () != null && memo.getGrvProducts ().size () > 0) {

            // The header for the returns list is built here because module 2 declares no item-name
            // header earlier.
            esc.addPrintAndFeedLines((byte) 1);
            String itemNameHeader = "Item Name";
            esc.addText(getOptimizedText (64 / 2 - 12, itemNameHeader + getSpace (11)));

            String qty = "Qty";
            esc.addText(getSpace (4) + qty);

            String rate1 = "Rate";
            esc.addText(getSpace (3) + rate1);

            String p = "Amount";
            esc.addText(getSpace (8) + p + "\n");

            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
            esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF);//取消倍高倍宽

            // Return rows match module 1: a 26-column name, cartons-pieces in 10, rate in 10 and
            // amount in 18. The amount is price times raw quantity.
            for (GrvOrderProduct op : memo.getGrvProducts ()) {

                // item name
                String itemName = op.getProduct ().getName ();
                esc.addText(getOptimizedText (26, itemName + getSpace (26 - itemName.length ())));

                op.getGrvOrder ().getQuantity ();
                // quantity
                int quantity = op.getGrvOrder ().getQuantity () / op.getProduct ().getItemFactor ();
                int pieces = op.getGrvOrder ().getQuantity () % op.getProduct ().getItemFactor ();

                Log.e ("CTNPCS", "getQuantity: " + op.getGrvOrder ().getQuantity ());
                Log.e ("CTNPCS", "getItemFactor: " + op.getProduct ().getItemFactor ());

                String qtyCtnPes = quantity + "-" + pieces;

                // The padding comes from qtyCtnPes, but quantity and pieces are concatenated
                // again, giving the same "c-p" text.
                esc.addText(getSpace (10 - qtyCtnPes.length ()) + quantity + "-" + pieces);
                // rate
                String r = Utils.getPriceFormatNoUCode (op.getProduct ().getPrice ());
                esc.addText(getSpace (10 - r.length ()) + r);
                // amount
                String amount2 = Utils.getPriceFormatNoUCode (op.getProduct ().getPrice () * op.getGrvOrder ().getQuantity ());
                esc.addText(getSpace (18 - amount2.length ()) + amount2 + "\n");
            }
        }

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndFeedLines((byte) 1);
        String sr = "SR Name = " + memo.getSr ().getName () + " (" + memo.getSr ().getStaffId () + ")\n";
        esc.addText(sr);
        String mobile1 = "SR Mobile = " + memo.getSr ().getMobile () + "\n\n\n";
        esc.addText(mobile1);

        // Country id 2 adds the same signature and notice bitmaps as module 1. For "rongta", the
        // first notice has no leading spaces, and the others use shorter runs of spaces than the
        // non-rongta branch.
        if (user.getCountryId () == 2) {
            esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF);//取消倍高倍宽
            Bitmap header, noticeFirst, noticeSecond, noticeThird;

            // In both branches the second and third notices come from getTextBitmapForRongta on a
            // 1000-pixel canvas. Only the header and first notice switch renderer with the printer
            // name.
            if (printer.equals ("rongta")) {
                header = getTextBitmapForRongta ("       ক্রেতার স্বাক্ষর                                            বিক্রেতার স্বাক্ষর"
                        , 22, Paint.Align.LEFT, 550);
                noticeFirst = getTextBitmapForRongta ("**ইঁদুরে কাটা পণ্য ফেরত নেওয়া হয় না**", 16, Paint.Align.CENTER, 550);
                noticeSecond = getTextBitmapForRongta ("                               **[পণ্য বুঝে পাওয়ার পর পরিবেশক/পরিবেশকের**", 22, Paint.Align.CENTER, 1000);
                noticeThird = getTextBitmapForRongta ("                                **প্রতিনিধির নিকট পণ্য মূল্য পরিশোধ করুন]**", 22, Paint.Align.CENTER, 1000);
            } else {
                header = image.image10dpi (R.drawable.line_image3, "       ক্রেতার স্বাক্ষর                                            বিক্রেতার স্বাক্ষর", 22).getBitmap ();
                noticeFirst = image.image10dpi (R.drawable.line_image3, "                                       **ইঁদুরে কাটা পণ্য ফেরত নেওয়া হয় না**", 16).getBitmap ();

                noticeSecond = getTextBitmapForRongta ("                                                                                        **[পণ্য বুঝে পাওয়ার পর পরিবেশক/পরিবেশকের**", 22, Paint.Align.CENTER, 1000);
                noticeThird = getTextBitmapForRongta ("                                                                                          **প্রতিনিধির নিকট পণ্য মূল্য পরিশোধ করুন]**", 22, Paint.Align.CENTER, 1000);
            }

            esc.addRastBitImage (header, header.getWidth (), 0);
            esc.addText("\n\n");
            esc.addRastBitImage (noticeFirst, noticeFirst.getWidth (), 0);
            esc.addText("\n");
            esc.addRastBitImage (noticeSecond, noticeSecond.getWidth (), 0);
            esc.addRastBitImage (noticeThird, noticeThird.getWidth (), 0);
        }

        // Module 2 always ends with the separator and two feed lines. There is no printer_version
        // check here.
        esc.addText("\n\n---------------------------------------------------------------\n\n");
        esc.addPrintAndFeedLines((byte) 2);
        Vector<Byte> datas = esc.getCommand();
        Byte[] bytes = datas.toArray(new Byte[datas.size()]);
        // The same byte conversion and send path as module 1. Success sets the memo's printed flag
        // below.
        boolean isPrinted = printInRongta (ArrayUtils.toPrimitive (bytes));

        if (isPrinted) {
            memo.setPrinted (true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The single send path for every document here. It needs a connected RTPrinter from
     * Rongta.INSTANCE; without one it returns false and never queues the bytes for a later print.
     */
    public boolean printInRongta(byte[] bytes) {
        RTPrinter rtPrinter = Rongta.INSTANCE.getRtPrinter ();
        // A null printer means nothing is connected yet. The caller gets false, and the user is
        // sent to the connect screen when an application context exists.
        if (rtPrinter == null) {
            // no printer connected yet, open the connect screen
            if (MyApp.context != null) {
                Intent mainIntent = new Intent (MyApp.context, RongtaPrinterConnectActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an Activity.
                mainIntent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.context.startActivity (mainIntent);
            }
            return false;
        } else {
            // The method returns as soon as the write is started. A failure during the
            // asynchronous write does not change the true result.
            rtPrinter.writeMsgAsync (bytes);
            return true;
        }
    }

    /**
     * Prints a delivery challan: a centred, enlarged title, SR and dealer lines, dates, a numbered
     * 64-column product table and totals. Returns printInRongta's result directly; unlike the memo
     * methods, it sets no printed flag on the Challan.
     */
    public boolean printChallan(Challan challan) {
        EscCommand esc = new EscCommand();
        // memo header
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);  //设置打印居中
        // Double height and width in font B for the title only. The title is cut to 24 characters.
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF);//设置为倍高倍宽
        esc.addText(getOptimizedText (24, challan.getTitle ()) + "\n");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addText("SR: " + challan.getSrName () + "\n");
        esc.addText("Dealer Code: " + challan.getDealerCode () + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        String c = "Order Date: " + challan.getOrderDate ();
        // The date pair shares one line. The order date is padded by 20 minus its length and the
        // delivery part by 17 minus its length, and each half is cut at 32.
        esc.addText(getOptimizedText (32, c) + getSpace (20 - challan.getOrderDate ().length ()));
        String d = "Delivery Date: " + challan.getDeliveryDate ();
        esc.addText(getOptimizedText (32, d + getSpace (17 - challan.getDeliveryDate ().length ())) + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addText("SL  ");
        String itemNameHeader = "Item Name";
        // Header columns: "SL  ", then "Item Name" plus 10 spaces, then Rate, Qty, Dis and Amnt.
        // The variable named qty holds "Rate" and rate holds "Qty", which matches the row order of
        // rate before quantity.
        esc.addText(getOptimizedText (19, itemNameHeader) + getSpace (10));

        String qty = "Rate";
        esc.addText(getSpace (2) + qty);

        String rate = "Qty";
        esc.addText(getSpace (2) + rate);

        String disc = "Dis";
        esc.addText(getSpace (3) + disc);

        String p = "Amnt";
        esc.addText(getSpace (4) + p);

        esc.addText("\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);  //设置打印左对齐
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        // The serial counter starts at 1 and goes up once per product, printed or not.
        int i = 1;
        for (ChallanProduct op : challan.getProducts ()) {
            // The serial number is right-aligned in 2 columns: i = 3 gives " 3. " and i = 12 gives
            // "12. ". From 100 on the pad goes negative and becomes empty, giving "100. ".
            String slStr = getSpace (2 - String.valueOf (i).length ()) + i + ". ";
            // Only country ids 2 and 5 get the Bengali name bitmap. Since slStr is used only in
            // this branch, other countries print no serial numbers.
            if (user.getCountryId () == 2 || user.getCountryId () == 5) {
                String itemNameBn = slStr + getOptimizedText(64, op.getProductNameBd() + getSpace(64 - op.getProductNameBd().length()));
                Bitmap b = image.image10dpi (R.drawable.line_image3, itemNameBn, 20).getBitmap ();
                esc.addRastBitImage (b, b.getWidth (), 0);

            }
            // Row widths are 31 + 9 + 6 + 8 + 10 = 64. Rate, discount and price are printed with
            // plain String conversion, not with Utils price formatting.
            esc.addText(getOptimizedText (31, op.getProductName () + getSpace (31 - op.getProductName ().length ())));
            String rate31 = op.getRate () + "";
            esc.addText(getSpace (9 - rate31.length ()) + rate31);
            // Cartons and pieces come from quantity and item factor, the same as in the memo
            // tables. For example, 50 with factor 24 prints "2-2" in 6 columns.
            int quantity = op.getQuantity () / op.getItemFactor ();
            int pieces = op.getQuantity () % op.getItemFactor ();
            Log.e ("CTNPCS", "getQuantity: " + op.getQuantity ());
            Log.e ("CTNPCS", "getItemFactor: " + op.getItemFactor ());
            String qtyCtnPes = quantity + "-" + pieces;
            esc.addText(getSpace (6 - qtyCtnPes.length ()) + qtyCtnPes);
            String discount = op.getDiscount () + "";
            esc.addText(getSpace (8 - discount.length ()) + discount);
            String price = op.getPrice () + "";
            esc.addText(getSpace (10 - price.length ()) + price + "\n");
            i++;
        }

        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        // The totals use the first ENABLE flag switched on, unlike the other mode settings in this
        // class, and are right-aligned.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);

        String total = "Total Amount = " + Utils.getPriceFormatNoUCode (challan.getTotalAmount ()) + "\n";
        esc.addText(total);

        String dis = "Discount Amount = " + Utils.getPriceFormatNoUCode (challan.getTotalDiscount ()) + "\n";
        esc.addText(dis);

        // The net is recomputed as total minus discount; no payable conversion is applied for
        // challans.
        String payable = "Net Amount = " + Utils.getPriceFormatNoUCode (challan.getTotalAmount () - challan.getTotalDiscount ()) + "\n";
        esc.addText(payable);

        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);//取消倍高倍宽
        esc.addText("---------------------------------------------------------------\n");
        esc.addPrintAndFeedLines((byte) 2);

        Vector<Byte> datas = esc.getCommand();
        Byte[] bytes = datas.toArray(new Byte[datas.size()]);
        // The same Vector to byte[] conversion as the memos. The boolean goes straight back to the
        // caller.
        return printInRongta (ArrayUtils.toPrimitive (bytes));
    }

    /**
     * Draws one line of black text on a white bitmap that is length pixels wide and at least 20
     * pixels high, using a Helvetica typeface at textSize with the given Paint alignment. The text is not
     * wrapped or scaled, so anything beyond the canvas is clipped.
     */
    public static Bitmap getTextBitmapForRongta(String text, float textSize, Paint.Align textPosition, int length) {
        Typeface typeface = Typeface.create("Helvetica", Typeface.NORMAL);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTypeface(typeface);
        paint.setTextAlign(textPosition);
        paint.setTextSize(textSize);
        // The height is at least 20 pixels and grows to fit the font at textSize. ARGB_8888 is
        // needed so the white fill and black text keep full contrast when rasterised.
        Bitmap bitmap = Bitmap.createBitmap(length, Math.max(20, (int) Math.ceil(paint.descent() - paint.ascent())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        // The measured bounds only feed the check below; drawing does not use them.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        if (bounds.width() >= canvas.getWidth() - 4) {
            paint.setTextSize(textSize);
        }
        int x = canvas.getWidth() / 2;
        // vertically centre the text baseline in the bitmap
        int y = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));
        // The text is anchored at x = 0 with the chosen alignment. With Align.CENTER the string's
        // midpoint sits on the left edge, so only its right half lands on the canvas, which is why
        // those callers prefix long runs of spaces. For y, with ascent -16 and descent 4 the
        // baseline is 10 - (-12/2) = 16.
        canvas.drawText(text, 0, y, paint);

        return bitmap;
    }
}
