/*
 * Shows shops from a visit-orders response, each with its name, last visit text and a status badge
 * whose drawable and text color depend on the status string. onBindViewHolder reads the adapter's
 * callback properties at bind time and passes them to MyViewHolder.bind, which attaches the
 * listeners. Tapping the phone field opens the dialer directly from the row's view. Tapping
 * anywhere else on the row calls onItemClick. DiffCallback pairs shops by id and compares their
 * contents with equals.
 */
package com.velsator.dms.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.dms.R
import com.velsator.dms.databinding.ListItemShopDmsBinding
import com.velsator.dms.model.SrVisitOrdersResponse

class SrVisitOrdersAdapter :
    ListAdapter<SrVisitOrdersResponse.Shop, SrVisitOrdersAdapter.MyViewHolder>(DiffCallback()) {

    // Callback for item click
    var onItemClick: ((SrVisitOrdersResponse.Shop) -> Unit)? = null

    // Callback for phone click
    var onPhoneClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ListItemShopDmsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        // Passes the callbacks as they are at this moment, and the row's listeners keep these
        // references.
        holder.bind(item, onPhoneClick, onItemClick)
    }

    class MyViewHolder(private val binding: ListItemShopDmsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: SrVisitOrdersResponse.Shop,
            onPhoneClick: ((String) -> Unit)?,
            onItemClick: ((SrVisitOrdersResponse.Shop) -> Unit)?
        ) {
            // Set shop details
            binding.tvShopName.text = item.name
            binding.tvLastVisitDate.text = "Last Visit: ${item.lastVisitDate}"
            binding.tvStatus.text = item.status

            // Apply status styling
            when (item.status) {
                "Non-Visited" -> {
                    binding.tvStatus.setBackgroundResource(R.drawable.status_badge_not_visited_dms)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.velsator.core.R.color.core_red
                        )
                    )
                }

                "Ordered" -> {
                    binding.tvStatus.setBackgroundResource(R.drawable.status_badge_ordered_dms)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.velsator.core.R.color.orange
                        )
                    )
                }

                "Delivery" -> {
                    binding.tvStatus.setBackgroundResource(R.drawable.status_badge_active_dms)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.velsator.core.R.color.core_green
                        )
                    )
                }

                "Active" -> {
                    binding.tvStatus.setBackgroundResource(R.drawable.status_badge_active_dms)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            com.velsator.core.R.color.core_green
                        )
                    )
                }
            }

            // Handle phone click - open dialer
            binding.tvPhone.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                val intent = Intent(Intent.ACTION_DIAL)
                // For example, a phone value of 555 gives the URI tel:555.
                intent.data = Uri.parse("tel:${item.phone}")
                // Starts the activity from the clicked view's context.
                it.context.startActivity(intent)
            }

            // Handle whole item click
            binding.root.setOnClickListener {
                // Does nothing when no item callback has been assigned.
                onItemClick?.invoke(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SrVisitOrdersResponse.Shop>() {
        override fun areItemsTheSame(
            oldItem: SrVisitOrdersResponse.Shop,
            newItem: SrVisitOrdersResponse.Shop
        ): Boolean {
            // Identity is the shop id, so a shop whose status changes keeps its row and is rebound
            // rather than replaced.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SrVisitOrdersResponse.Shop,
            newItem: SrVisitOrdersResponse.Shop
        ): Boolean {
            // Relies on Shop's equals. Any field it compares that differs triggers a rebind of
            // that row.
            return oldItem == newItem
        }
    }
}
