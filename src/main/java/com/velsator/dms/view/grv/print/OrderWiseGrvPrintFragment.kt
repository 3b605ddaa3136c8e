/*
 * Builds a GRV receipt for each record the user selected, sends it to a connected receipt printer,
 * and shows those records in a list. When the view is created, the list is filled from the view
 * model's selectedGrv, and the print button runs print(). print() checks that there is something
 * to print and that a printer is connected, then passes each record to printMemo. printMemo fills
 * an EscCommand buffer with text, print-mode switches and, for two country ids, rendered text
 * bitmaps, then hands the bytes to printInRongta. Columns line up only because of getSpace padding
 * against fixed widths, and every amount goes through getPriceFormatNoUCode so all figures use the
 * user's configured decimal count.
 */
package com.velsator.dms.view.grv.print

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
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.R
import com.velsator.dms.adapter.OrderWiseGrvAdapter
import com.velsator.dms.databinding.FragmentOrderWiseGrvBinding
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.velsator.rongta.Rongta
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.velsator.rongta.commands.EscCommand
import com.velsator.rongta.getOptimizedPrintText
import com.velsator.rongta.toast
import com.wada811.viewbindingktx.viewBinding

import java.util.Locale

class OrderWiseGrvPrintFragment : Fragment(R.layout.fragment_order_wise_grv) {

    private val binding by viewBinding(FragmentOrderWiseGrvBinding::bind)
    /**
     * Scoped to the activity, so the selection read by print() and setUpRv is shared with the
     * hosting activity and its other fragments.
     */
    private val viewModel by activityViewModels<DmsLiteViewModel>()

    /**
     * Created on first use in setUpRv; tapping a row only logs that record as JSON and does not
     * print it.
     */
    private val memoAdapter by lazy {
        OrderWiseGrvAdapter { memoModel ->
            Log.e("MEMO_MODEL", "printMemo: ${Gson().toJson(memoModel)}")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRv()
        binding.btnPrint.setOnClickListener {
            print()
        }
    }

    private fun print(){
        // An empty selection ends here with an error toast, before any printer check.
        if (viewModel.selectedGrv.isEmpty()){
            toastyError(getString(R.string.nothing_to_print))
            return
        }
        // Without a connected printer this opens the connect screen and returns, so the user has
        // to press print again after connecting.
        if (Rongta.rtPrinter == null) {
            toastyInfo(getString(R.string.please_connect_printer_first))
            startActivity(Intent(requireContext(), RongtaPrinterConnectActivity::class.java))
            return
        }
        // Each record is printed on its own and shows its own success toast, so three records give
        // three toasts; a false result for one record does not stop the rest.
        viewModel.selectedGrv.forEach {
            if (printMemo(it, "rongta")){
                toast("Successfully Printed", requireContext())
            }
        }


    }
    /**
     * Returns true only when the built bytes were handed to the printer, and only then marks
     * memoModel.printed. Only printerType "rongta" selects getTextBitmapForRongta for the
     * outlet-name bitmap; any other value uses image10dpi.
     */
    fun printMemo(memoModel: GrvHistoryResponse.Data, printerType : String): Boolean {
        val esc = EscCommand()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)

        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        )
        esc.addText("GRV\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)

        // Every mode flag is reset to OFF here so that the centred title's settings do not carry
        // into the body text.
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )

        // Lines in font A pass a width of 48 to getOptimizedPrintText; the font B lines further
        // down pass 32, 64, 28, 24 or 18.
        esc.addText(getOptimizedPrintText("Outlet: ${memoModel.siteName}", 48) + "\n")
        // For country id 5 or 2, a bitmap line is printed as well as the plain text line; its text
        // is a fixed escaped label followed by the site name.
        if (user.countryId == 5 || user.countryId == 2){
            val bitmap = if(printerType=="rongta") {
                getTextBitmapForRongta(
                    "\u09A6\u09CB\u0995\u09BE\u09A8 \u09A8\u09BE\u09AE\u0983 ${memoModel.siteName}",
                    21f,
                    Paint.Align.LEFT,
                    550
                )!!
            } else {
                image10dpi(
                    com.velsator.dms.R.drawable.line_image3,
                    "\u09A6\u09CB\u0995\u09BE\u09A8 \u09A8\u09BE\u09AE\u0983 ${memoModel.siteName}",
                    21
                )!!
                    .bitmap
            }
            esc.addRastBitImage(
                bitmap,
                bitmap.width,
                0
            )
        }
        esc.addText(getOptimizedPrintText("Address: ${memoModel.siteAdrs}", 48) + "\n")
        // The address bitmap always goes through image10dpi, whatever printerType is.
        if (user.countryId == 5 || user.countryId == 2){
            val img = image10dpi(
                com.velsator.dms.R.drawable.line_image3,
                "\u09A6\u09CB\u0995\u09BE\u09A8 \u09A0\u09BF\u0995\u09BE\u09A8\u09BE\u0983 ${memoModel.siteAdrs}",
                21
            )!!
                .bitmap
            esc.addRastBitImage(
                img,
                img.width,
                0
            )
        }
        esc.addText(getOptimizedPrintText("Route: ${memoModel.routName} ${memoModel.routId}", 48) + "\n")
        esc.addPrintAndFeedLines(1.toByte())
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )
        // Fields are printed in pairs. The first field of a pair has no newline and is padded with
        // spaces, so the second one follows on the same printed line and ends with "\n". For
        // example, a dealer name of 3 characters gets 19 − 3 = 16 spaces. A negative count adds no
        // spaces, so an overlong value pushes its partner further right.
        esc.addText(
            getOptimizedPrintText(
                "Order ID: ${memoModel.ordmNo}${getSpace(22 - memoModel.ordmNo.toString().length)}",
                32
            )
        )
        esc.addText(
            getOptimizedPrintText(
                "Dealer Name: ${memoModel.dlrmName}${getSpace(19 - memoModel.dlrmName.length)}",
                32
            ) + "\n"
        )

        esc.addText(
            getOptimizedPrintText(
                "Outlet ID: ${memoModel.siteCode}${getSpace(21 - memoModel.siteCode.toString().length)}",
                32
            )
        )

        esc.addText(
            getOptimizedPrintText(
                "Dealer Mobile: ${memoModel.dlrmMob}${getSpace(17 - memoModel.dlrmMob.length)}",
                32
            ) + "\n"
        )

        esc.addText(
            getOptimizedPrintText(
                "Owner Name: ${memoModel.siteName}${getSpace(20 - memoModel.siteName.length)}",
                32
            )
        )

        esc.addText(
            getOptimizedPrintText(
                "Owner Mobile: ${memoModel.siteMob1}${getSpace(18 - memoModel.siteMob1.length)}",
                32
            ) + "\n"
        )

        esc.addText(
            getOptimizedPrintText(
                "Order Date: ${memoModel.deliveryDate}${getSpace(20 - memoModel.deliveryDate.length)}",
                32
            )
        )

        esc.addText(
            getOptimizedPrintText(
                "Delivery Date: ${memoModel.deliveryDate}${getSpace(17 - memoModel.deliveryDate.length)}",
                32
            ) + "\n"
        )


        esc.addPrintAndLineFeed()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )
        // Column header for the item table; the item rows below use the fixed widths 28, 8, 10, 8
        // and 10.
        esc.addText(
            getOptimizedPrintText(
                (
                        "Item Name" +
                                getSpace(18) + "Qty" +
                                getSpace(6) + "Rate" +
                                getSpace(4) + "Disc" +
                                getSpace(4) + "Amount"), 64
            ) + "\n"
        )
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )

        // Each item row holds the name padded to 28 characters, then the quantity, rate, discount
        // and amount, each right-aligned by padding in front. For example, DELVQNTY 3, rate 25.0
        // and discount 5.0 give an amount of 3 × 25 − 5 = 70.0. With a roundDigit of 2 this prints
        // as "70.00" after 5 spaces.
        memoModel.items.forEach { item ->
            esc.addText(
                getOptimizedPrintText(
                    item.itemName.plus(getSpace(28 - item.itemName.length)),
                    28
                )
            )

            esc.addText(getSpace(8 - item.DELVQNTY.toString().length) + item.DELVQNTY)
            val rate = getPriceFormatNoUCode(item.rate)
            esc.addText(getSpace(10 - rate.length) + rate)
            val discount = getPriceFormatNoUCode(item.discount)
            esc.addText(getSpace(8 - discount.length) + discount)
            val finalAmount = getPriceFormatNoUCode((item.DELVQNTY * item.rate)-item.discount)
            esc.addText(getSpace(10 - finalAmount.length) + finalAmount + "\n")

        }
        esc.addPrintAndFeedLines(1.toByte())
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )
        // The totals below are summed from DELVQNTY, the same quantity as the item rows above.
        var grossAmountRaw = 0.0
        memoModel.items.forEach { item ->
            grossAmountRaw += item.DELVQNTY * item.rate
        }
        var grossAmount = 0.0
        memoModel.items.forEach { item ->
            grossAmount += item.DELVQNTY * item.rate
        }

        // Gross and discount are each rounded with roundTo before the subtraction, so Payable is
        // computed from rounded parts. The Gross line itself prints the unrounded grossAmountRaw,
        // formatted.
        grossAmount = grossAmount.roundTo()

        var discountTotal = 0.0
        memoModel.items.forEach { discountTotal += it.discount }

        discountTotal = discountTotal.roundTo()

        val netAmount = (grossAmount - discountTotal).roundTo()
        val gross = getPriceFormatNoUCode(grossAmountRaw)
        // Each label is followed by its value right-aligned in a 10-character field.
        esc.addText(getOptimizedPrintText(("Gross:" + getSpace(10 - gross.length) + gross), 32) + "\n")
        val finalDiscount = getPriceFormatNoUCode(discountTotal)
        esc.addText(
            getOptimizedPrintText(
                ("Discount:" + getSpace(10 - finalDiscount.length) + finalDiscount),
                32
            ) + "\n"
        )
        val payable = getPriceFormatNoUCode(netAmount)
        esc.addText(
            getOptimizedPrintText(
                ("Payable:" + getSpace(10 - payable.length) + payable),
                32
            ) + "\n"
        )
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )
        // convertNumberToWord receives the formatted payable string, for example "70.00", not the
        // raw Double.
        esc.addText(getOptimizedPrintText(convertNumberToWord(payable), 64) + "\n")
        esc.addText(
            getOptimizedPrintText(
                ("SR Name:" + getSpace(6 - memoModel.aempUsnm.length)) + memoModel.aempUsnm,
                18
            ) + "\n"
        )
        esc.addText(
            getOptimizedPrintText(
                ("SR Mobile:" + getSpace(13 - memoModel.dlrmMob.length)) + memoModel.dlrmMob,
                24
            ) + "\n"
        )
        esc.addPrintAndFeedLines(2.toByte())
        val data = esc.command
        // The printed flag changes only when printInRongta reports true.
        if (printInRongta(data.toByteArray()) == true) {
            memoModel.isPrinted = true
            return true
        }
        return false
    }

    /**
     * Returns false only when no printer is connected. writeMsgAsync returns before the write
     * completes, so true means the bytes were queued, not that they were printed.
     */
    private fun printInRongta(data: ByteArray): Boolean {
        val rtPrinter = Rongta.rtPrinter ?: return false
        rtPrinter.writeMsgAsync(data)
        return true
    }
    /**
     * Draws the text in black on a white bitmap of the given width and at least 20 pixels high,
     * enough for the font at textSize, starting at x = 0. Text wider than the bitmap is shrunk
     * to fit.
     */
    fun getTextBitmapForRongta(
        text: String,
        textSize: Float,
        align: Paint.Align,
        width: Int
    ): Bitmap {
        val appType = Typeface.create("Helvetica", Typeface.NORMAL)

        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.BLACK
            typeface = appType
            textAlign = align
            this.textSize = textSize
        }

        val bitmap = Bitmap.createBitmap(width, maxOf(20, Math.ceil((paint.descent() - paint.ascent()).toDouble()).toInt()), Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        if (textBounds.width() >= canvas.width - 4) {
            paint.textSize = textSize * (canvas.width - 4) / textBounds.width()
        }
        val xPos: Int = (canvas.width / 2)
        // Centres the text vertically. ascent is negative, so with an ascent of -16 and a descent
        // of 4 the baseline is 10 − (−12 / 2) = 16.
        val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toInt()

        canvas.drawText(text, 0f, yPos.toFloat(), paint)
        return bitmap
    }
    /**
     * Draws bold text, at a size of size pixels, over the given drawable, starting at its left
     * edge. The text is centred vertically with the same baseline formula as
     * getTextBitmapForRongta.
     */
    fun image10dpi(drawableId: Int, text: String, size: Int): BitmapDrawable {
        var mBitmap = BitmapFactory.decodeResource(resources, drawableId)

        // The bitmap is copied as mutable because a Canvas can only draw into a mutable bitmap.
        mBitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true)

        val appType = Typeface.create("Helvetica", Typeface.BOLD)


        val mPaint = Paint()

        val textBounds = Rect()
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.BLACK
        mPaint.typeface = appType
        mPaint.textAlign = Paint.Align.LEFT
        mPaint.textSize = size.toFloat()
        mPaint.getTextBounds(text, 0, text.length, textBounds)

        val canvas = Canvas(mBitmap)
        if (textBounds.width() >= (canvas.width - 4)) {
            mPaint.textSize = size.toFloat() * (canvas.width - 4) / textBounds.width()
        }

        val xPos: Int = (canvas.width / 2)
        val yPos = (canvas.height / 2 - (mPaint.descent() + mPaint.ascent()) / 2).toInt()

        canvas.drawText(text, 0f, yPos.toFloat(), mPaint)

        return BitmapDrawable(resources, mBitmap)
    }
    /**
     * The number of decimals comes from user.appCountry.roundDigit, so every price on the receipt
     * uses the same precision.
     */
    fun getPriceFormatNoUCode(price: Double): String {
        return getDigitFigure(price, user.appCountry.roundDigit)
    }
    fun getDigitFigure(value: Double, digit: Int): String {
        // Builds a format such as "%.2f" from digit. Locale.ENGLISH keeps a dot as the decimal
        // separator whatever the device locale, so 3.14159 with digit 2 gives "3.14".
        val pattern = "%." + digit + "f"
        return String.format(Locale.ENGLISH, pattern, value)
    }
    /**
     * Returns number spaces, or an empty string when number is zero or negative; this is what
     * keeps padding from a negative width harmless.
     */
    fun getSpace(number: Int): String {
        var space = ""
        if (number > 0)
            for (i in 0..number - 1) {
                space += " "
            }
        return space
    }
    /**
     * The list shows the same selectedGrv records that print() will send.
     */
    private fun setUpRv(){

        binding.lvPrintList.layoutManager = LinearLayoutManager(requireContext())
        binding.lvPrintList.adapter = memoAdapter
        memoAdapter.updateData(viewModel.selectedGrv)


    }
}
