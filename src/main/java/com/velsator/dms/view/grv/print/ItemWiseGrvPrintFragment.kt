/*
 * Shows and prints an item-wise summary of the goods receipts held in the shared view model's
 * selectedGrv. prepareRv gathers every item of those receipts into items, merges entries with the
 * same AMIMID for the list, and fills the total fields. The print button checks for items and a
 * connected Rongta printer, then builds an ESC command stream from the same items and sends it.
 * The screen and the printed memo work out their totals the same way: amounts and discounts come
 * from the raw items, and carton and piece counts come from the merged items.
 */
package com.velsator.dms.view.grv.print

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.getOptimizedText
import com.velsator.core.utils.loge
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.dms.R
import com.velsator.dms.adapter.ItemWiseGrvAdapter
import com.velsator.dms.databinding.FragmentItemWiseGrvPrintBinding
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.velsator.rongta.Rongta
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.velsator.rongta.commands.EscCommand
import com.velsator.rongta.utils.ArrayUtils
import com.wada811.viewbindingktx.viewBinding

class ItemWiseGrvPrintFragment : Fragment(R.layout.fragment_item_wise_grv_print) {
    private val binding by viewBinding(FragmentItemWiseGrvPrintBinding::bind)
    private val viewModel: DmsLiteViewModel by activityViewModels()
    private val itemWiseGrvAdapter: ItemWiseGrvAdapter by lazy {
        ItemWiseGrvAdapter()
    }

    /**
     * Raw items from all selected receipts, filled by prepareRv and read again when printing; it
     * is cleared first, so each call to prepareRv holds exactly one full set.
     */
    var items = mutableListOf<GrvHistoryResponse.Data.Item>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        binding.btnPrint.setBounceClickListener {
            itemWisePrint()
        }
    }

    /**
     * Must run before any print, because it is the only place that fills items.
     */
    private fun prepareRv() {
        binding.rvItemwiseGrvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvItemwiseGrvList.adapter = itemWiseGrvAdapter

        items.clear()
        viewModel.selectedGrv.forEach {
            items.addAll(it.items)
        }

        // The merged list drives the adapter and the quantity totals, while amount and discount
        // below still sum every raw entry.
        val addedSameItems = getCombineItems(items)

        itemWiseGrvAdapter.setData(addedSameItems)
        var totalAmount = 0.0
        var totaldiscount = 0.0

        // The amount is delivered quantity times rate for each raw entry, e.g. 10 at 5.5 plus 4 at
        // 2.0 gives 63.0.
        items.forEach {
            totalAmount += it.DELVQNTY * it.rate
        }
        items.forEach {
            totaldiscount += it.discount
        }

        // Calculating total quantity in cartons and pieces
        var totalCtn = 0
        var totalPcs = 0

        // Each merged item is split into whole cartons and leftover pieces by its own itemFactor,
        // e.g. 25 with factor 12 gives 2 ctn 1 pcs. The loose pieces of different items are added
        // as pieces and never regrouped into cartons.
        addedSameItems.forEach { item ->
            val ctn = item.DELVQNTY / item.itemFactor
            val pcs = item.DELVQNTY % item.itemFactor

            // Debugging statement to print each item's breakdown
            loge("$ctn ctn $pcs pcs", "CHECK_STOCK1224")

            // Accumulate the totals
            totalCtn += ctn
            totalPcs += pcs

            // Debugging statement to print running totals
            loge("$totalCtn totalCtn $totalPcs totalPcs", "CHECK_STOCK1224")

        }


        binding.tvTotalAmount.text = totalAmount.roundTo().toString()
        binding.tvTotalQuantity.text = totalCtn.toString() + " Ctn " + totalPcs + " Pcs"
        binding.tvTotalDiscountAmount.text = totaldiscount.roundTo().toString()
        // Payable is the unrounded amount minus the unrounded discount, rounded only once at the
        // end.
        binding.tvTotalPayableAmount.text = (totalAmount - totaldiscount).roundTo().toString()
    }

    /**
     * An empty item list stops here before the printer check, so the connect screen opens only
     * when there is something to print.
     */
    private fun itemWisePrint() {
        when {
            items.isEmpty() -> {
                toastyError(getString(R.string.nothing_to_print))
                return
            }

            // With no printer set, this opens the connect activity and returns without printing;
            // the user has to press print again afterwards.
            Rongta.rtPrinter == null ->{
                toastyInfo(getString(R.string.please_connect_printer_first))
                // if printer not found then connect printer otherwise print
                startActivity(Intent(requireContext(), RongtaPrinterConnectActivity::class.java))
                return
            }
        }

        itemWiseMemoPrinter()

    }

    /**
     * Builds the whole receipt in one EscCommand buffer: a centred title, one block per merged
     * item, a divider and then the totals. The buffer is sent only at the end.
     */
    private fun itemWiseMemoPrinter()  {
        val esc = EscCommand()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        )

        esc.addText(17.getOptimizedText("ITEM WISE SUMMARY")+ "\n\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        // Font B with all modes off is used for the item rows, and it is selected again before the
        // totals block.
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF)

        val addedSameItems = getCombineItems(items)

        addedSameItems.forEach {
            val ctn = it.DELVQNTY / it.itemFactor
            val pcs = it.DELVQNTY % it.itemFactor

            esc.addText("${it.AMIMCODE} - ${it.itemName}\n")
            // Each field is padded to a fixed width so the factor, carton, piece and price values
            // line up in columns from row to row.
            esc.addText(
                "Factor: ${it.itemFactor}".padEnd(15) + // Left-align factor
                        "Ctn: $ctn".padEnd(10) + // Left-align ctn
                        "Pcs: $pcs".padEnd(10) + // Left-align pcs
                        "Price: ${it.rate}".padEnd(15) + // Left-align price
                        "\n\n"
            )
        }

        var totalAmount = 0.0
        var totalCtn = 0
        var totalPcs = 0
        var totalDiscount = 0.0

        items.forEach {
            totalAmount += it.DELVQNTY * it.rate
        }
        // Amount and discount are each rounded here before printing, and payable is rounded again
        // after the subtraction.
        totalAmount = totalAmount.roundTo()

        addedSameItems.forEach { item ->
            totalCtn += item.DELVQNTY / item.itemFactor
        }

        addedSameItems.forEach { item ->
            totalPcs += item.DELVQNTY % item.itemFactor

        }

        items.forEach {
            totalDiscount += it.discount
        }
        totalDiscount = totalDiscount.roundTo()


        // print custom string
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF)
        esc.addText("-------------------------------------------------------------\n")
        esc.addText("Total Qty: $totalCtn Ctn $totalPcs Pcs\n")
        esc.addText("Total Amount: $totalAmount\n")
        esc.addText("Total Discount: $totalDiscount\n")
        esc.addText("Total Payable: ${(totalAmount - totalDiscount).roundTo()}\n")

        // The command is a list of boxed bytes, so it is converted to a primitive ByteArray before
        // being sent.
        val commandBytes: MutableList<Byte> = esc.command

        // Success means only that printInRongta found a printer object and handed the bytes to it.
        if (printInRongta(ArrayUtils.toPrimitive(commandBytes.toTypedArray()))) {
            toastyInfo("Successfully Printed")
        } else {
            toastyError("Please connect printer first")
        }


    }

    /**
     * Returns false only when Rongta.rtPrinter is null; otherwise it passes the bytes to
     * writeMsgAsync and returns true.
     */
    private fun printInRongta(printCommand: ByteArray): Boolean {
        val rp = Rongta.rtPrinter ?: return false

        rp.writeMsgAsync(printCommand)
        return true

    }

    /**
     * Merges entries that share an AMIMID by adding their DELVQNTY and orddDamt. Other fields,
     * such as rate and itemFactor, keep the values of the first entry seen for that id.
     */
    private fun getCombineItems(items: MutableList<GrvHistoryResponse.Data.Item>): List<GrvHistoryResponse.Data.Item> {
        val addedSameItems = mutableMapOf<Int?, GrvHistoryResponse.Data.Item>()
        items.forEach { item ->
            val existingItem = addedSameItems[item.AMIMID]
            if (existingItem != null) {
                existingItem.apply {
                    DELVQNTY += item.DELVQNTY
                    orddDamt += item.orddDamt
                }
            } else {
                // The first entry for each id is stored as a copy, so the sums added later go into
                // the copy and not into the item held in items.
                addedSameItems[item.AMIMID] = item.copy()
            }
        }
        // The map keeps insertion order, so merged items appear in the order each id was first
        // seen.
        return addedSameItems.values.toList()
    }
}
