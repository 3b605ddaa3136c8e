/*
 * Shows and prints an item-wise summary of the orders selected in the shared DmsLiteViewModel.
 * When the view is created, prepareRv gathers every order's lines into items, merges lines with
 * the same itemId through getCombineItems, fills the list and shows the totals. Pressing print
 * runs itemWisePrint, which needs items filled and a connected Rongta printer. itemWiseMemoPrinter
 * then rebuilds the same merged list and totals as ESC commands and sends them through
 * printInRongta.
 */
package com.velsator.dms.view.delivery.print

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.getOptimizedText
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.R
import com.velsator.dms.adapter.ItemWiseOrderAdapter
import com.velsator.dms.databinding.FragmentItemWisePrintBinding
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.velsator.rongta.Rongta
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.velsator.rongta.commands.EscCommand
import com.velsator.rongta.utils.ArrayUtils
import com.wada811.viewbindingktx.viewBinding

class ItemWisePrintFragment : Fragment(R.layout.fragment_item_wise_print) {

    private val binding by viewBinding(FragmentItemWisePrintBinding::bind)
    private val itemWiseOrderAdapter by lazy { ItemWiseOrderAdapter() }
    private val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Holds the raw, unmerged lines from all selected orders. Only prepareRv fills it, and
     * printing reads it again, so the print path depends on the view having been set up.
     */
    var items = mutableListOf<OrderList>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()

        binding.btnPrint.setBounceClickListener() {
            itemWisePrint()
        }
    }

    private fun prepareRv() {
        binding.rvItemwiseOrderList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvItemwiseOrderList.adapter = itemWiseOrderAdapter

        items.clear()
        for (data in viewModel.selectedOrders) {
            items.addAll(data.items)
        }
        val itemList = getCombineItems(items)
        itemWiseOrderAdapter.setData(itemList)
        var totalAmount = 0.0
        var totalQtyCtn = 0
        var totalQtyPcs = 0
        var totalDiscountAmount = 0.0

        // Amounts are summed from the raw lines. Merging only adds them together, so this total
        // equals the total of the merged list.
        for (data in items) {
            totalAmount += data.deliveryAmount
        }
        itemList.forEach {
            // Integer division splits a quantity into whole cartons and leftover pieces, e.g. qty
            // 30 with factor 12 gives 2 ctn 6 pcs. Leftover pieces are summed per item and never
            // regrouped into cartons, so two items with 6 pcs each show 12 Pcs.
            val ctn = it.deliveryQty / it.itemFactor
            val pcs = it.deliveryQty % it.itemFactor
            loge("$ctn ctn $pcs pcs","CHECK_STOCK1224")
            totalQtyCtn += ctn
            totalQtyPcs += pcs
            loge("$totalQtyCtn totalCtn $totalQtyPcs totalPcs","CHECK_STOCK1224")
        }

        items.forEach {
            totalDiscountAmount += it.defaultDiscountOnDelivery.plus(it.specialDiscountOnDelivery).plus(it.promotionalDiscountOnDelivery)
        }
        // Here payable is rounded only after the subtraction, while the printed memo rounds total
        // and discount first, so the two figures may differ slightly.
        val payableAmount = totalAmount - totalDiscountAmount

        binding.tvTotalAmount.text = totalAmount.roundTo().toString()
        binding.tvTotalQuantity.text = "$totalQtyCtn Ctn $totalQtyPcs Pcs"
        binding.tvTotalDiscountAmount.text = totalDiscountAmount.roundTo().toString()
        binding.tvTotalPayableAmount.text = payableAmount.roundTo().toString()

    }

    /**
     * Merges lines by itemId and keeps them in first-seen order, because mutableMapOf preserves
     * insertion order. The first line of each id is copied, so later quantities and amounts are
     * added to the copy and not to the entry in items. For example, lines of id 5 with qty 10 and
     * 14 become one line with qty 24. All other fields come from the first line only.
     */
    private fun getCombineItems(items: MutableList<OrderList>): List<OrderList> {
        val combinedItems = mutableMapOf<Int, OrderList>()
        for (i in items.indices) {
            val item = items[i]
            val combinedItem = combinedItems[item.itemId]
            if (combinedItem == null) {
                combinedItems[item.itemId] = item.copy()
            } else {
                combinedItem.deliveryQty += item.deliveryQty
                combinedItem.deliveryAmount += item.deliveryAmount
            }
        }
        return combinedItems.values.toList()
    }

    private fun itemWisePrint() {

        // This is checked before the printer, so an empty selection never opens the connect
        // screen.
        if (items.isEmpty()) {
            toastyError(getString(R.string.nothing_to_print))
            return
        }
        // With no connected printer, the user is sent to the connection activity and nothing
        // prints; printing has to be started again after returning.
        if (Rongta.rtPrinter == null) {
            toastyInfo(getString(R.string.please_connect_printer_first))
            startActivity(Intent(requireContext(), RongtaPrinterConnectActivity::class.java))
        } else {
            itemWiseMemoPrinter()
        }

    }

    /**
     * Returns true once the bytes are handed to the asynchronous write. This does not confirm that
     * anything came out on paper.
     */
    private fun printInRongta(bytes: ByteArray): Boolean {
        val rtPrinter = Rongta.rtPrinter
        if (rtPrinter != null) {
            rtPrinter.writeMsgAsync(bytes)
            return true
        }
        return false
    }

    private fun padRight(text: String, width: Int): String {
        return String.format("%-${width}s", text)
    }

    /**
     * Builds the whole memo in one EscCommand buffer: a centred title, then a left-aligned
     * small-font block for each merged item, then the totals. The buffer is sent in a single write
     * at the end.
     */
    private fun itemWiseMemoPrinter() {
        val esc = EscCommand()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        )
        esc.addText("${getOptimizedText(17, "ITEM WISE SUMMARY")}\n\n")

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )

        val itemList = getCombineItems(items)
        itemList.forEach {
            val ctn = it.deliveryQty / it.itemFactor
            val pcs = it.deliveryQty % it.itemFactor

            esc.addText("${it.itemCode} - ${it.itemName}\n")
            // padEnd sets fixed column widths of 15, 10, 10 and 15 characters. Longer values push
            // the later columns right rather than being cut.
            esc.addText(
                "Factor: ${it.itemFactor}".padEnd(15) +
                        "Ctn: $ctn".padEnd(10) +
                        "Pcs: $pcs".padEnd(10) +
                        "Price: ${it.deliveryAmount.roundTo()}".padEnd(15) +
                        "\n\n"
            )
        }

        var totalAmount = 0.0
        items.forEach {
            totalAmount += it.deliveryAmount
        }
        // Total and discount are rounded before subtracting, so the printed payable is exactly the
        // difference of the two printed figures.
        totalAmount = totalAmount.roundTo()

        var totalQtyCtn = 0
        itemList.forEach {
            totalQtyCtn += (it.deliveryQty / it.itemFactor)
        }

        var totalQtyPcs = 0
        itemList.forEach {
            totalQtyPcs += (it.deliveryQty % it.itemFactor)
        }

        var totalDiscountAmount = 0.0
        items.forEach {
            totalDiscountAmount += it.defaultDiscountOnDelivery.plus(it.specialDiscountOnDelivery).plus(it.promotionalDiscountOnDelivery)
        }

        totalDiscountAmount = totalDiscountAmount.roundTo()
        val payableAmount = (totalAmount - totalDiscountAmount).roundTo()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        )

        esc.addText("-------------------------------------------------------------\n")
        esc.addText("Total Qty: $totalQtyCtn Ctn $totalQtyPcs Pcs\n")
        esc.addText("Total Amount: ${totalAmount}\n")
        esc.addText("Total Discount: ${totalDiscountAmount}\n")
        esc.addText("Total Payable: ${payableAmount}\n")

        // The command buffer becomes a plain byte array for the printer. A false result means the
        // printer disconnected after itemWisePrint checked it.
        if (printInRongta(ArrayUtils.toPrimitive(esc.command.toTypedArray()))) {
            toastyInfo(getString(R.string.successfully_printed))
        } else {
            toastyError(getString(R.string.connect_printer_first))
        }

    }

}
