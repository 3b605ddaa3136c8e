/*
 * Lists DeleteSiteRequestItem RouteSite entries in a RecyclerView, one row per entry with accept
 * and reject buttons. ListAdapter diffs each submitted list with DiffCallback, and
 * onBindViewHolder fills a row from getItem(position). The host assigns onAccept and onReject to
 * act on the tapped entry.
 */
package com.velsator.route_approval.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.route_approval.databinding.ItemRouteSiteDeleteBinding
import com.velsator.route_approval.model.DeleteSiteRequestItem

class DeleteSiteAdapter :
    ListAdapter<DeleteSiteRequestItem.Data.RouteSite, DeleteSiteAdapter.RouteSiteViewHolder>(
        DiffCallback()
    ) {

    /**
     * Both callbacks are read at click time, not at bind time, so they can be set after the list
     * is shown; while null, taps do nothing.
     */
    var onAccept: ((DeleteSiteRequestItem.Data.RouteSite) -> Unit)? = null
    var onReject: ((DeleteSiteRequestItem.Data.RouteSite) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteSiteViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        val binding = ItemRouteSiteDeleteBinding.inflate(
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

    inner class RouteSiteViewHolder(private val binding: ItemRouteSiteDeleteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeleteSiteRequestItem.Data.RouteSite) {
            binding.tvSiteName.text = "${item.siteCode} - ${item.siteName}"
            binding.tvRouteName.text = "${item.routCode} - ${item.routName}"
            binding.tvAempName.text = "${item.aempUsnm} - ${item.aempName}"


            // Set button click listeners
            binding.btnAccept.setOnClickListener {
                onAccept?.invoke(item)
            }

            binding.btnReject.setOnClickListener {
                onReject?.invoke(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DeleteSiteRequestItem.Data.RouteSite>() {
        override fun areItemsTheSame(
            oldItem: DeleteSiteRequestItem.Data.RouteSite,
            newItem: DeleteSiteRequestItem.Data.RouteSite
        ): Boolean {
            // Rows are matched by id; a matched row is rebound only when the model's equals
            // reports a change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DeleteSiteRequestItem.Data.RouteSite,
            newItem: DeleteSiteRequestItem.Data.RouteSite
        ): Boolean {
            return oldItem == newItem

        }
    }
}
