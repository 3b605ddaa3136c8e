/*
 * Shows RouteChangeRequest Route entries as rows with a from route, a to route, a user line and
 * accept and reject buttons. Submitted lists are diffed by DiffCallback, each row is bound from
 * getItem(position), and taps are forwarded to the onAccept or onReject callback set by the host.
 */
package com.velsator.route_approval.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.route_approval.databinding.ItemRouteChangeBinding
import com.velsator.route_approval.model.RouteChangeRequest

class RouteChangeAdapter :
    ListAdapter<RouteChangeRequest.Data.Route, RouteChangeAdapter.RouteSiteViewHolder>(
        DiffCallback()
    ) {

    /**
     * Looked up only when a button is tapped, so assigning them late still works; a null callback
     * makes the tap a no-op.
     */
    var onAccept: ((RouteChangeRequest.Data.Route) -> Unit)? = null
    var onReject: ((RouteChangeRequest.Data.Route) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteSiteViewHolder {
        val binding = ItemRouteChangeBinding.inflate(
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

    inner class RouteSiteViewHolder(private val binding: ItemRouteChangeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RouteChangeRequest.Data.Route) {
            // The from line uses routCodeFrom with routNameForm, while the to line uses routCode
            // with routName.
            binding.tvFromRoute.text = "${item.routCodeFrom} - ${item.routNameForm}"
            binding.tvToRoute.text = "${item.routCode} - ${item.routName}"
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

    class DiffCallback : DiffUtil.ItemCallback<RouteChangeRequest.Data.Route>() {
        override fun areItemsTheSame(
            oldItem: RouteChangeRequest.Data.Route,
            newItem: RouteChangeRequest.Data.Route
        ): Boolean {
            // Identity is the id alone; areContentsTheSame then uses the model's equals to decide
            // whether the row is redrawn.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RouteChangeRequest.Data.Route,
            newItem: RouteChangeRequest.Data.Route
        ): Boolean {
            return oldItem == newItem

        }
    }
}
