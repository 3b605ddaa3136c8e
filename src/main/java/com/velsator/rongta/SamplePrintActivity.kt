/*
 * Builds a fixed sample statement as EscCommand printer commands and sends it to a Rongta printer
 * when the print button is tapped. print() has escCommand() assemble header(), body() and a final
 * feed, turns the result into a ByteArray and passes it to printInRongta(). If no printer object
 * exists, a message is shown and RongtaPrinterConnectActivity is started. Commands are appended in
 * call order, so each justification or print-mode call affects only text added after it.
 */
package com.velsator.rongta

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velsator.rongta.commands.EscCommand
import com.velsator.rongta.databinding.ActivityPrintBinding
import com.velsator.rongta.utils.ArrayUtils
import com.wada811.viewbindingktx.viewBinding

class SamplePrintActivity :
    AppCompatActivity(R.layout.activity_print) {
    private val binding: ActivityPrintBinding by viewBinding(ActivityPrintBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnPrint.setOnClickListener {
            print()
        }
    }

    private fun print() {
        // The builder's accumulated command collection becomes a boxed array, then a primitive
        // ByteArray, the form printInRongta takes.
        val command = ArrayUtils.toPrimitive(escCommand().command!!.toTypedArray())
        // True means the bytes were handed to the printer object, not that paper came out.
        if (printInRongta(command)) {
            toast("Successfully Printed", this)
        } else {
            toast("Please connect printer first", this)
            startActivity(Intent(this, RongtaPrinterConnectActivity::class.java))
        }
    }

    private fun escCommand(): EscCommand {
        // Order matters: header text, then body lines, then two extra fed lines after the last
        // text.
        val esc = EscCommand().apply {
            header(this)
            body(this)
            addPrintAndFeedLines(2)
        }

        return esc
    }

    private fun header(esc: EscCommand) {
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)// 设置打印居中
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        )// 将字符设置为设定的打印模式。
        esc.addText(getOptimizedPrintText("Due Statement", 24) + "\n")

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)// 设置打印居中
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )// 将字符设置为设定的打印模式。
        esc.addText(getOptimizedPrintText("Company Name", 100) + "\n")
        esc.addText(getOptimizedPrintText("Company address will be showed here", 100) + "\n")

        esc.addPrintAndFeedLines(1)

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)// 设置打印左对齐
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )// 将字符设置为设定的打印模式。
        esc.addText(getOptimizedPrintText("Shop Name: 11223344 - This is site name", 48) + "\n")
        esc.addText(getOptimizedPrintText("Address: This is site address", 48) + "\n")
    }

    private fun body(esc: EscCommand) {
        esc.addPrintAndLineFeed() // 打印
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)// 设置打印左对齐
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )// 将字符设置为设定的打印模式。
        esc.addText("\n")

        // getSpace returns an empty string for negative counts, so these arguments add no padding.
        esc.addText(this.getSpace(-10) + "123455667" + " | " + "INV23443")
        esc.addText("\n")

        esc.addText(this.getSpace(-15) + "Delivery Date: " + "30/10/2024")
        esc.addText("\n")

        esc.addText(this.getSpace(-4) + "Inv Amnt: " + "1000")
        esc.addText("\n")
        // The due amount goes on its own right-justified line; its newline is added before
        // justification is reset to left.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
        esc.addText(this.getSpace(-13) + "          Due Amnt: 500")
        esc.addText("\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addText("----------------------------------------------------------------\n")
        // Both values are Doubles, so they print as 500.0, not 500.
        val totalDue = 500 + 0.0
        val payable = totalDue - 0.0
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT)
        esc.addText("\n")
        // Example: "Total Due: 500.0" has 16 characters, so getSpace(10 - 16) is getSpace(-6),
        // which returns empty; the same holds for the two lines below.
        esc.addText(
            this.getSpace(10 - "Total Due: $totalDue".length) + "Total Due: $totalDue",
        )
        esc.addText("\n")
        esc.addText(
            this.getSpace(10 - "Total Pay: 0.0".length) + "Total Pay: 0.0",
        )
        esc.addText("\n")
        esc.addText(
            this.getSpace(10 - "Total Payable: $payable".length) + "Total Payable: $payable",
        )
    }

    private fun printInRongta(bytes: ByteArray?): Boolean {
        // Returns false only when Rongta.rtPrinter is null; otherwise the result of the write is
        // not awaited.
        val rtPrinter = Rongta.rtPrinter ?: return false
        rtPrinter.writeMsgAsync(bytes)
        return true
    }

    /**
     * Appends one space per loop pass, so getSpace(3) gives three spaces, and zero or a negative
     * number gives an empty string.
     */
    fun getSpace(number: Int): String {
        var space = ""
        if (number > 0) {
            for (i in 0 until number) {
                space += " "
            }
        }
        return space
    }

}
