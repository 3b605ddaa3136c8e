/*
 * Renders detailed outlet cards in a RecyclerView through a ListAdapter that matches rows by
 * outletID and rebinds them when any field differs. The view holder is a nested, not inner, class,
 * so onBindViewHolder passes the adapter's four nullable callbacks into bind on every binding.
 * bind formats the text fields, picks the tele-status icon and status colour, and attaches click
 * listeners that close over the callbacks passed in.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.R
import com.velsator.core.utils.orZero
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toUppercaseType
import com.velsator.dashboard.databinding.ItemOutletInfoBinding
import com.velsator.dashboard.domain.model.OutletInfo
import com.velsator.dashboard.domain.model.getOutletType

class OutletPagingAdapter() :
    ListAdapter<OutletInfo.Outlet, OutletPagingAdapter.AroundSiteViewHolder>(
        DiffCallback()
    ) {

    /**
     * These callbacks are captured when a row is bound, so assign them before submitting a list. A
     * row bound earlier keeps the old values until it is rebound.
     */
    var onClick: ((OutletInfo.Outlet) -> Unit)? = null
    var onCallClick: ((OutletInfo.Outlet) -> Unit)? = null
    var onMapClick: ((OutletInfo.Outlet) -> Unit)? = null
    var onTeleStatusClick: ((OutletInfo.Outlet) -> Unit)? = null

    class AroundSiteViewHolder(private val binding: ItemOutletInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: OutletInfo.Outlet,
            onClick: ((OutletInfo.Outlet) -> Unit)?,
            onCallClick: ((OutletInfo.Outlet) -> Unit)?,
            onMapClick: ((OutletInfo.Outlet) -> Unit)?,
            onTeleStatusClick: ((OutletInfo.Outlet) -> Unit)?
        ) {
            binding.apply {
                // Strips the word "Category" from the name, so "Category A" shows as "A". A null
                // name leaves the text empty.
                tvCategory.text = item.categoryName?.replace("Category", "")?.trim()
                tvEthnicity.text = item.ethnicityName?.trim()?.toUppercaseType()
                tvSiteName.text = item.outletName?.toUppercaseType()
                tvSiteCode.text = "Outlet Code : ${item.outletCode}"
                tvSiteStatus.text = item.siteStatus
                // The safe call skips roundTo when distanceInKm is null, and orZero supplies the
                // value before " KM" is appended.
                tvDistance.text = "${item.distanceInKm?.roundTo(1).orZero()} KM"
                ratingBar.rating = item.starMark.orZero()
                // Both branches set the text colour, so a recycled view never keeps the red "not
                // found" colour from a previous outlet.
                if (item.outletAddress.isNullOrEmpty()) {
                    tvSiteAddress.text = "Outlet Address Not Found"
                    tvSiteAddress.setTextColor(ContextCompat.getColorStateList(root.context, R.color.core_red))
                } else {
                    tvSiteAddress.text = item.outletAddress
                    tvSiteAddress.setTextColor(ContextCompat.getColorStateList(root.context, R.color.dark))
                }
                // Statuses 1, 2 and 3 get their own icons, and every other value shows the grey
                // one.
                when (item.teleStatus) {
                    1 -> {
                        ivTeleStatus.setImageResource(R.drawable.ic_tele_status)
                    }

                    2 -> {
                        ivTeleStatus.setImageResource(R.drawable.ic_tele_status_yellow)
                    }

                    3 -> {
                        ivTeleStatus.setImageResource(R.drawable.ic_tele_status_red)
                    }

                    else -> {
                        ivTeleStatus.setImageResource(R.drawable.ic_tele_status_grey)
                    }
                }
                // The status background comes from the colour resource that getOutletType maps
                // siteStatus to, and ContextCompat resolves it against the card's context.
                tvSiteStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        getOutletType(item.siteStatus).color
                    )
                )
                // The whole card, the call card, the map card and the status icon each have their
                // own listener, so each tap reaches only its own callback.
                root.setBounceClickListener {
                    onClick?.invoke(item)
                }
                cardCall.setBounceClickListener {
                    onCallClick?.invoke(item)
                }
                cardMap.setBounceClickListener {
                    onMapClick?.invoke(item)
                }
                ivTeleStatus.setBounceClickListener {
                    onTeleStatusClick?.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding =
            ItemOutletInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        // bind runs only when getItem returns non-null.
        item?.let { holder.bind(it, onClick, onCallClick, onMapClick, onTeleStatusClick) }
    }

    /**
     * Rows match on outletID. The same ID with a changed siteStatus counts as a content change and
     * is rebound in place rather than moved.
     */
    class DiffCallback : DiffUtil.ItemCallback<OutletInfo.Outlet>() {
        override fun areItemsTheSame(
            oldItem: OutletInfo.Outlet,
            newItem: OutletInfo.Outlet
        ): Boolean = oldItem.outletID == newItem.outletID

        override fun areContentsTheSame(
            oldItem: OutletInfo.Outlet,
            newItem: OutletInfo.Outlet
        ): Boolean = oldItem == newItem

    }

}
