/*
 * Lists products in a RecyclerView, each row showing name, SKU code, stock split into cartons and
 * pieces, formatted price and item factor. When checkbox mode is on, ticking a row writes
 * isSelected straight into that Product object, so the ticked state lives in the list and not in
 * the views. Callers supply data through setItems and switch the mode with updateShowCheckBox.
 * Afterwards, getUnverifiedItems or getFirstUnverifiedPosition report the products left unticked.
 */
package com.norlavex.spro.deliveryModuleUAE.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.RowProductBinding
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.velsator.core.promoRecal.model.Product

class ProductsAdapter(
    private var isShowCheckBox: Boolean = false
) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

    /**
     * Holds the same list reference passed to setItems, so ticking a checkbox changes the caller's
     * Product objects directly.
     */
    private var items: List<Product> = ArrayList()
    /**
     * Both are set again on every onCreateViewHolder call, so they stay null until the first row
     * is created.
     */
    private var context: Context? = null
    var user: User? = null

    fun setItems(items: List<Product>) {
        this.items = items
        notifyDataSetChanged()
    }


    fun getItem(pos: Int) = items[pos]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        user = User(context)
        val binding = RowProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            textItemName.text = item.name
            textItemId.text = item.skuCode
            tvQuantity.text = getQty(item)
            tvRate.text = Utils.getPriceFormat(item.price)
            tvFocInfo.text = "${item.itemFactor}"

            if (isShowCheckBox) {
                checkboxVerifyItem.visibility = View.VISIBLE
                // The old listener is detached first because a recycled row still carries the
                // previous product's listener, and setting isChecked would fire it and overwrite
                // that product's isSelected.
                checkboxVerifyItem.setOnCheckedChangeListener(null)
                checkboxVerifyItem.isChecked = item.isSelected
                checkboxVerifyItem.setOnCheckedChangeListener { _, isChecked ->
                    item.isSelected = isChecked
                }
            } else {
                checkboxVerifyItem.visibility = View.GONE
                checkboxVerifyItem.setOnCheckedChangeListener(null) // Prevent unexpected state changes
            }
        }
    }

    // Splits the stock quantity into cartons and loose pieces
    private fun getQty(item: Product): String {
        // With integer division, stockQty 27 and itemFactor 12 give 27 / 12 = 2 and 27 % 12 = 3,
        // so the text reads 2 ctn 3 pcs.
        return "${item.stockQty / item.itemFactor} ctn ${item.stockQty % item.itemFactor} pcs"
    }



    override fun getItemCount(): Int = items.size

    /**
     * Keeps products whose isSelected is false; the result is empty when all are ticked or no
     * items are set.
     */
    fun getUnverifiedItems(): List<Product> {
        return items.filter { !it.isSelected }
    }

    /**
     * Returns -1 when every product is ticked or the list is empty, so check the value before
     * scrolling to it.
     */
    fun getFirstUnverifiedPosition(): Int {
        return items.indexOfFirst { !it.isSelected }
    }

    inner class Holder(var binding: RowProductBinding) : RecyclerView.ViewHolder(binding.root),
        GestureDetector.OnGestureListener {

        var mGesture = GestureDetector(binding.root.context, this)

        fun onBind(item: DmTripWiseSROutletInfoList) {
            itemView.setOnClickListener {

            }


        }

        override fun onShowPress(motionEvent: MotionEvent) {
        }
        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            return false
        }
        override fun onDown(motionEvent: MotionEvent): Boolean {
            return false
        }
        override fun onFling(motionEvent: MotionEvent?, motionEvent1: MotionEvent, v: Float, v1: Float): Boolean {
            return false
        }
        override fun onScroll(motionEvent: MotionEvent?, motionEvent1: MotionEvent, v: Float, v1: Float): Boolean {
            return false
        }
        override fun onLongPress(motionEvent: MotionEvent) {
        }

    }

    /**
     * The mode affects every row, so all rows are rebound rather than a single range.
     */
    fun updateShowCheckBox(show: Boolean) {
        isShowCheckBox = show
        notifyDataSetChanged()
    }


    interface OnItemClickListener {
        fun onClick(v: View?, position: Int)
    }
}
