/*
 * Lists product search results. A ListAdapter diffs submitted lists of
 * ProductSearchResponse.Product by item_Id, and each row shows the name, category, item_Code and
 * image. A tap on a row goes to the onClick callback that the host assigns.
 */
package com.velsator.product_problem.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.product_problem.data.model.ProductSearchResponse
import com.velsator.product_problem.databinding.SearchedProductLayoutBinding

class ProductListAdapter() :
    ListAdapter<ProductSearchResponse.Product, ProductListAdapter.ProductViewHolder>(
        ProductDiffCallback()
    ) {

    /**
     * A null value leaves taps without effect. The property is read at tap time, so it may be set
     * after rows already exist.
     */
    var onClick: ((ProductSearchResponse.Product) -> Unit)? = null

    class ProductDiffCallback : DiffUtil.ItemCallback<ProductSearchResponse.Product>() {
        /**
         * Rows are matched by item_Id, so a product with the same item_Id but changed fields is
         * updated in place.
         */
        override fun areItemsTheSame(
            oldItem: ProductSearchResponse.Product,
            newItem: ProductSearchResponse.Product
        ) =
            oldItem.Item_Id == newItem.Item_Id

        override fun areContentsTheSame(
            oldItem: ProductSearchResponse.Product,
            newItem: ProductSearchResponse.Product
        ) = oldItem == newItem

    }

    inner class ProductViewHolder(private val binding: SearchedProductLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductSearchResponse.Product) {
            binding.apply {
                tvProduct.text = item.Item_name
                tvCategory.text = item.category_name
                tvSkuCode.text = item.Item_Code
                // The image comes from amim_imgl and is loaded through the core loadDrawable
                // extension.
                ivProduct.loadDrawable(item.amim_imgl)

                // The bounce listener is replaced on each bind and captures this item, so a reused
                // row reports the product it currently shows.
                root.setBounceClickListener {
                    onClick?.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            SearchedProductLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Here getItem always returns an element of the list last given to submitList, with no
        // null placeholders.
        val item = getItem(position)
        holder.bind(item)
    }
}
