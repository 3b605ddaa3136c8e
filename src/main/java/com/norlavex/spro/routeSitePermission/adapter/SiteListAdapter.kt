/*
 * The outlets of a route-site permission list, one ticked-or-not row each with site code, name
 * and route. A tap flips the row's tick; checkedItems gives the ticked outlets in list order.
 */
package com.norlavex.spro.routeSitePermission.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.routeSitePermission.model.RouteSitePermission

class SiteListAdapter : RecyclerView.Adapter<SiteListAdapter.ViewHolder>() {

    private var items = listOf<RouteSitePermission>()
    /**
     * This set holds positions, not sites, so it only matches the current items. That is why
     * submitItems clears it.
     */
    private val checked = mutableSetOf<Int>()

    inner class ViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // remove returns true only if the row was ticked. Otherwise the position is added,
                // so the tick flips: tapping position 2 twice adds it and then removes it.
                if (!checked.remove(position)) checked.add(position)
                // The check mark is set on the view directly, without a rebind.
                view.isChecked = position in checked
            }
        }
    }

    fun submitItems(list: List<RouteSitePermission>) {
        items = list.toList()
        checked.clear()
        notifyDataSetChanged()
    }

    /**
     * filterIndexed keeps list order whatever the tap order. If positions 4 and 1 are ticked, item
     * 1 comes back first.
     */
    fun checkedItems() = items.filterIndexed { index, _ -> index in checked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.view.text = "${item.siteCode} - ${item.siteName}\n${item.routeName}"
        // Recycled views carry the previous row's tick, so the state is always restored from the
        // set.
        holder.view.isChecked = position in checked
    }
}
