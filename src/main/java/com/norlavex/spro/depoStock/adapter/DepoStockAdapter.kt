/*
 * The depot stock screen's rows (row_depo_stock_item): each item's name and code, and its stock.
 */
package com.norlavex.spro.depoStock.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.depoStock.model.DepoStockItem

/**
 * Keeps its own list of DepoStockItem rows, which setItems replaces whole, and binds each to
 * row_depo_stock_item through view IDs found once per holder.
 */
class DepoStockAdapter : RecyclerView.Adapter<DepoStockAdapter.Holder>() {
    /**
     * setItems copies the caller's elements into this list, so later changes to the caller's list
     * show only after the next setItems.
     */
    private val items = ArrayList<DepoStockItem>()

    fun setItems(list: List<DepoStockItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_depo_stock_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.itemName
        holder.code.text = item.itemCode
        // The quantity gets a prefix: stockQty 24 shows as Stock: 24.
        holder.stock.text = "Stock: ${item.stockQty}"
    }

    override fun getItemCount() = items.size

    /**
     * Looks up the three text views when the holder is created, so binding only sets text.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.lvItemName)
        val code: TextView = view.findViewById(R.id.lvItemCode)
        val stock: TextView = view.findViewById(R.id.lvItemQuantity)
    }
}
