/*
 * Shows a list of merchandise products, binding each one's text, image, growth figure and
 * subcategory into a row and reporting row taps through onClickListener. The list is held in
 * products and replaced through setData, which computes a DiffUtil result between the old and new
 * lists and dispatches it so only changed rows are redrawn. Images are loaded asynchronously with
 * the app's shared Coil loader, with a default drawable for loading, failure and a missing URL.
 */
package com.velsator.merchandise.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.velsator.merchandise.R
import com.velsator.merchandise.data.model.MerchandiseProductsResponse
import com.velsator.merchandise.databinding.ListItemProductsMerchandiseBinding

class ProductListAdapter : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    var onClickListener: ((MerchandiseProductsResponse.Data) -> Unit)? = null
    /**
     * Assigning a new list here skips the diff and notifies no rows; setData is the path that
     * keeps rows and data in step.
     */
    var products: MutableList<MerchandiseProductsResponse.Data> = mutableListOf()

    inner class ProductViewHolder(val binding: ListItemProductsMerchandiseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            product: MerchandiseProductsResponse.Data,
            onClick: ((MerchandiseProductsResponse.Data) -> Unit)?
        ) {
            // An itemId of 0 hides only the four text fields; the image, growth and subcategory
            // lines are still bound below. The else branch shows them again when a recycled
            // holder had hidden them.
            if (product.itemId == 0) {
                binding.tvProductName.visibility = View.GONE
                binding.tvProductCode.visibility = View.GONE
                binding.tvFactor.visibility = View.GONE
                binding.tvMrp.visibility = View.GONE
            } else {
                binding.tvProductName.visibility = View.VISIBLE
                binding.tvProductCode.visibility = View.VISIBLE
                binding.tvFactor.visibility = View.VISIBLE
                binding.tvMrp.visibility = View.VISIBLE
                // A null name or code shows "N/A" rather than an empty field.
                binding.tvProductName.text = product.itemName ?: "N/A"
                binding.tvProductCode.text =
                    binding.root.context.getString(R.string.code_tv, product.itemCode ?: "N/A")
                binding.tvFactor.text = binding.root.context.getString(R.string.factor_tv, product.itemFactor)
                binding.tvMrp.text = binding.root.context.getString(R.string.mrp_tv, product.itemMrp)
            }
            val ivProduct = binding.ivProduct
            val loader = Coil.imageLoader(ivProduct.context)
            val request = ImageRequest.Builder(ivProduct.context)
                .data(product.itemImgUrl)
                .target(ivProduct)
                .placeholder(R.drawable.product_default_img)
                .error(R.drawable.product_default_img)
                .fallback(R.drawable.product_default_img)
                .build()
            // The request's target is the ImageView, so when a row is rebound its new request
            // replaces any load still running for the old product.
            loader.enqueue(request)
            // A growthPercentage of 12.5, for example, shows as "12.5 %".
            binding.tvResult.text = "${product.growthPercentage} %"
            binding.tvSubCategoryCode.text = binding.root.context.getString(
                R.string.sub_category_code_tv,
                product.subcCode
            )
            binding.tvSubCategoryName.text = binding.root.context.getString(
                R.string.sub_category_name_tv,
                product.subcName
            )
            binding.root.setOnClickListener {
                onClick?.invoke(product)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding: ListItemProductsMerchandiseBinding =
            ListItemProductsMerchandiseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], onClickListener)
    }

    fun setData(newItems: List<MerchandiseProductsResponse.Data>) {
        // The callback keeps a reference to products itself, so the diff must be computed before
        // products is cleared; clearing first would make it compare against an empty list.
        val diffUtilCallback = MyDiffCallback(products, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        products.clear()
        products.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class MyDiffCallback(
        private val oldList: List<MerchandiseProductsResponse.Data>,
        private val newList: List<MerchandiseProductsResponse.Data>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Identity and contents both use equality, so a product whose fields change counts as a
         * removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
