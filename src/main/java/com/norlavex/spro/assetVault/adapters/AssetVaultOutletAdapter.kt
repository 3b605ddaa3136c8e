/*
 * Shows outlets as rows with name, address, code and distance in metres, and hands the tapped
 * Outlet to a callback. Lists from submitItems are diffed by AsyncListDiffer using
 * Outlet.DIFFER_OUTLET, and both the item count and binding read the differ's current list, so
 * they always agree. The callback is captured when a row is bound, so rows bound before it is set
 * won't report taps until they are bound again.
 */
package com.norlavex.spro.assetVault.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.RowUpdateOutletBinding
import com.norlavex.spro.orderUAE.model.Outlet

class AssetVaultOutletAdapter : RecyclerView.Adapter<AssetVaultOutletAdapter.ViewHolder>() {

    var onItemClickListener: ((Outlet) -> Unit)? = null

    private val differ = AsyncListDiffer(this, Outlet.DIFFER_OUTLET)


    fun submitItems(updatedItems: List<Outlet>) {
        differ.submitList(updatedItems)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position],
            onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            RowUpdateOutletBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    class ViewHolder(private val binding: RowUpdateOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Outlet, onItemClickListener: ((Outlet) -> Unit)?) {
            binding.tvName.text = data.name
            binding.tvAddress.text = data.outletAddress
            binding.tvCode.text = data.code
            binding.tvDistance.text = "${Utils.getDigitFigure(data.distance, 0)} M"
            // Set on every bind, which replaces the listener of a recycled row so that it reports
            // the outlet it now shows.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(data)
            }
        }

    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }
}
