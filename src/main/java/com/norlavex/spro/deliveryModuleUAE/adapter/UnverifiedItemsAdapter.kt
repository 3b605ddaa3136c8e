/*
 * Displays a read-only list of products showing the name and the stock quantity in cartons and
 * pieces. Rows have no checkbox or click handling. setItems replaces the list and redraws every
 * row.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.databinding.ItemUnverifiedProductBinding
import com.velsator.core.promoRecal.model.Product

class UnverifiedItemsAdapter : RecyclerView.Adapter<UnverifiedItemsAdapter.ViewHolder>() {

    private var items: List<Product> = emptyList()

    /**
     * Passing an empty list clears the view, since the item count follows items.size.
     */
    fun setItems(items: List<Product>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUnverifiedProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    // Splits the stock quantity into cartons and loose pieces
    private fun getQty(item: Product): String {
        // With integer division, stockQty 50 and itemFactor 24 give 50 / 24 = 2 and 50 % 24 = 2,
        // so the row shows Qty: 2 ctn 2 pcs.
        return "${item.stockQty / item.itemFactor} ctn ${item.stockQty % item.itemFactor} pcs"
    }

    inner class ViewHolder(
        private val binding: ItemUnverifiedProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Product) {
            binding.tvItemName.text = item.name
            binding.tvQuantity.text = "Qty: ${getQty(item)}"
        }
    }
}
