/*
 * Shows a list of invoice rows and totals the ones the user has selected. A caller hands in a list
 * through setItems, and RecyclerView builds and fills one Holder per visible row. Rows of type 2
 * or 19 are drawn with a "Pay: " label and no actual-invoice amount. The three getTotal methods
 * walk the same list and read each row's isSelected flag, so their results follow whatever the
 * caller has changed in that list.
 */
package com.norlavex.spro.collectionModuleUAE.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.collectionModuleUAE.model.SiteWiseCollectionDetailsData
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ListItemDueStatementBinding

class DueStatementAdapter : RecyclerView.Adapter<DueStatementAdapter.Holder>() {


    /**
     * Holds the caller's list by reference rather than a copy, so the rows can change without this
     * adapter calling notify.
     */
    private var items: MutableList<SiteWiseCollectionDetailsData> = mutableListOf()

    private var context: Context? = null
    /**
     * Stores the given list directly and redraws every row; a later change to that same list is
     * not shown until a notify call is made.
     */
    fun setItems(items: MutableList<SiteWiseCollectionDetailsData>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    fun getItem(pos: Int): SiteWiseCollectionDetailsData {
        return items[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Keeps the parent's context from the most recent holder it created.
        context = parent.context
        return Holder(
            ListItemDueStatementBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = items[position]
        holder.binding.tvOrderNo.text = data.orderCode
        holder.binding.tvInvoiceCode.text = data.ibsInvoice
        holder.binding.tvDeliveryDate.text = data.deliveryDate
        holder.binding.txtActualInvoiceAmount.text = Utils.getPriceFormat(data.actualInvoiceAmount)
        holder.binding.txtInvoiceAmount.text = Utils.getPriceFormat(data.dueAmount)
        // Every branch sets both visibility and the label, because holders are recycled: without
        // the else branch, a holder last used for a type 2 row would keep its views hidden on a
        // normal row.
        when(data.type)
        {
            2 ->{
                holder.binding.tvActualInvoice.visibility=View.GONE
                holder.binding.txtActualInvoiceAmount.visibility=View.GONE
                holder.binding.tvInvoice.text="Pay: "
            }
            19 -> {
                holder.binding.tvActualInvoice.visibility=View.GONE
                holder.binding.txtActualInvoiceAmount.visibility=View.GONE
                holder.binding.tvInvoice.text="Pay: "
            }
            else -> {
                holder.binding.tvActualInvoice.visibility=View.VISIBLE
                holder.binding.txtActualInvoiceAmount.visibility=View.VISIBLE
                holder.binding.tvInvoice.text="Due: "
            }
        }

        // Runs after the fields are filled, so onBind sees a holder that already shows this row.
        holder.onBind(data)
    }

    override fun getItemCount() = items.size

    inner class Holder(var binding: ListItemDueStatementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: SiteWiseCollectionDetailsData) {

            itemView.setOnClickListener {
            }


        }
    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int, item: SiteWiseCollectionDetailsData)
    }

    /**
     * Returns the live list, not a copy, so the totals below read the same objects the caller
     * changes.
     */
    fun getList(): MutableList<SiteWiseCollectionDetailsData> {
        return items;
    }


    /**
     * Adds the due amount of each selected row and subtracts it for types 2 and 19; for example,
     * selected rows of type 1 due 100 and type 2 due 30 give 70. An empty list or no selection
     * gives 0.0.
     */
    fun getTotalDueAmountOfSelectedList(): Double {
        var amount: Double = 0.0
        var list = getList();
        for (data in list) {
            if (data.isSelected) {
                // Types 2 and 19 are credits and reduce the total due
                when(data.type)
                {
                    2 ->{
                        amount-=data.dueAmount
                    }
                    19 -> {
                        amount-=data.dueAmount
                    }
                    else -> {
                        amount+=data.dueAmount
                    }
                }

            }
        }

        return Utils.getPriceFormatWithoutSymbol(amount).toDouble();
    }
    /**
     * Sums, as a positive number, only the selected rows of type 2 or 19, which are the rows the
     * due total subtracts.
     */
    fun getTotalGrvAmountOfSelectedList(): Double {
        var amount: Double = 0.0
        var list = getList();
        for (data in list) {
            if (data.isSelected) {
               if (data.type==2|| data.type==19)
                amount += data.dueAmount
            }
        }
        return Utils.getPriceFormatWithoutSymbol(amount).toDouble()
    }
    /**
     * Sums approvedAmount rather than dueAmount over the selected rows whose type is neither 2 nor 19.
     */
    fun getTotalApprAmountOfSelectedList(): Double {
        var amount: Double = 0.0
        var list = getList();
        for (data in list) {
            if (data.isSelected) {
                if (data.type!=2 && data.type!=19)
                amount += data.approvedAmount
            }
        }
        return Utils.getPriceFormatWithoutSymbol(amount).toDouble()
    }
}
