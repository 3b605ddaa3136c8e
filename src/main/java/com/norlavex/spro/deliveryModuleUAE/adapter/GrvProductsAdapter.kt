/*
 * Lists products for GRV entry, searchable by name or SKU code, and shows rate and quantity only
 * on selected rows. submitItems keeps the full list as the base that filter narrows, and both pass
 * their result to ListAdapter, which diffs it against the shown list on a background thread.
 * onItemClick is copied into each holder when the holder is created, so it must be set before the
 * first rows appear.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.GrvProductsItemBinding
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.utils.loge

class GrvProductsAdapter(private val viewModel: TripVM) :
    ListAdapter<Product, GrvProductsAdapter.MyViewHolder>(DiffCallback()) {

    class MyViewHolder(
        private val binding: GrvProductsItemBinding,
        private val viewModel: TripVM,
        val onItemClick: ((Product) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product) = with(binding) {
            loge(item.name, "itemName")

            with(item) {
                textItemName.text = name
                textItemId.text = "$id"

                loge(item.isSelected, "isSelected")
                ivCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
                tvRate.visibility = if (isSelected) View.VISIBLE else View.GONE
                // A grvPrice whose integer part is 0 falls back to price: 0.5 truncates to 0, so
                // price is shown.
                tvRate.text = "${if (grvPrice.toInt() != 0) grvPrice else price}"
                tvQuantity.visibility = if (isSelected) View.VISIBLE else View.GONE
                tvQuantity.text = "$grvQuantity"
            }

            // Reassigned on every bind so the listener captures the product now in this row.
            itemView.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }


    /**
     * The unfiltered base for filter; filteredList holds the last result passed to submitList.
     */
    private var originalList: List<Product> = listOf()
    private var filteredList: List<Product> = listOf()
    var onItemClick: ((Product) -> Unit)? = null

    fun submitItems(list: List<Product>) {
        originalList = list
        filteredList = list
        submitList(list)
    }


    fun filter(query: String) {
        // An empty query restores every product; otherwise matching ignores case, so "cola"
        // matches a name or SKU containing COLA.
        val newList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.name.contains(query, ignoreCase = true) ||
                        it.skuCode.contains(query, ignoreCase = true)
            }
        }
        filteredList = newList
        submitList(filteredList)
    }

    class DiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
            oldItem.id == newItem.id

        /**
         * Only selection, GRV price and GRV quantity are compared, so a row whose name or price
         * alone changes is not redrawn.
         */
        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
            oldItem.isSelected == newItem.isSelected &&
                    oldItem.grvPrice == newItem.grvPrice &&
                    oldItem.grvQuantity == newItem.grvQuantity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            GrvProductsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            viewModel,
            onItemClick
        )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


}
