/*
 * Shows nearby AroundOutlet.Outlet rows in a RecyclerView, with name, address, code and a distance
 * suffixed with KM. Callers push whole new lists through submitItems into an AsyncListDiffer. The
 * differ compares the new list with the old one and then replaces currentList. getItemCount and
 * onBindViewHolder both read currentList, so the row count and the bound items always come from
 * the same list. A tap on a row calls the shared onItemClickListener lambda with that row's
 * outlet.
 */
package com.norlavex.spro.outletVerify.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.RowUpdateOutletBinding
import com.norlavex.spro.outletVerify.models.AroundOutlet

class OutletThanaAdapter : RecyclerView.Adapter<OutletThanaAdapter.ViewHolder>() {

    /**
     * Each row receives this value when it is bound, so changing it later only affects rows bound
     * after the change.
     */
    var onItemClickListener: ((AroundOutlet.Outlet) -> Unit)? = null

    class ViewHolder(private val binding: RowUpdateOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: AroundOutlet.Outlet, onItemClickListener: ((AroundOutlet.Outlet) -> Unit)?) {
            with(binding) {
                tvName.text = data.outletName
                tvAddress.text = data.outletAddress
                tvCode.text = data.outletCode
                tvDistance.text = "${Utils.getDigitFigure(data.distanceInKm, 0)} KM"

                root.setOnClickListener {
                    onItemClickListener?.invoke(data)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }

    /**
     * DIFFER_OUTLET decides which old and new items count as the same and whether their contents
     * changed, which drives the row animations.
     */
    private val differ = AsyncListDiffer(this, AroundOutlet.Outlet.DIFFER_OUTLET)

    fun submitItems(updatedItems: List<AroundOutlet.Outlet>){
        differ.submitList(updatedItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowUpdateOutletBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position], onItemClickListener)
    }

}
