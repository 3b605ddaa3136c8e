/*
 * Renders stock-taking products, each row showing product details and an image plus carton and
 * piece fields the user types into. Typed counts are written straight into the
 * StockTakingProductsData objects in the current list, so getFilteredList later reads them back
 * with no separate state. Tapping a row flips its isExpanded flag and rebinds it, which shows or
 * hides the input holder. getFilteredList keeps only rows with a count and sets stock to carton ×
 * itemFactor + piece on copies.
 */
package com.velsator.stock_taking.presentation.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.velsator.core.utils.gone
import com.velsator.core.utils.hideKeyboard
import com.velsator.core.utils.loge
import com.velsator.core.utils.show
import com.velsator.stock_taking.R
import com.velsator.stock_taking.data.model.StockTakingProductsData
import com.velsator.stock_taking.databinding.StockTakingProductItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ProductListAdapter :
    ListAdapter<StockTakingProductsData, ProductListAdapter.ProductViewHolder>(MyDiffCallback()) {

    private val adapterScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    var onClickListener: ((StockTakingProductsData) -> Unit)? = null

    var isUpdated: Boolean = false

    inner class ProductViewHolder(val binding: StockTakingProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps its watchers so the next bind can detach them; otherwise a recycled
         * holder would go on writing typed text into the product it showed before.
         */
        private var cartonWatcher: TextWatcher? = null
        private var pcsWatcher: TextWatcher? = null

        @SuppressLint("SetTextI18n")
        fun bind(product: StockTakingProductsData, onClick: ((StockTakingProductsData) -> Unit)?) {

            loge("", "product_name: ${product.itemName}")

            // An itemId of 0 hides name, code, factor and MRP, but the image, stock, sub-category
            // and input fields below are still bound.
            if (product.itemId == 0) {
                binding.tvProductName.isVisible = false
                binding.tvProductCode.isVisible = false
                binding.tvFactor.isVisible = false
                binding.tvMrp.isVisible = false
            } else {
                binding.tvProductName.isVisible = true
                binding.tvProductCode.isVisible = true
                binding.tvFactor.isVisible = true
                binding.tvMrp.isVisible = true

                binding.tvProductName.text = product.itemName ?: "N/A"
                binding.tvProductCode.text = binding.root.context.getString(
                    R.string.code_tv,
                    product.itemCode ?: "N/A"
                )
                binding.tvFactor.text = binding.root.context.getString(
                    R.string.factor_tv,
                    product.itemFactor
                )
                binding.tvMrp.text = binding.root.context.getString(
                    R.string.mrp_tv,
                    product.itemMrp
                )
            }

            // Coil shows the default image while loading, on failure, and when itemImgUrl is null.
            Coil.imageLoader(binding.ivProduct.context).enqueue(
                ImageRequest
                    .Builder(binding.ivProduct.context)
                    .data(product.itemImgUrl)
                    .target(binding.ivProduct)
                    .apply {
                        placeholder(R.drawable.product_default_img)
                        error(R.drawable.product_default_img)
                        fallback(R.drawable.product_default_img)
                    }
                    .build()
            )

            // Shows the stored stock, not a value recomputed from the typed counts.
            binding.tvResult.text = "${product.stock}"

            binding.tvSubCategoryCode.text = binding.root.context.getString(
                R.string.sub_category_code_tv,
                product.subcCode
            )
            binding.tvSubCategoryName.text = binding.root.context.getString(
                R.string.sub_category_name_tv,
                product.subcName
            )

            // Remove old watchers
            cartonWatcher?.let { binding.etCarton.removeTextChangedListener(it) }
            pcsWatcher?.let { binding.etPcs.removeTextChangedListener(it) }

            // Text is set only after the old watchers are removed, so filling the fields does not
            // write back into a product; counts of 0 or less show as an empty field.
            binding.etCarton.setText(product.carton.takeIf { it > 0 }?.toString() ?: "")
            binding.etPcs.setText(product.piece.takeIf { it > 0 }?.toString() ?: "")

            cartonWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Empty, non-numeric or out-of-Int-range text counts as 0, so clearing "5"
                    // sets carton to 0 and hides the tick if piece is also 0.
                    val newValue = s?.toString()?.toIntOrNull() ?: 0
                    // Writes and refreshes the tick only on a real change.
                    if (product.carton != newValue) {
                        product.carton = newValue
                        updateTickIcon(product)
                    }
                }
            }
            pcsWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val newValue = s?.toString()?.toIntOrNull() ?: 0
                    if (product.piece != newValue) {
                        product.piece = newValue
                        updateTickIcon(product)
                    }
                }
            }
            binding.etCarton.addTextChangedListener(cartonWatcher)
            binding.etPcs.addTextChangedListener(pcsWatcher)

            // The keyboard is hidden whenever a count field loses focus.
            binding.etPcs.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard(binding.etPcs)
                }
            }

            binding.etCarton.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideKeyboard(binding.etCarton)
                }
            }

            // Expansion comes from the product, so it survives view recycling.
            if (product.isExpanded) binding.etHolder.show() else binding.etHolder.gone()

            // Toggle expand/collapse of the quantity inputs
            binding.root.setOnClickListener {
                // A holder that is being removed reports NO_POSITION, and toggling it then is
                // skipped.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    product.isExpanded = !product.isExpanded
                    // Rebinding this row runs bind again, which applies the new isExpanded through
                    // show or gone.
                    this@ProductListAdapter.notifyItemChanged(pos)
                }
            }
            // Sets the tick for the counts already stored, before any typing.
            updateTickIcon(product)
        }

        fun updateTickIcon(product: StockTakingProductsData) {
            val totalStock = product.carton * product.itemFactor + product.piece
            // The tick shows when either count is positive, e.g. carton 0 and piece 3 shows it.
            val hasData = product.carton > 0 || product.piece > 0
            binding.ivTick.isVisible = hasData
        }
    }

    class MyDiffCallback : DiffUtil.ItemCallback<StockTakingProductsData>() {
        override fun areItemsTheSame(
            oldItem: StockTakingProductsData,
            newItem: StockTakingProductsData
        ): Boolean {
            // Rows are the same item when itemId matches; content is compared with equality below.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: StockTakingProductsData,
            newItem: StockTakingProductsData
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = StockTakingProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position)
        holder.bind(product, onClickListener)
    }

    fun setData(newItems: List<StockTakingProductsData>) {
        // submitList diffs against currentList using MyDiffCallback.
        submitList(newItems)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Once cancelled, adapterScope cannot start new coroutines, even if the adapter is
        // attached again.
        adapterScope.cancel()
    }

    /**
     * Example: carton 2, itemFactor 12, piece 3 gives stock 27; copy leaves the stock of the items
     * in currentList unchanged.
     */
    fun getFilteredList(): List<StockTakingProductsData> {
        return currentList
            .filter { it.carton > 0 || it.piece > 0 }
            .map { item ->
                item.copy(stock = (item.carton * item.itemFactor) + item.piece)
            }
    }

}
