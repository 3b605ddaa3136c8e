/*
 * Shows a list of nearby sites as cards, each with category, code, status, distance, rating,
 * address, tele-status icon and a coloured type badge. The host sets the five nullable callback
 * fields and then submits lists. onBindViewHolder hands each row's item and the current callbacks
 * to the view holder, which fills the views and wires the click listeners. DiffCallback matches
 * rows by outletID so list updates change rows per site, and getPositionById lets callers find a
 * site's row in the submitted list.
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.orZero
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.show
import com.velsator.core.utils.toUppercaseType
import com.velsator.search.R
import com.velsator.search.data.AroundSiteResponse
import com.velsator.search.databinding.ListItemOutletBinding

class AroundSiteAdapter() : ListAdapter<AroundSiteResponse.Data, AroundSiteAdapter.AroundSiteViewHolder>(DiffCallback()) {

    /**
     * Callbacks are read at bind time and captured by each row's listeners, so setting one after
     * rows are bound reaches those rows only once they are rebound.
     */
    var onClick: ((AroundSiteResponse.Data) -> Unit)? = null
    var onCallClick: ((AroundSiteResponse.Data) -> Unit)? = null
    var onMapClick: ((AroundSiteResponse.Data) -> Unit)? = null
    var onSiteStatusClick: ((AroundSiteResponse.Data) -> Unit)? = null
    var onTeleStatusClick: ((AroundSiteResponse.Data) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ListItemOutletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick, onCallClick, onMapClick, onTeleStatusClick, onSiteStatusClick)
    }

    /**
     * Searches the list last submitted and returns the first index whose outletID matches, or -1
     * when none does.
     */
    fun getPositionById(id: Int): Int {
        return currentList.indexOfFirst { it.outletID==id }
    }

    class AroundSiteViewHolder(private val binding: ListItemOutletBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on both branches of each choice because holders are recycled; leaving
         * one unset would show text or colours from a previously bound site.
         */
        fun bind(
            item: AroundSiteResponse.Data,
            onClick: ((AroundSiteResponse.Data) -> Unit)?,
            onCallClick: ((AroundSiteResponse.Data) -> Unit)?,
            onMapClick: ((AroundSiteResponse.Data) -> Unit)?,
            onTeleStatusClick: ((AroundSiteResponse.Data) -> Unit)?,
            onSiteStatusClick: ((AroundSiteResponse.Data) -> Unit)?,
        ) {
            binding.apply {
                // Removes the literal, case-sensitive word "Category" and trims, so "Gold
                // Category" shows as "Gold"; a null name leaves the text empty.
                tvCategory.text=item.categoryName?.replace("Category","")?.trim()
                tvEthnicity.text = item.ethnicityName?.trim()?.toUppercaseType()
                tvSiteName.text = item.outletName?.toUppercaseType()

                val type = item.type
                // Dealer and ss types format the code with the dealer label; any other type,
                // including showroom and null, uses the outlet label.
                val typeCode = when(type?.lowercase()) {
                    "dealer", "ss" -> R.string.dealer_code_tv
                    else -> R.string.outlet_code_tv
                }
                tvSiteCode.text = root.context.getString(typeCode, item.outletCode)

                tvSiteStatus.text = item.siteStatus
                // Converts kilometres to metres before rounding, so 0.35 km becomes 350 and is
                // shown with an m suffix; a null distance leaves the chain null and falls through
                // to orZero.
                tvDistance.text = "${(item.distanceInKm?.times(1000f))?.roundTo(2).orZero()}m"
                ratingBar.rating = item.starMark.orZero()

                if (item.outletAddress.isNullOrEmpty()) {
                    tvSiteAddress.text = root.context.getString(R.string.outlet_address_not_found)
                    tvSiteAddress.setTextColor(ContextCompat.getColorStateList(root.context, com.velsator.core.R.color.core_red))
                } else {
                    tvSiteAddress.text = item.outletAddress
                    tvSiteAddress.setTextColor(ContextCompat.getColorStateList(root.context, com.velsator.core.R.color.dark))
                }

                // Codes 1 to 3 pick the normal, yellow and red icons; any other value, including
                // null, shows the grey one.
                when(item.teleStatus) {
                    1 -> ivTeleStatus.setImageResource(com.velsator.core.R.drawable.ic_tele_status)
                    2 -> ivTeleStatus.setImageResource(com.velsator.core.R.drawable.ic_tele_status_yellow)
                    3 -> ivTeleStatus.setImageResource(com.velsator.core.R.drawable.ic_tele_status_red)
                    else -> ivTeleStatus.setImageResource(com.velsator.core.R.drawable.ic_tele_status_grey)
                }

                // Matching is exact and case-sensitive, so an unexpected spelling or a null status
                // gets the same grey background as "New".
                when(item.siteStatus) {
                    "Dormant" -> tvSiteStatus.setBackgroundColor(ContextCompat.getColor(root.context, com.velsator.core.R.color.core_dormant))
                    "No Order" -> tvSiteStatus.setBackgroundColor(ContextCompat.getColor(root.context, com.velsator.core.R.color.core_yellow))
                    "New" -> tvSiteStatus.setBackgroundColor(ContextCompat.getColor(root.context, com.velsator.core.R.color.core_gray_medium))
                    "Not Visit" -> tvSiteStatus.setBackgroundColor(ContextCompat.getColor(root.context, com.velsator.core.R.color.core_purple_light))
                    "Active" -> tvSiteStatus.setBackgroundColor(ContextCompat.getColor(root.context, com.velsator.core.R.color.greenLight))
                    "Visited" -> tvSiteStatus.setBackgroundColor(ContextCompat.getColor(root.context, com.velsator.core.R.color.core_blue_light))
                    else -> tvSiteStatus.setBackgroundColor(ContextCompat.getColor(root.context, com.velsator.core.R.color.core_gray_medium))
                }

                setupTypeIndicator(item.type)

                // Dealer, showroom and ss rows send a whole-card tap to the map callback instead
                // of onClick; the type is lowercased first, so its case does not matter.
                root.setOnClickListener {
                    when(type?.lowercase()) {
                        "dealer", "showroom", "ss" -> {
                            onMapClick?.invoke(item)
                        }
                        else -> onClick?.invoke(item)
                    }

                }
                cardCall.setOnClickListener { onCallClick?.invoke(item) }
                cardMap.setOnClickListener { onMapClick?.invoke(item) }
                ivTeleStatus.setOnClickListener { onTeleStatusClick?.invoke(item) }
                tvSiteStatus.setOnClickListener { onSiteStatusClick?.invoke(item) }
            }
        }

        /**
         * Shows a coloured badge with the type text only for ss, showroom or dealer in any case;
         * other or null types hide it with gone so it takes no space.
         */
        private fun setupTypeIndicator(type: String?) {
            val colorRes = when (type?.lowercase()) {
                "ss" -> com.velsator.core.R.color.ss
                "showroom" -> com.velsator.core.R.color.show_room
                "dealer" -> com.velsator.core.R.color.dealer
                else -> null
            }

            binding.tvTypeIndicator.apply {
                if (type != null && colorRes != null) {
                    text = type.toUppercaseType()
                    setBackgroundColor(ContextCompat.getColor(itemView.context, colorRes))
                    show()
                } else {
                    gone()
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AroundSiteResponse.Data>() {
        /**
         * Identity is the outletID, so a site whose other fields changed is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: AroundSiteResponse.Data,
            newItem: AroundSiteResponse.Data
        ) = oldItem.outletID == newItem.outletID

        /**
         * Relies on equals of the response item to decide whether the row must be rebound.
         */
        override fun areContentsTheSame(
            oldItem: AroundSiteResponse.Data,
            newItem: AroundSiteResponse.Data
        ) = oldItem == newItem
    }
}
