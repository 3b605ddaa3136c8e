/*
 * Displays AddOutletRequest RouteSite entries, one row per site with site, route and user lines,
 * an existing-name line and accept and reject buttons. ListAdapter diffs submitted lists through
 * DiffCallback, bind fills each row, and the buttons forward the row's item to onAccept or
 * onReject, which the host assigns.
 */
package com.velsator.route_approval.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.route_approval.R
import com.velsator.route_approval.databinding.ItemRouteSiteBinding
import com.velsator.route_approval.model.AddOutletRequest

class RouteSiteAdapter :
    ListAdapter<AddOutletRequest.Data.RouteSite, RouteSiteAdapter.RouteSiteViewHolder>(DiffCallback()) {

    /**
     * Read when a button is tapped rather than when a row is bound; if left null, taps have no
     * effect.
     */
    var onAccept: ((AddOutletRequest.Data.RouteSite) -> Unit)? = null
    var onReject: ((AddOutletRequest.Data.RouteSite) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteSiteViewHolder {
        // The row is inflated without attaching it, since RecyclerView adds item views to itself.
        val binding = ItemRouteSiteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RouteSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RouteSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class RouteSiteViewHolder(private val binding: ItemRouteSiteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddOutletRequest.Data.RouteSite) {
            binding.tvSiteName.text = "${item.siteCode} - ${item.siteName}"
            binding.tvRouteName.text = "${item.routCode} - ${item.routName}"
            binding.tvAempName.text = "${item.aempUsnm} - ${item.aempName}"
            // An empty aempNameExisting falls back to the another_sr_route string resource, so
            // this line always shows some text.
            if(item.aempNameExisting.isNotEmpty()) {
                binding.tvAempNameExisting.text = "${item.aempNameExisting}"
            } else {
                binding.tvAempNameExisting.text = binding.tvAempNameExisting.context.getString(R.string.another_sr_route)
            }

            // Set button click listeners
            binding.btnAccept.setOnClickListener {
                onAccept?.invoke(item)
            }

            binding.btnReject.setOnClickListener {
                onReject?.invoke(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AddOutletRequest.Data.RouteSite>() {
        override fun areItemsTheSame(
            oldItem: AddOutletRequest.Data.RouteSite,
            newItem: AddOutletRequest.Data.RouteSite
        ): Boolean {
            // Two entries are the same row when their ids match; a content change is detected
            // through the model's equals.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AddOutletRequest.Data.RouteSite,
            newItem: AddOutletRequest.Data.RouteSite
        ): Boolean {
            return oldItem == newItem

        }
    }
}
