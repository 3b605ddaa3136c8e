/*
 * Lists the lines of a special block order and lets the user lower each line's confirmed discount
 * in a dialog. Each row shows per-piece and per-carton rates, the quantity, and amounts before and
 * after the discount. setItems replaces the whole list and redraws every row. Tapping a row opens
 * editDiscount, which rewrites confirmDiscount on the shared item, redraws that row and reports
 * Action.update to the listener. The category and total helpers read the same list, so they
 * reflect edits made in the dialog.
 */
package com.norlavex.spro.specialBlockOrder.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.BlockSalesOrderLineItemBinding
import com.norlavex.spro.specialBlockOrder.model.BlockOrderDetails

class SpecialBlockOrderLineAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<SpecialBlockOrderLineAdapter.Holder>() {
    private var items: List<BlockOrderDetails.Data> = mutableListOf()

    fun setItems(items: List<BlockOrderDetails.Data>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * This is captured from the parent in onCreateViewHolder. editDiscount needs it for the dialog
     * and the toasts, and it is set before any row exists that could be tapped.
     */
    private var context: Context? = null
    private var normalColor = 0
    private var specialColor = 0
    fun getItem(pos: Int): BlockOrderDetails.Data {
        return items[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        // Zero marks the colors as not yet resolved, so they are read from resources once and
        // reused for every later row.
        if (specialColor == 0) {
            specialColor = ContextCompat.getColor(parent.context, R.color.nonProductive)
            normalColor = ContextCompat.getColor(parent.context, R.color.cardNormal)
        }
        return Holder(
            BlockSalesOrderLineItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = items[position]
        holder.binding.tvCodeName.text = "${data.productId}-${data.productName}"
        holder.binding.tvCategory.text = data.itemSubCategoryName

        val subTotal = data.unitPrice
        val priceCtn = data.unitPrice * data.ctnSize
        val subTotalAfterDiscount = data.confirmDiscount
        // This is the discount as a share of the line total: confirmDiscount 50 on totalAmount
        // 1000 gives 5. The discounted rates below cut unitPrice and priceCtn by the same share,
        // so a unitPrice of 20 shows 19.
        val percentage = subTotalAfterDiscount * 100 / data.totalAmount

        holder.binding.tvRate.text = "Rate (Pcs): ${Utils.getPriceFormat(data.unitPrice)}"
        holder.binding.tvRateCtn.text = "Rate (Ctn): ${Utils.getPriceFormat(priceCtn)}"
        holder.binding.tvPds.text =
            "${Utils.getPriceFormat(data.confirmDiscount).trim { it <= ' ' }}/${Utils.getPriceFormatWithoutSymbol(percentage)}%"


        // Splits orderQty into ctnSize-sized cartons and leftover pieces, shown as
        // quotient-remainder.
        val qty = data.orderQty / data.ctnSize
        val remainder = data.orderQty % data.ctnSize
        holder.binding.tvQuantity.text = "Qty: $qty-$remainder"
        holder.binding.tvAmount.text = "Amount: ${Utils.getPriceFormat(data.totalAmount)}"
        holder.binding.tvAfterDisAmount.text =
            Utils.getPriceFormat(data.totalAmount - data.confirmDiscount)
        holder.binding.tvRatePcsAfterDiscount.text =
            "Rate (Pcs): ${Utils.getPriceFormat(subTotal - (subTotal * percentage / 100))}"
        holder.binding.tvRateCtnAfterDiscount.text =
            "Rate (Ctn): ${Utils.getPriceFormat(priceCtn - (priceCtn * percentage / 100))}"

        // Rows that still carry a discount get the highlight color. The else branch is needed
        // because a recycled holder would otherwise keep the previous row's color.
        if (data.confirmDiscount > 0) {
            holder.binding.cardView.setStrokeColor(specialColor)
            holder.binding.ivStatus.setBackgroundColor(specialColor)
        } else {
            holder.binding.cardView.setStrokeColor(normalColor)
            holder.binding.ivStatus.setBackgroundColor(normalColor)
        }

        holder.onBind(data)
    }

    private fun editDiscount(item: BlockOrderDetails.Data, pos: Int) {
        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.dialog_special_block_order)
        dialog.show()
        dialog.setCancelable(false)
        val edtDiscount = dialog.findViewById<EditText>(R.id.edtDiscount)
        val edtAmount = dialog.findViewById<EditText>(R.id.edtAmount)
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

        val amnt = item.confirmDiscount * 100 / item.totalAmount

        // hasFocus is not checked, so any focus change refills this field with the current value
        // and clears the other one, leaving one field filled as the user moves between them.
        edtAmount.setOnFocusChangeListener { v, hasFocus ->
            edtAmount.setText(Utils.getPriceFormatWithoutSymbol(item.confirmDiscount))
            edtDiscount.setText("")
        }

        edtDiscount.setOnFocusChangeListener { v, hasFocus ->
            edtDiscount.setText(Utils.getPriceFormatWithoutSymbol(amnt))
            edtAmount.setText("")
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnOk.setOnClickListener {
            val dis = Utils.parseDouble(Utils.getText(edtAmount))
            // The current confirmDiscount is the ceiling, so the dialog can only keep or reduce a
            // discount, never raise it.
            val maxDis = item.confirmDiscount
            if (Utils.getText(edtAmount).isNotEmpty()) {
                if (dis > maxDis) {
                    Utils.showToast(context, "Can not add more than ${item.confirmDiscount} !")
                } else {
                    item.confirmDiscount = dis
                    notifyItemChanged(pos)
                    listener.onClick(Action.update, 0, item)
                    dialog.dismiss()
                }

            }

            // The percentage becomes an amount against totalAmount: 3 on a total of 1000 gives 30.
            // That amount is applied only if it does not exceed the current discount.
            if (Utils.getText(edtDiscount).isNotEmpty()) {
                val amount = Utils.parseDouble(Utils.getText(edtDiscount))
                val maxAmount = item.confirmDiscount
                val totalDis = item.totalAmount * (amount / 100)
                if (totalDis > maxAmount) {
                    Utils.showToast(context, "Can not add more than $maxAmount% !")
                } else {
                    item.confirmDiscount = totalDis
                    notifyItemChanged(pos)
                    listener.onClick(Action.update, 0, item)
                    dialog.dismiss()
                }
            }


        }


    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Items with a null itemSubCategoryId are grouped under a null key, and an empty list gives an
     * empty map.
     */
    fun getDiscountedItemsByCategory(): Map<Int?, Double> {
        return items
            .groupBy { it.itemSubCategoryId } // Group by category ID
            .mapValues { it.value.sumOf { item -> item.confirmDiscount } } // Sum confirmed discounts
    }

    fun itemCategoryName(itemSubCategoryId: Int?): String? {
        // Takes the name from the first item in that category, or returns null when no item
        // matches.
        return items.firstOrNull { it.itemSubCategoryId == itemSubCategoryId }?.itemSubCategoryName
    }

    fun getTotalDiscount(): Double {
        // Adds up each item's component2() value across the list, and an empty list gives 0.0.
        return items.sumOf { it.component2() }
    }


    enum class Action {
        update,
        itemView
    }

    /**
     * The holder is inner so its click handler can reach editDiscount. bindingAdapterPosition is
     * read at click time, so the row's current position is passed, not the one it had at bind.
     */
    inner class Holder(var binding: BlockSalesOrderLineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: BlockOrderDetails.Data) {
            binding.root.setOnClickListener {
                editDiscount(item, bindingAdapterPosition)
            }
        }


    }


    interface OnItemClickListener {
        fun onClick(action: Action, position: Int, order: BlockOrderDetails.Data)
    }
}
