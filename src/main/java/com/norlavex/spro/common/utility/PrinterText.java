/*
 * Builds ESC/POS byte streams for invoices, draft or preview invoices and an item-wise product
 * summary, then sends them to the connected Rongta printer. Each public print method creates a
 * fresh EscCommand, queues justification, print-mode and text commands in print order, and adds
 * the line-item table with one of the private table writers. It then unboxes the queued
 * Vector<Byte> into a byte[] and passes it to printInRongta. The result is always one of two
 * user-facing strings, chosen only by whether a printer object was available. Column alignment
 * depends on getSpace and getPaddedText padding fixed-width fields with spaces.
 */
package com.norlavex.spro.common.utility;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.norlavex.aidl.GpService;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.common.command.EscCommand;
import com.norlavex.spro.common.command.GpCom;
import com.norlavex.spro.common.extension.ExtensionsKt;
import com.norlavex.spro.order.Config;
import com.rt.printerlibrary.printer.RTPrinter;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.rongta.Rongta;
import com.velsator.rongta.RongtaPrinterConnectActivity;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Holds no fields, so every call builds its output from the arguments and shared singletons (User,
 * Rongta, MyApp) and keeps no state between calls.
 */
public class PrinterText {


    /**
     * Returns count spaces; zero or a negative count gives an empty string. Callers rely on this
     * when a value is wider than its column: getSpace(16 - 20) adds nothing rather than failing.
     */
    public String getSpace(int count) {
        String space = "";
        if (count > 0) {
            // Builds the string by repeated concatenation, which is fine for the short column
            // widths used here (at most 60).
            for (int i = 0; i < count; i++)
                space += " ";
        }
        return space;
    }


    /**
     * Truncates text to at most limit characters and returns shorter text unchanged, so a
     * 30-character title with limit 24 becomes its first 24 characters. text must not be null,
     * because length() is called on it.
     */
    public String getOptimizedText(int limit, String text) {
        return text.length() > limit ? text.substring(0, limit) : text;
    }


    /**
     * Prints the full tax invoice in the wide layout. The order is: header block, customer and
     * order details, the six-column table from productsPrinting, terms, signature rules, and SR
     * details.
     */
    public String invoicePrint(SalesOrder salesOrder) {
        SalesOrderLineList salesOrderLineList = salesOrder.getSalesOrderLineList();
        EscCommand esc = new EscCommand();



        // The title is limited to 24 characters, while the other header lines allow 48. It uses
        // font A with the middle two print-mode flags on; the organization name then keeps those
        // flags but switches to font B.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER); //Center
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(24, salesOrder.getOrganizationUnit().getInvoiceTitle()) + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(48, salesOrder.getOrganizationUnit().getName()) + "\n"); // Organization Name

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER); //Center
        // Clears all print-mode flags before the address, so the address prints in plain font B.
        // The address is not truncated and may wrap on the paper.
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(salesOrder.getOrganizationUnit().getAddress() + "\n"); // Address

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); //left
        // A null number is not equal to "", so the line still prints, showing "null". Only an
        // exactly empty string suppresses it.
        if (!"".equals(salesOrder.getOrganizationUnit().getExciseNumber())) {
            esc.addText(getOptimizedText(48, "Excise TRN:" + salesOrder.getOrganizationUnit().getExciseNumber()) + "\n");
        }

        if (!"".equals(salesOrder.getOrganizationUnit().getVatNumber())) {
            esc.addText(getOptimizedText(48, "VAT TRN:" + salesOrder.getOrganizationUnit().getVatNumber()) + "\n");
        }


        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); //left
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        // Only the "Ship To: " label passes through getOptimizedText. The site address is appended
        // untruncated and may run past 48 characters.
        esc.addText(getOptimizedText(48, "Ship To: ") + salesOrder.getSite().getAddress() + "\n");  // Shop Address
        esc.addText(getOptimizedText(48, "Shop Name: " + salesOrder.getSiteName()) + "\n"); // Shop Name
        esc.addText(getOptimizedText(48, "Shop Code: " + salesOrder.getSite().getSiteCode()) + "\n"); // Shop Code
        esc.addText(getOptimizedText(48, "Customer TRN: " + salesOrder.getSite().getVatTrnNumber()) + "\n"); // Customer TRN


        esc.addText(getOptimizedText(48, "Customer Details: " + salesOrder.getSite().getSiteId() + " - " + salesOrder.getSite().getSiteName()) + "\n"); // Customer

        // The line is cut to 48 characters, then padded with 16 minus the id length. For a
        // 10-character id that adds 6 trailing spaces; an id of 16 or more characters adds none.
        esc.addText(getOptimizedText(48, "Ref Id: " + salesOrder.getOrderId()) + getSpace(16 - (salesOrder.getOrderId().length())) + "\n");  // Order Id

        // The tax invoice line is skipped when the number is null. An empty string still prints
        // the label.
        if (salesOrder.getOrganizationUnit().getTaxInvoiceNo() != null)
            esc.addText(getOptimizedText(48, "Tax Invoice No: " + salesOrder.getOrganizationUnit().getTaxInvoiceNo()) + getSpace(16 - (salesOrder.getOrganizationUnit().getTaxInvoiceNo().length())) + "\n");  // Tax Invoice No


        // Both dates call length() on the date strings, so getDate() and getDeliveryDate() must
        // not return null here.
        esc.addText(getOptimizedText(48, "Order Date: " + salesOrder.getDate()) + getSpace(12 - (salesOrder.getDate().length())) + "\n");  // Order Date
        esc.addText(getOptimizedText(48, "Invoice Date: " + salesOrder.getDeliveryDate()) + getSpace(12 - (salesOrder.getDeliveryDate().length())) + "\n");  // Invoice Date
        // Invoice Date and Delivery Date both print getDeliveryDate(). The padding here is inside
        // the truncated string, so it counts toward the 48-character limit.
        esc.addText(getOptimizedText(48, "Delivery Date: " + salesOrder.getDeliveryDate() + getSpace(9 - (salesOrder.getDeliveryDate().length()))) + "\n");  // Delivery Date




        // The table writer appends to the same EscCommand. It ends in font B, which the terms
        // section then uses.
        productsPrinting(salesOrderLineList, esc);
        esc.addText("Terms and Conditions \n");
        esc.addText("---------------------------------------------------------------\n");
        esc.addText("* Received complete invoiced quantity in good condition\n" +
                "* Official receipt is mandatory for payments\n");
        esc.addText("---------------------------------------------------------------\n");

        // Resets to left-aligned plain font A before the signature area. Each blank fed line
        // between the dashed rules leaves vertical space on the paper.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); // left
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("Customers Signature" + getSpace(5) + "\n");
        esc.addText("-----------------------------------------------\n");
        esc.addPrintAndFeedLines((byte) 1);

        esc.addText("-----------------------------------------------\n");
        esc.addText(getOptimizedText(48, "For " + salesOrder.getOrganizationUnit().getName()) + "\n");  // Auth Signature
        esc.addText("-----------------------------------------------\n");
        esc.addPrintAndFeedLines((byte) 1);
        esc.addText("-----------------------------------------------\n");
        esc.addText("SR Name   = " + salesOrder.getSrName() + "\n");
        esc.addText("SR Number = " + salesOrder.getSrNumber() + "\n");
        // Switches back to font B so the final dashed rule matches the width of the terms section
        // rules.
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("---------------------------------------------------------------\n");
        esc.addPrintAndFeedLines((byte) 2);

        // getCommand() returns the queued commands as boxed Bytes. toArray followed by toPrimitive
        // turns them into the byte[] that the printer write expects.
        Vector<Byte> dat = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(dat.toArray(new Byte[dat.size()]));
        // The message only reflects whether printInRongta found a printer. It does not confirm
        // that the paper actually printed.
        if (printInRongta(bytes))
            return "Successfully Printed";
        else
            return "Please connect printer first";
    }


    /**
     * Same header, footer and data as invoicePrint, but it uses productsPrintingSmall, which
     * splits each line item across two rows with left-padded columns. The first terms line is also
     * broken earlier to suit a narrower line. Output goes through printInRongta, not through
     * mGpService.
     */
    public String invoicePrintSmall(SalesOrder salesOrder, GpService mGpService) {



        SalesOrderLineList salesOrderLineList = salesOrder.getSalesOrderLineList();
        EscCommand esc = new EscCommand();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER); //Center

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(24, salesOrder.getOrganizationUnit().getInvoiceTitle()) + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(48, salesOrder.getOrganizationUnit().getName()) + "\n"); // Organization Name


        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER); //Center
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(salesOrder.getOrganizationUnit().getAddress() + "\n"); // Address

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); //left
        if (!"".equals(salesOrder.getOrganizationUnit().getExciseNumber())) {
            esc.addText(getOptimizedText(48, "Excise TRN:" + salesOrder.getOrganizationUnit().getExciseNumber()) + "\n");
        }

        if (!"".equals(salesOrder.getOrganizationUnit().getVatNumber())) {
            esc.addText(getOptimizedText(48, "VAT TRN:" + salesOrder.getOrganizationUnit().getVatNumber()) + "\n");
        }

        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); //left
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addText(getOptimizedText(48, "Ship To: ") + salesOrder.getSite().getAddress() + "\n");  // Shop Address
        esc.addText(getOptimizedText(48, "Shop Name: " + salesOrder.getSiteName()) + "\n"); // Shop Name
        esc.addText(getOptimizedText(48, "Shop Code: " + salesOrder.getSite().getSiteCode()) + "\n"); // Shop Code
        esc.addText(getOptimizedText(48, "Customer TRN: " + salesOrder.getSite().getVatTrnNumber()) + "\n"); // Customer TRN
        esc.addText(getOptimizedText(48, "Customer Details: " + salesOrder.getSite().getSiteId() + " - " + salesOrder.getSite().getSiteName()) + "\n"); // Customer

        esc.addText(getOptimizedText(48, "Ref Id: " + salesOrder.getOrderId()) + getSpace(16 - (salesOrder.getOrderId().length())) + "\n");  // Order Id


        if (salesOrder.getOrganizationUnit().getTaxInvoiceNo() != null)
            esc.addText(getOptimizedText(48, "Tax Invoice No: " + salesOrder.getOrganizationUnit().getTaxInvoiceNo()) + getSpace(16 - (salesOrder.getOrganizationUnit().getTaxInvoiceNo().length())) + "\n");  // Tax Invoice No


        esc.addText(getOptimizedText(48, "Order Date: " + salesOrder.getDate()) + getSpace(12 - (salesOrder.getDate().length())) + "\n");  // Order Date
        esc.addText(getOptimizedText(48, "Invoice Date: " + salesOrder.getDeliveryDate()) + getSpace(12 - (salesOrder.getDeliveryDate().length())) + "\n");  // Invoice Date
        esc.addText(getOptimizedText(48, "Delivery Date: " + salesOrder.getDeliveryDate() + getSpace(9 - (salesOrder.getDeliveryDate().length()))) + "\n");  // Delivery Date


        productsPrintingSmall(salesOrderLineList, esc);
        esc.addText("Terms and Conditions \n");
        esc.addText("---------------------------------------------------------------\n");
        // The explicit newline inside the first terms line forces the wrap at a chosen point
        // instead of leaving it to the printer.
        esc.addText("* Received complete invoiced quantity in\ngood condition\n" +
                "* Official receipt is mandatory for payments\n");
        esc.addText("---------------------------------------------------------------\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); // left
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("Customers Signature" + getSpace(5) + "\n");
        esc.addText("-----------------------------------------------\n");
        esc.addPrintAndFeedLines((byte) 1);

        esc.addText("-----------------------------------------------\n");
        esc.addText(getOptimizedText(48, "For " + salesOrder.getOrganizationUnit().getName()) + "\n");  // Auth Signature
        esc.addText("-----------------------------------------------\n");
        esc.addPrintAndFeedLines((byte) 1);

        esc.addText("-----------------------------------------------\n");
        esc.addText("SR Name   = " + salesOrder.getSrName() + "\n");
        esc.addText("SR Number = " + salesOrder.getSrNumber() + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addText("---------------------------------------------------------------\n");
        esc.addPrintAndFeedLines((byte) 2);

        Vector<Byte> dat = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(dat.toArray(new Byte[dat.size()]));
        if (printInRongta(bytes))
            return "Successfully Printed";
        else
            return "Please connect printer first";

    }


    /**
     * Prints a draft slip titled with printTitle. It has no organization header, TRN lines, terms
     * or signatures, only shop and SR details and the wide product table. printTitle must not be
     * null, because equals is called on it.
     */
    public String invoiceDraftPrint(SalesOrder salesOrder, String printTitle) {
        SalesOrderLineList salesOrderLineList = salesOrder.getSalesOrderLineList();
        EscCommand esc = new EscCommand();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(24, printTitle) + "\n");
        // Consecutive print-mode and justification commands end in plain left-aligned font A. The
        // intermediate settings take effect only if the printer acts on each command as it
        // arrives.
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); //left

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addText(getOptimizedText(48, "Shop Name: " + salesOrder.getSiteName()) + "\n"); // Shop Name
        esc.addText(getOptimizedText(48, "Shop Code: " + salesOrder.getSite().getSiteCode()) + "\n"); // Shop Code
        esc.addText(getOptimizedText(48, "Shop Mobile: " + salesOrder.getSite().getOwnerMobile()) + "\n"); // Shop mobile
        // The padding width is worked out from the joined "srId-srName" string. For "12-Ali" (6
        // characters), 10 spaces follow the truncated line.
        esc.addText(getOptimizedText(48, "SR Id: " + salesOrder.getSrId() + "-" + salesOrder.getSrName()) + getSpace(16 - ((salesOrder.getSrId() + "-" + salesOrder.getSrName()).length())) + "\n");  // SR Id
        esc.addText(getOptimizedText(48, "Order No: " + salesOrder.getOrderId()) + getSpace(16 - (salesOrder.getOrderId().length())) + "\n");  // Order Id
        // The order date is omitted only when the title is exactly "Preview Invoice". Any other
        // title, including one differing only in case, keeps the line.
        if (!printTitle.equals("Preview Invoice"))
            esc.addText(getOptimizedText(48, "Order Date: " + salesOrder.getDate()) + getSpace(12 - (salesOrder.getDate().length())) + "\n");  // Order Date

        productsPrinting(salesOrderLineList, esc);
        esc.addPrintAndFeedLines((byte) 2);

        Vector<Byte> dat = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(dat.toArray(new Byte[dat.size()]));
        if (printInRongta(bytes))
            return "Successfully Printed";
        else
            return "Please connect printer first";
    }

    /**
     * Like invoiceDraftPrint, except the SR line uses getSrFullDetails() and the order number line
     * is not truncated to 48 characters.
     */
    public String invoicePrintAllInvoices(SalesOrder salesOrder, GpService mGpService, String printTitle) {

        SalesOrderLineList salesOrderLineList = salesOrder.getSalesOrderLineList();
        EscCommand esc = new EscCommand();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(24, printTitle) + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        salesOrder.getOrganizationUnit().getExciseNumber();
        salesOrder.getOrganizationUnit().getVatNumber();


        esc.addPrintAndFeedLines((byte) 1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT); //left

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addText(getOptimizedText(48, "Shop Name: " + salesOrder.getSiteName()) + "\n"); // Shop Name
        esc.addText(getOptimizedText(48, "Shop Code: " + salesOrder.getSite().getSiteCode()) + "\n"); // Shop Code
        esc.addText(getOptimizedText(48, "Shop Mobile: " + salesOrder.getSite().getOwnerMobile()) + "\n"); // Shop mobile
        // getSrFullDetails() is called twice, and its length() must be available, so it must not
        // return null.
        esc.addText(getOptimizedText(48, "SR: " + salesOrder.getSrFullDetails()) + getSpace(16 - (salesOrder.getSrFullDetails().length())) + "\n");  // SR details
        esc.addText("Order No: " + salesOrder.getOrderId() + "\n");  // Order Id
        if (!printTitle.equals("Preview Invoice"))
            esc.addText(getOptimizedText(48, "Order Date: " + salesOrder.getDate()) + getSpace(12 - (salesOrder.getDate().length())) + "\n");  // Order Date

        productsPrinting(salesOrderLineList, esc);
        esc.addPrintAndFeedLines((byte) 2);

        Vector<Byte> dat = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(dat.toArray(new Byte[dat.size()]));
        if (printInRongta(bytes))
            return "Successfully Printed";
        else
            return "Please connect printer first";
    }



    /**
     * Returns true when Rongta holds a printer object, after handing the bytes to writeMsgAsync.
     * Returns false otherwise. A true result does not mean the write has finished.
     */
    public boolean printInRongta(byte[] bytes) {

        RTPrinter rtPrinter = Rongta.INSTANCE.getRtPrinter();
        if (rtPrinter != null) {
            // The async write returns without waiting. Any write error is not seen here, and the
            // method still returns true.
            rtPrinter.writeMsgAsync(bytes);
            return true;
        } else {

            // No printer connected: open the connect screen
            if (MyApp.context != null) {
                // With no printer, the connect screen is opened so the user can pair one; the
                // caller still receives false and shows its message. When MyApp.context is null,
                // nothing is opened.
                Intent intent = new Intent(MyApp.context, RongtaPrinterConnectActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a context
                // that may not be an Activity; Android rejects such a start without it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.context.startActivity(intent);
            }
            return false;
        }
    }

    /**
     * Sends a prebuilt command string through the GpService interface on device 0. It turns the
     * returned code into a message through GpCom.
     */
    public String print(GpService mGpService, String order) {


        int rel;
        try {
            // sendEscCommand returns an int that is used below as an ordinal into
            // GpCom.ERROR_CODE.
            rel = mGpService.sendEscCommand(0, order);
        } catch (RemoteException e) {
            // A RemoteException from the binder call is logged and handled here, so it never
            // reaches the caller.
            Log.e("PrintError", "print: " + e.getLocalizedMessage());
            e.printStackTrace();
            return "Please connect printer first";
        }
        // A returned value outside the range of ERROR_CODE.values() would throw
        // ArrayIndexOutOfBoundsException. Only codes that match an enum ordinal are handled.
        GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
        if (r != GpCom.ERROR_CODE.SUCCESS) {
            return GpCom.getErrorText(r);
        } else
            return "Successfully Printed";
    }

    /**
     * Writes the six-column line-item table and the right-aligned totals block in the 48-column
     * font A section. Each header caption plus its leading spaces matches the width of its data
     * column: Qty 10, Rate 11, Disc 11, Amnt 11, VAT 10, InVAT 11.
     */
    private void productsPrinting(SalesOrderLineList salesOrderLineList, EscCommand esc) {
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(getSpace(7) + "Qty"); // Caption
        esc.addText(getSpace(7) + "Rate");
        esc.addText(getSpace(7) + "Disc");
        esc.addText(getSpace(7) + "Amnt");
        esc.addText(getSpace(7) + "VAT");
        esc.addText(getSpace(6) + "InVAT");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("\n");

        // ctr numbers the lines from 1. total is never changed in this method, so wherever it is
        // printed it formats zero.
        int ctr = 0;
        Integer total = 0;
        for (SalesOrderLine salesOrderLine : salesOrderLineList.getSalesOrderLineArray()) {
            ctr++;
            // Right-aligns the line number in 3 characters before the dot: 7 gives "  7." and 12
            // gives " 12.". From 1000 on, the padding is empty and the prefix grows.
            esc.addText(getSpace(3 - (String.valueOf(ctr).length())) + ctr + ".");
            // The SKU name is padded to 60 characters and then cut to 60, so each name line is
            // always exactly 60 characters. getSkuName() must not be null.
            esc.addText(getOptimizedText(60, (salesOrderLine.getSku().getSkuName() + getSpace(60 - ((salesOrderLine.getSku().getSkuName().length()))))));
            esc.addText("\n");
            // Quantity prints as "ctn-pcs" right-aligned in 10 characters. For example, "2-5" gets
            // 7 leading spaces, and a value wider than 10 pushes the later columns right.
            esc.addText(getSpace(10 - ((salesOrderLine.ctn() + "-" + salesOrderLine.pcs()).length())) + salesOrderLine.ctn() + "-" + salesOrderLine.pcs());
            esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.getRate()).length())) + Maths.formatPrice(salesOrderLine.getRate()));
            // When the user's country id is 14, the Disc column shows the unchanged total, that
            // is, zero. For any other id it shows the line's totalDisocunt().
            if (User.getInstance().getCountryId() == Config.COUNTRY_MALAYSIA) {
                esc.addText(getSpace(11 - (Maths.formatPrice(total).length())) + Maths.formatPrice(total));

            } else {
                esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.totalDisocunt()).length())) + Maths.formatPrice(salesOrderLine.totalDisocunt()));
            }
            // Amnt is the discounted line amount plus excise duty. InVAT on the next-but-one line
            // adds the preview VAT amount to that same sum.
            esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.totalAmountWithDisc() + salesOrderLine.exciseDuty()).length())) + Maths.formatPrice(salesOrderLine.totalAmountWithDisc() + salesOrderLine.exciseDuty()));
            esc.addText(getSpace(10 - (Maths.formatPrice(salesOrderLine.vatAmountForPreviewInvoice()).length())) + Maths.formatPrice(salesOrderLine.vatAmountForPreviewInvoice()));
            esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.totalAmountWithDisc() + salesOrderLine.exciseDuty() + salesOrderLine.vatAmountForPreviewInvoice()).length())) + Maths.formatPrice(salesOrderLine.totalAmountWithDisc() + salesOrderLine.exciseDuty() + salesOrderLine.vatAmountForPreviewInvoice()));
            esc.addText("\n");
        }

        // Totals switch to font A and are right-aligned by padding to 48 characters. For "Gross
        // Amount =" (14 characters) plus a 7-character amount, 27 spaces lead.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.grossAmount())) + "Gross Amount =").length())) + "Gross Amount =" + Maths.formatPrice(salesOrderLineList.grossAmount()) + "\n");
        // For country id 14, Total Discount shows the zero total, and the list's grossDiscount is
        // shown instead as Rebate Amount, formatted with roundDecimals rather than formatPrice.
        if (User.getInstance().getCountryId() == Config.COUNTRY_MALAYSIA) {
            esc.addText(getSpace(48 - (((Maths.formatPrice(total)) + "Total Discount =").length())) + "Total Discount =" + Maths.formatPrice(total) + "\n");
            esc.addText(getSpace(48 - (((ExtensionsKt.roundDecimals(salesOrderLineList.grossDiscount())) + "Rebate Amount=").length())) + "Rebate Amount=" + ExtensionsKt.roundDecimals(salesOrderLineList.grossDiscount()) + "\n");
        } else {
            esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.grossDiscount())) + "Total Discount =").length())) + "Total Discount =" + Maths.formatPrice(salesOrderLineList.grossDiscount()) + "\n");
        }
        esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount())) + "Net Amount =").length())) + "Net Amount =" + Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount()) + "\n");
        // For country id 41, only the GST lines print, and no excise lines appear. Total Incl GST
        // still adds totalExciseDuty, so it equals the Total Incl VAT printed for other countries.
        if (User.getInstance().getCountryId() == Config.COUNTRY_SINGAPORE_2) {
            esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.totalVatAmountPrintPreview())) + "Total GST=").length())) + "Total GST=" + Maths.formatPrice(salesOrderLineList.totalVatAmountPrintPreview()) + "\n");
            esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalVatAmountPrintPreview() + salesOrderLineList.totalExciseDuty())) + "Total Incl GST=").length())) + "Total Incl GST=" + Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalVatAmountPrintPreview() + salesOrderLineList.totalExciseDuty()) + "\n");
        } else {
            esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.totalExciseDuty())) + "Total Excise =").length())) + "Total Excise =" + Maths.formatPrice(salesOrderLineList.totalExciseDuty()) + "\n");
            esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalExciseDuty())) + "Total Incl EXCISE =").length())) + "Total Incl EXCISE =" + Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalExciseDuty()) + "\n");
            esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.totalVatAmountPrintPreview())) + "Total VAT=").length())) + "Total VAT=" + Maths.formatPrice(salesOrderLineList.totalVatAmountPrintPreview()) + "\n");
            esc.addText(getSpace(48 - (((Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalVatAmountPrintPreview() + salesOrderLineList.totalExciseDuty())) + "Total Incl VAT=").length())) + "Total Incl VAT=" + Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalVatAmountPrintPreview() + salesOrderLineList.totalExciseDuty()) + "\n");
        }
        // value is the amount before rounding: gross minus discount plus VAT plus excise. value1
        // is that amount after roundPayable, and the Round Amount line prints the difference
        // value1 minus value.
        double value = (salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalVatAmountPrintPreview() + salesOrderLineList.totalExciseDuty());
        double value1 = ExtensionsKt.roundPayable(value);
        // For country id 15, the unrounded payable and the rounding difference are hidden, and
        // only the final rounded amount prints.
        if (User.getInstance().getCountryId() != Config.COUNTRY_KSA) {
            esc.addText(getSpace(48 - (((Maths.formatPrice(value)) + "Payable Amount=").length())) + "Payable Amount=" + Maths.formatPrice(value) + "\n");
            esc.addText(getSpace(48 - (((ExtensionsKt.roundDecimals(value1 - value)) + "Round Amount=").length())) + "Round Amount=" + ExtensionsKt.roundDecimals(value1 - value) + "\n");
        }
        esc.addText(getSpace(48 - (((Maths.formatPrice(value1)) + "Final Payable Amount=").length())) + "Final Payable Amount=" + Maths.formatPrice(value1) + "\n\n");
        // Ends in font B, so the caller's following text starts in the same font as the table.
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
    }

    /**
     * Narrow-paper version of the table. Each item uses a name row, then a row of Qty 11, Rate 10,
     * Disc 10 and Amnt 10, then a row of VAT 11 and InVAT 9. All columns are left-aligned through
     * getPaddedText, so values stay under their captions.
     */
    private void productsPrintingSmall(SalesOrderLineList salesOrderLineList, EscCommand esc) {
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addText(getPaddedText("Qty", 11));
        esc.addText(getPaddedText("Rate", 10));
        esc.addText(getPaddedText("Disc", 10));
        esc.addText(getPaddedText("Amnt", 10));
        // The header is split over two lines in the same way as each data row, so VAT and InVAT
        // line up under the second value row.
        esc.addText("\n");
        esc.addText(getPaddedText("VAT", 11));
        esc.addText(getPaddedText("InVAT", 9));

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("\n");

        int ctr = 0;
        for (SalesOrderLine salesOrderLine : salesOrderLineList.getSalesOrderLineArray()) {
            ctr++;
            esc.addText(getSpace(3 - (String.valueOf(ctr).length())) + ctr + ".");
            // Unlike productsPrinting, the name is only truncated, not padded, because the newline
            // follows it directly.
            esc.addText(getOptimizedText(60, salesOrderLine.getSku().getSkuName()));
            esc.addText("\n");
            esc.addText(getPaddedText(salesOrderLine.ctn() + "-" + salesOrderLine.pcs(), 11));
            esc.addText(getPaddedText(Maths.formatPrice(salesOrderLine.getRate()), 10));
            // Uses totalDiscount() for every country; there is no country-specific branch in this
            // layout.
            esc.addText(getPaddedText(Maths.formatPrice(salesOrderLine.totalDiscount()), 10));
            esc.addText(getPaddedText(Maths.formatPrice(salesOrderLine.totalAmountWithDisc() + salesOrderLine.exciseDuty()), 10));
            esc.addText("\n");
            esc.addText(getPaddedText(Maths.formatPrice(salesOrderLine.vatAmountForPreviewInvoice()), 11));
            esc.addText(getPaddedText(Maths.formatPrice(salesOrderLine.totalAmountWithDisc() + salesOrderLine.exciseDuty() + salesOrderLine.vatAmountForPreviewInvoice()), 9));
            esc.addText("\n");

        }
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // Totals here are right-aligned by the printer's RIGHT justification rather than by
        // padding with spaces, so their alignment does not depend on the line width.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText("Gross Amount =" + Maths.formatPrice(salesOrderLineList.grossAmount()) + "\n");
        esc.addText("Total Discount =" + Maths.formatPrice(salesOrderLineList.grossDiscount()) + "\n");
        esc.addText("Net Amount =" + Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount()) + "\n");
        esc.addText("Total Excise =" + Maths.formatPrice(salesOrderLineList.totalExciseDuty()) + "\n");
        esc.addText("Total Incl EXCISE =" + Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalExciseDuty()) + "\n");
        esc.addText("Total VAT=" + Maths.formatPrice(salesOrderLineList.totalVatAmountPrintPreview()) + "\n");
        esc.addText("Total Incl VAT=" + Maths.formatPrice(salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalVatAmountPrintPreview() + salesOrderLineList.totalExciseDuty()) + "\n");

        double value = (salesOrderLineList.grossAmount() - salesOrderLineList.grossDiscount() + salesOrderLineList.totalVatAmountPrintPreview() + salesOrderLineList.totalExciseDuty());
        double value1 = ExtensionsKt.roundPayable(value);

        // Applies the same country id 15 rule as the wide layout: only the final rounded amount is
        // shown.
        if (User.getInstance().getCountryId() != Config.COUNTRY_KSA) {
            esc.addText("Payable Amount=" + Maths.formatPrice(value) + "\n");
            esc.addText("Round Amount=" + ExtensionsKt.roundDecimals(value1 - value) + "\n");
        }

        esc.addText("Final Payable Amount=" + Maths.formatPrice(value1) + "\n\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // Restores font B and left justification so text the caller adds afterwards is not
        // right-aligned.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

    }

    /**
     * Left-aligns text in a field by appending spaces up to width. "Qty" with width 11 becomes
     * "Qty" plus 8 spaces. Text at or over width is returned unchanged, not truncated, so it
     * shifts the later columns.
     */
    private String getPaddedText(String text, int width) {
        int paddingLength = width - text.length();
        if (paddingLength <= 0) {
            return text;
        }
        StringBuilder paddedText = new StringBuilder(text);
        for (int i = 0; i < paddingLength; i++) {
            paddedText.append(" "); // Append spaces to the right
        }
        return paddedText.toString();
    }



    /**
     * Prints an item-wise summary of the given products under a fixed heading and the caller's
     * title. The data are not tied to any sales order, and the output uses the same printer path
     * and messages as the invoices.
     */
    public String dmsProductSummaryPrint(String title, ArrayList<Product> productListBillData) {
        EscCommand esc = new EscCommand();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        // The limit of 17 is exactly the length of "ITEM WISE SUMMARY", so the heading is never
        // cut.
        esc.addText(getOptimizedText(17, "ITEM WISE SUMMARY") + "\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(48, title) + "\n");
        productsPrintingDms(productListBillData, esc);
        esc.addPrintAndFeedLines((byte) 2);

        Vector<Byte> dat = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(dat.toArray(new Byte[dat.size()]));
        if (printInRongta(bytes))
            return "Successfully Printed";
        else
            return "Please connect printer first";
    }


    /**
     * Writes a three-column table of Qty (10), Rate (11) and Amnt (11). Each caption plus its 7
     * leading spaces matches the width of its column.
     */
    private void productsPrintingDms(ArrayList<Product> productListBillData, EscCommand esc) {
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText(getSpace(7) + "Qty"); // Caption
        esc.addText(getSpace(7) + "Rate");
        esc.addText(getSpace(7) + "Amnt");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addText("\n");

        int ctr = 0;
        for (Product product : productListBillData) {
            ctr++;
            esc.addText(getSpace(3 - (String.valueOf(ctr).length())) + ctr + ".");
            // The name is padded to 60 characters and cut to 60, as in productsPrinting. getName()
            // must not be null.
            esc.addText(getOptimizedText(60, (product.getName() + getSpace(60 - ((product.getName().length()))))));
            esc.addText("\n");


            // Splits the stock quantity into cartons and loose pieces by integer division. For
            // stock 29 and item factor 12, this gives 2 cartons and 5 pieces, printed as "2-5". An
            // item factor of zero throws ArithmeticException.
            int ctn = product.getStockQty() / product.getItemFactor();
            int pcs = product.getStockQty() % product.getItemFactor();
            esc.addText(getSpace(10 - ((ctn + "-" + pcs).length())) + ctn + "-" + pcs);
            esc.addText(getSpace(11 - (Maths.formatPrice(product.getPrice()).length())) + Maths.formatPrice(product.getPrice()));
            // The amount is the full stock quantity in pieces times the price, not the carton
            // count.
            esc.addText(getSpace(11 - (Maths.formatPrice(product.getStockQty() * product.getPrice()).length())) + Maths.formatPrice(product.getStockQty() * product.getPrice()));
            esc.addText("\n");
        }
    }
}
