/*
 * The products whose stock is counted at an outlet: each row shows the product's picture, code,
 * name and factor, and takes the cartons and pieces found, which go straight into the product's
 * ctn, pcs and stockQty (cartons times factor plus pieces). The camera button takes a shelf photo
 * through the capture dialog and shows it on the row.
 */
package com.norlavex.spro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentNonProductiveListItemBinding
import com.norlavex.spro.order.Config
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.ui.camera.CaptureDialogFragment

class NonProductiveListAdapter(private val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<NonProductiveListAdapter.ViewHolder>() {

    /**
     * Assigning a list redraws every row. The watchers below change these Product objects in
     * place, so the caller's list holds the entered counts.
     */
    var data: List<Product> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Photos are kept in the adapter by skuCode so they survive view recycling. Products sharing a
     * skuCode, or with a null one, share a single photo.
     */
    private val photos = mutableMapOf<String?, Any>()

    inner class ViewHolder(val binding: FragmentNonProductiveListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The watchers are attached once per holder and find the product by position when they
            // fire. Blank or non-numeric text counts as 0, and stockQty is recomputed after every
            // change.
            binding.tietCTN.doAfterTextChanged { text -> current()?.let { it.ctn = text.toString().toIntOrNull() ?: 0; count(it) } }
            binding.tietPCS.doAfterTextChanged { text -> current()?.let { it.pcs = text.toString().toIntOrNull() ?: 0; count(it) } }
            binding.btnCaptureImage.setOnClickListener {
                // The product is captured when the button is clicked, so the photo is filed under
                // the product that was shown then.
                val product = current() ?: return@setOnClickListener
                CaptureDialogFragment(maxAllowed = 1, photoList = { files ->
                    files.firstOrNull()?.let {
                        // The photo is stored even if the row has since moved to another product.
                        // The check below limits only the immediate display.
                        photos[product.skuCode] = it
                        // Identity comparison ensures the image is not drawn onto a row that was
                        // recycled for a different product while the dialog was open.
                        if (current() === product) Glide.with(binding.capturedImage).load(it).into(binding.capturedImage)
                    }
                }).show(fragmentManager, "stock_photo")
            }
        }

        // getOrNull returns null for a position outside data, such as NO_POSITION (-1), so events
        // on detached rows are ignored.
        private fun current(): Product? = data.getOrNull(bindingAdapterPosition)

        private fun count(product: Product) {
            // Cartons are turned into pieces with the item factor. For example, ctn 2, itemFactor
            // 12 and pcs 5 give stockQty 29.
            product.stockQty = product.ctn * product.itemFactor + product.pcs
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FragmentNonProductiveListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = data[position]
        with(holder.binding) {
            tvProductCode.text = product.skuCode
            tvProductName.text = product.name
            tvFactor.text = "Factor: ${product.itemFactor}"
            // Zero counts show as empty fields rather than "0".
            tietCTN.setText(if (product.ctn > 0) product.ctn.toString() else "")
            tietPCS.setText(if (product.pcs > 0) product.pcs.toString() else "")
            // The picture URL is Config's image base URL plus imgShort, with product_placeholder
            // shown until it loads.
            Glide.with(ivProduct).load(Config.getImageBaseUrl() + product.imgShort)
                .placeholder(R.drawable.product_placeholder).into(ivProduct)
            // For a product with no photo the model is null, which replaces any image left over
            // from the row's previous product.
            Glide.with(capturedImage).load(photos[product.skuCode]).into(capturedImage)
        }
    }
}
