/*
 * Shows orderUAE Outlet rows in a RecyclerView, with name, address, code and a distance suffixed
 * with M. New lists arrive through submitItems and go to an AsyncListDiffer. The differ compares
 * them using Outlet.DIFFER_OUTLET and then replaces currentList. getItemCount and onBindViewHolder
 * both read currentList, so counts and bound items stay in step. Taps pass the row's Outlet to the
 * onItemClickListener lambda.
 */
package com.norlavex.spro.outletVerify.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.RowUpdateOutletBinding
import com.norlavex.spro.orderUAE.model.Outlet
import timber.log.Timber

class UpdateOutletAdapter : RecyclerView.Adapter<UpdateOutletAdapter.ViewHolder>() {

    /**
     * The holder captures this value at bind time, so rows already on screen keep the old listener
     * until they are rebound.
     */
    var onItemClickListener: ((Outlet) -> Unit)? = null

    class ViewHolder(private val binding: RowUpdateOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Outlet, onItemClickListener: ((Outlet) -> Unit)?) {
            with(binding) {
                tvName.text = data.name
                tvAddress.text = data.outletAddress
                tvCode.text = data.code
                tvDistance.text = "${Utils.getDigitFigure(data.distance, 0)} M"

                root.setOnClickListener {
                    onItemClickListener?.invoke(data)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }

    private val differ = AsyncListDiffer(this, Outlet.DIFFER_OUTLET)

    fun submitItems(updatedItems: List<Outlet>){
        differ.submitList(updatedItems)
        // submitList can finish its diff on a background thread, so the size logged here may still
        // be that of the previous list.
        Timber.e("Global: differ.size: ${differ.currentList.size}")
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
