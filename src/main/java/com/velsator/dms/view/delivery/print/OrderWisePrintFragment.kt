/*
 * Shows the orders selected in the shared activity view model and prints each one as a receipt on
 * a Bluetooth thermal printer through ESC/POS commands. The print button calls print, which checks
 * for a selection and a connected printer and then runs printMemo once per order. printMemo builds
 * the whole receipt in one EscCommand and pads every field with spaces so that columns line up.
 * When user.countryId is 5 or 2, it also adds Bengali-script lines drawn onto bitmaps. It sends
 * the bytes through printInRongta and, when they are handed off, marks the order as printed.
 */
package com.velsator.dms.view.delivery.print

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.user
import com.velsator.core.utils.convertNumberToWord
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.R
import com.velsator.dms.adapter.PrintViewAdapter
import com.velsator.dms.databinding.FragmentOrderWisePrintBinding
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.velsator.rongta.Rongta
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.velsator.rongta.commands.EscCommand
import com.velsator.rongta.commands.EscCommand.ENABLE
import com.velsator.rongta.getOptimizedPrintText
import com.velsator.rongta.toast
import com.wada811.viewbindingktx.viewBinding
import java.util.Locale

class OrderWisePrintFragment : Fragment(R.layout.fragment_order_wise_print) {
    private val binding by viewBinding(FragmentOrderWisePrintBinding::bind)
    /**
     * Scoped to the activity, so selectedOrders is the same list that the screen before this one
     * filled.
     */
    private val viewModel by activityViewModels<DmsLiteViewModel>()
    /**
     * Created lazily on first access from setUpRv. The row callback logs the tapped order as JSON
     * and warns only when that order's isPrinted flag is already set.
     */
    private val memoAdapter by lazy { PrintViewAdapter {
        Log.e("MEMO_MODEL", "printMemo: ${Gson().toJson(it)}")
        if (it.isPrinted) toastyError(message = "${getString(R.string.already_printed)}")
    } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpRv must run after the binding is available and before enablePrintButton. Both read
        // selectedOrders once, so later changes to the list are not shown until the view is
        // recreated.
        getMemoData()
        setUpRv()
        initClicks()
        enablePrintButton()
    }

    private fun enablePrintButton() {
        // Enabled exactly when at least one order is selected. print still checks again because
        // the button can be reached with stale state.
        if (viewModel.selectedOrders.isNotEmpty()) binding.btnPrint.isEnabled = true
        else binding.btnPrint.isEnabled = false
    }

    private fun initClicks() {
        binding.btnView.setOnClickListener {

        }

        binding.btnShare.setOnClickListener {

        }

        binding.btnPrint.setOnClickListener {
            print()
        }
    }

    private fun print() {
        if (viewModel.selectedOrders.isEmpty()) {
            toastyError(message = getString(R.string.nothing_to_print))
            return
        }
        // With no connected printer, the user is sent to the connect screen and nothing is
        // printed. The user has to press print again after connecting.
        if (Rongta.rtPrinter == null) {
            toastyInfo(message = getString(R.string.please_connect_printer_first))
            startActivity(Intent(requireContext(), RongtaPrinterConnectActivity::class.java))
            return
        }
        // Every selected order is printed in sequence, with one toast per order whose bytes were
        // handed to the printer. Orders that were already printed are sent again.
        viewModel.selectedOrders.forEach { data ->
            if (printMemo(data, "rongta")) {
                toast("Successfully Printed", requireContext())
            }
        }
    }

    /**
     * Builds a separate, shorter layout from header and body followed by two feed lines. printMemo
     * does not call it.
     */
    private fun escCommand(data: OrderHistory.Data): EscCommand {
        val esc = EscCommand()
        header(esc, data)
        body(esc, data)
        esc.addPrintAndFeedLines(2)
        return esc
    }

    private fun header(esc: EscCommand, headerData: OrderHistory.Data) {
        loge(headerData.title, "Title: ")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        // The four flags follow the font argument in the order used by
        // EscCommand.addSelectPrintModes. In header they switch a label on and then off, which
        // gives a bold caption followed by a plain value.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, ENABLE.ON, ENABLE.ON, ENABLE.ON, ENABLE.OFF)
        esc.addText("${headerData.title}\n")
        esc.addPrintAndFeedLines(1)
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.ON, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        esc.addText("Outlet:   ")
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        esc.addText("${headerData.siteName}\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.ON, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        esc.addText("Address:  ")
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        esc.addText("${headerData.siteAddress}\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.ON, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        esc.addText("Route:    ")
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        esc.addText("${headerData.routeName}\n")
    }

    private fun body(esc: EscCommand, bodyData: OrderHistory.Data) {
        esc.addPrintAndLineFeed()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        // body pads to a width of 48 and separates the two IDs with a horizontal tab rather than
        // with counted spaces.
        esc.addText(getOptimizedPrintText("Order ID:   ${bodyData.orderId}",48))
        esc.addHorTab()
        esc.addText(getOptimizedPrintText("Dist ID:    ${bodyData.siteId}", 48) + "\n")
        esc.addText("Base:      ${getOptimizedPrintText(bodyData.siteMobileNo.toString(), 48)}")
        esc.addText("     ")
        esc.addText("Dealer:      ${getOptimizedPrintText(bodyData.dealerId.toString(), 48)}" + "\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)

    }

    private fun printInRongta(bytes: ByteArray): Boolean {
        val rtPrinter = Rongta.rtPrinter
        if (rtPrinter == null) return false
        // writeMsgAsync is called without waiting for a result. A true return therefore only means
        // the bytes were queued to a non-null printer.
        rtPrinter.writeMsgAsync(bytes)
        return true
    }

    /**
     * Builds a string of number spaces. Zero or negative input gives an empty string, so callers
     * can pass "width minus length" and a value that is too long gets no padding.
     */
    fun getSpace(number: Int): String {
        var spaceString = ""
        if (number > 0) {
            for (i in 0 until number) {
                spaceString += " "
            }
        }
        return spaceString
    }

    private fun setUpRv() {
        binding.lvPrintList.layoutManager = LinearLayoutManager(requireContext())
        binding.lvPrintList.adapter = memoAdapter
        memoAdapter.updateData(viewModel.selectedOrders)
    }

    private fun getMemoData() {
    }

    private fun connectPrinterMenu() {
        startActivity(Intent(requireContext(), RongtaPrinterConnectActivity::class.java))
    }

    /**
     * Lays out a receipt as a centered title, then outlet, address and route lines. Two fields sit
     * on each line, then come item rows, totals, the amount in words and the SR details. The
     * caller's order is updated in place by setting isPrinted after a successful hand-off.
     */
    fun printMemo(
        memoModel: OrderHistory.Data,
        printerType: String
    ): Boolean {
        val esc = EscCommand()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            ENABLE.OFF,
            ENABLE.ON,
            ENABLE.ON,
            ENABLE.OFF
        )
        esc.addText("${memoModel.title}\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF
        )
        esc.addText(getOptimizedPrintText("Outlet: ${memoModel.siteName}".toString(), 48) + "\n")
        // For these two country IDs, the outlet name is also drawn as a bitmap in Bengali script,
        // because it is printed as raster graphics. Only the "rongta" type uses the generated
        // 550-pixel strip. Any other type draws on the line_image3 drawable.
        if (user.countryId == 5 || user.countryId == 2) {
            val header2 = "দোকান নামঃ ${memoModel.siteName}"
            val bitmap: Bitmap = if (printerType == "rongta") {
                getTextBitmapForRongta(header2, 21f, Paint.Align.LEFT, 550)
            } else {
                image10dpi(R.drawable.line_image3, header2, 21).bitmap
            }
            esc.addRastBitImage(bitmap, bitmap.width, 0)
        }
        esc.addText(getOptimizedPrintText("Address: ${memoModel.siteAddress}".toString(), 48) + "\n")
        // The address bitmap always uses image10dpi, whatever printerType is.
        if (user.countryId == 5 || user.countryId == 2) {
            val header2 = "দোকান ঠিকানাঃ ${memoModel.siteAddress}"
            val bitmap: Bitmap = image10dpi(R.drawable.line_image3, header2, 21).bitmap
            esc.addRastBitImage(bitmap, bitmap.width, 0)
        }
        esc.addText(getOptimizedPrintText("Route: ${memoModel.routeName} ${memoModel.routeCode}".toString(), 48) + "\n")
        esc.addPrintAndFeedLines(1)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF
        )
        // Each label and value is padded so that together they fill 32 columns, and each pair of
        // cells fills a 64-column line. For example, "Order ID: " is 10 characters, so an orderId
        // of "12345" gets 22 − 5 = 17 spaces, and 10 + 5 + 17 = 32.
        esc.addText(
            getOptimizedPrintText("Order ID: ${memoModel.orderId}${getSpace(22 - "${memoModel.orderId}".length)}",32)
        )
        esc.addText(
            getOptimizedPrintText("Dealer Name: ${memoModel.dealerName}${getSpace(19 - memoModel.dealerName.length)}",32) + "\n"
        )
        esc.addText(getOptimizedPrintText(
            "Outlet ID: ${memoModel.siteCode}${getSpace(21 - memoModel.siteCode.toString().length)}", 32)
        )
        esc.addText(
            getOptimizedPrintText("Dealer Mobile: ${memoModel.dealerMobile}${getSpace(17 - memoModel.dealerMobile.length)}", 32) + "\n"
        )
        esc.addText(getOptimizedPrintText(
            "Owner Name: ${memoModel.siteOwnerName}${getSpace(20 - memoModel.siteOwnerName.length)}", 32)
        )
        esc.addText(
            getOptimizedPrintText("Owner Mobile: ${memoModel.siteMobileNo}${getSpace(18 - memoModel.siteMobileNo.length)}", 32) + "\n"
        )
        esc.addText(getOptimizedPrintText(
        "Order Date: ${memoModel.orderDate}${getSpace(20 - memoModel.orderDate.length)}".toString(), 32)
        )
        esc.addText(
            getOptimizedPrintText("Delivery Date: ${memoModel.deliveryDate}${getSpace(17 - memoModel.deliveryDate.length)}".toString(), 32) + "\n"
        )
        esc.addPrintAndLineFeed()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, ENABLE.ON, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        esc.addText(getOptimizedPrintText(
            "Item Name${getSpace(18)}Qty${getSpace(6)}Rate${getSpace(4)}Disc${getSpace(4)}Amount".toString(), 64) + "\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF
        )
        // Each item row uses columns of width 28, 8, 10, 8 and 10, which add up to 64. The name is
        // padded on the right, and the quantity, rate, discount and amount are padded on the left
        // so that they are right-aligned.
        memoModel.items.forEach { product ->
            esc.addText(
                getOptimizedPrintText("${product.itemName}${
                    getSpace(28 - product.itemName.length)}",28)
            )
            esc.addText("${getSpace(8 - "${product.orderQty}".length)}${product.orderQty}")
            val productRate = "${getPriceFormatNoUCode(product.itemRate)}"
            esc.addText("${getSpace(10 - productRate.length)}${productRate}")
            val discount = "${getPriceFormatNoUCode(product.discount)}"
            esc.addText("${getSpace(8 - discount.length)}${discount}")
            // Line amount is quantity times rate minus the line discount. For example, with qty 3,
            // rate 12.5, discount 2 and roundDigit 2, it gives "35.50", which is preceded by 10 −
            // 5 = 5 spaces.
            val totalAmount = "${getPriceFormatNoUCode(product.orderQty * product.itemRate - product.discount)}"
            esc.addText("${getSpace(10 - totalAmount.length)}${totalAmount}" + "\n")
        }
        esc.addPrintAndFeedLines(1)
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF
        )
        // Totals are recomputed from the raw doubles rather than from the rounded strings in the
        // rows. Payable is gross minus the sum of line discounts.
        var subTotal = 0.0
        for (i in memoModel.items) subTotal += i.orderQty * i.itemRate
        var discount = 0.0
        for (i in memoModel.items) discount += i.discount
        val subTotalPrice = getPriceFormatNoUCode(subTotal)
        esc.addText(getOptimizedPrintText("Gross:${
            getSpace(10 - subTotalPrice.length)}${subTotalPrice}".toString(), 32) + "\n")
        val discountPrice = getPriceFormatNoUCode(discount)
        esc.addText(getOptimizedPrintText("Discount:${
            getSpace(10 - discountPrice.length)}${discountPrice}".toString(), 32) + "\n")
        val totalPrice = getPriceFormatNoUCode(subTotal - discount)
        esc.addText(getOptimizedPrintText("Payable:${
            getSpace(10 - totalPrice.length)}${totalPrice}".toString(), 32) + "\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF,
            ENABLE.OFF
        )
        // The formatted payable string, rounded to roundDigit places, is what gets converted to
        // words.
        esc.addText(getOptimizedPrintText(convertNumberToWord(totalPrice),64) + "\n")
        esc.addText(getOptimizedPrintText("SR Name:${
            getSpace(6 - memoModel.aempUsnm.length)}${memoModel.aempUsnm}".toString(), 18) + "\n")
        esc.addText(getOptimizedPrintText("SR Mobile:${
            getSpace(13 - memoModel.aempMobile.length)}${memoModel.aempMobile}".toString(), 24) + "\n")
        esc.addPrintAndFeedLines(2)
        // esc.command is a collection of bytes, so it is turned into a ByteArray before sending.
        // isPrinted is set only when printInRongta reports that a printer was present.
        val bytes = esc.command
        return if (printInRongta(bytes.toByteArray())) {
            memoModel.isPrinted = true
            true
        } else false
    }

    /**
     * Draws one line of text onto a white strip that is width pixels wide and at least 20 pixels
     * high, enough for the font at textSize. It is used for the Bengali outlet name.
     */
    fun getTextBitmapForRongta(text: String, textSize: Float, align: Paint.Align, width: Int): Bitmap {
        val typeface = Typeface.create("Helvetica", Typeface.NORMAL)

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.typeface = typeface
        paint.textAlign = align
        paint.textSize = textSize
        val bitmap = Bitmap.createBitmap(width, maxOf(20, Math.ceil((paint.descent() - paint.ascent()).toDouble()).toInt()), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        // check for width of the text
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        if (bounds.width() >= canvas.width - 4) {
            paint.textSize = textSize * (canvas.width - 4) / bounds.width()
        }
        val xPos = canvas.width / 2
        // Centers the text vertically by placing the baseline below the middle by half of (descent
        // + ascent), which is negative. For example, with ascent −20 and descent 5, the strip is
        // 25 high and the baseline is at 12 − (−15/2) = 19.5, which becomes 19. The x position is always 0, so the text
        // starts at the left edge even though align is set on the paint.
        val yPos =
            (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toInt().toFloat()
        canvas.drawText(text, 0f, yPos, paint)
        return bitmap
    }

    /**
     * Draws bold text onto a copy of a drawable rather than onto a blank strip, so the drawable's
     * size sets the height and width of the printed line.
     */
    fun image10dpi(drawableId: Int, text: String, size: Int): BitmapDrawable {
        // decodeResource is copied as a mutable ARGB_8888 bitmap, because a Canvas can only draw
        // into a mutable bitmap.
        val mBitmap = BitmapFactory.decodeResource(resources, drawableId).copy(
            Bitmap.Config.ARGB_8888, true
        )
        val typeface = Typeface.create("Helvetica", Typeface.BOLD)
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.typeface = typeface
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = size.toFloat()

        // check for width of the text
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val canvas = Canvas(mBitmap)
        if (bounds.width() >= canvas.width - 4) {
            paint.textSize = size.toFloat() * (canvas.width - 4) / bounds.width()
        }
        val xPos = canvas.width / 2
        val yPos =
            (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toInt().toFloat()
        canvas.drawText(text, 0f, yPos, paint)
        return BitmapDrawable(resources, mBitmap)
    }

    /**
     * Formats a price with the number of decimals that the user's country sets in roundDigit.
     */
    fun getPriceFormatNoUCode(price: Double): String {
        return getDigitFigure(price, user.appCountry.roundDigit)
    }

    fun getDigitFigure(value: Double, digit: Int): String {
        // Locale.ENGLISH keeps the decimal point and ASCII digits whatever the device locale is,
        // so the column widths stay predictable. For example, value 7.456 with digit 2 gives
        // "7.46", and with digit 0 it gives "7".
        return String.format(Locale.ENGLISH, "%." + digit + "f", value)
    }

}
