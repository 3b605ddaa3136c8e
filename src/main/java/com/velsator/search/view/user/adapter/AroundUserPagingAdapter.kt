/*
 * Shows a paged list of nearby users, filling each row with name, staff code, status, mobile,
 * photo, distance and summary counts. PagingDataAdapter compares pages with DiffCallback, which
 * keys rows on aempCode. onCreateViewHolder inflates a ListItemUserBinding row, and
 * onBindViewHolder hands the item and the callback properties to AroundSiteViewHolder.bind. The
 * callbacks are read at bind time, so a row bound before one is assigned keeps the old value until
 * it is bound again.
 */
package com.velsator.search.view.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.velsator.core.R
import com.velsator.core.utils.formatAmount
import com.velsator.core.utils.gone
import com.velsator.core.utils.visible
import com.velsator.search.data.AroundUserPagingResponse.Page.Data as PageData
import com.velsator.search.databinding.ListItemUserBinding
import kotlin.math.roundToInt

class AroundUserPagingAdapter :
    PagingDataAdapter<PageData, AroundUserPagingAdapter.AroundSiteViewHolder>(AroundUserPagingAdapter.DiffCallback()) {

    var onClick: ((PageData) -> Unit)? = null
    /**
     * Invoked with the row's item when its call card is tapped; while null, the tap does nothing.
     */
    var onCallClick: ((PageData) -> Unit)? = null
    /**
     * Invoked with the row's item when its map card is tapped; while null, the tap does nothing.
     */
    var onMapClick: ((PageData) -> Unit)? = null

    class AroundSiteViewHolder(private val binding: ListItemUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PageData,
            onClick: ((PageData) -> Unit)?,
            onCallClick: ((PageData) -> Unit)?,
            onMapClick: ((PageData) -> Unit)?
        ) {
            with(binding) {
                tvName.text = item.aempName
                tvStaffId.text = "Staff ID# ${item.aempCode}"

                tvUserStatus.text = item.status
                tvMobile.text = "Mobile: ${item.aempMobile}"

                ivProfile.apply {
                    val imageUrl =
                        item.aempImage
                    // Coil loads asynchronously, so the demo_user placeholder shows until the
                    // photo arrives, and the same drawable stays if the load fails.
                    val imageLoader = Coil.imageLoader(context)
                    val req = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .target(this)
                        .apply {
                            placeholder(R.drawable.demo_user)
                            error(R.drawable.demo_user)
                        }
                        .build()

                    imageLoader.enqueue(req)
                }

                // Only a positive count shows this line. The else branch must hide it explicitly
                // because a recycled holder may still show it from an earlier item.
                if (item.totalSr > 0) {
                    tvNoOfSr.text = "Number of SR# ${item.totalSr}"
                    tvNoOfSr.visible()
                } else {
                    tvNoOfSr.gone()
                }

                // Kilometres become whole metres by rounding, so 1.2346 km gives 1234.6, which
                // rounds to 1235 and displays as "1235m".
                tvDistance.text = buildString {
                    append(item.distanceInKm?.times(1000)?.roundToInt())
                    append('m')
                }

                // Status matching is exact and case-sensitive, so "productive" falls to gray. A
                // colour is set on every bind so a reused row never keeps the previous item's
                // colour.
                when (item.status) {
                    "Non-Productive" -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.core_yellow
                            )
                        )
                    }

                    "Productive" -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.core_green
                            )
                        )
                    }

                    "Leave" -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.core_yellow
                            )
                        )
                    }

                    "Inactive" -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.core_dormant
                            )
                        )
                    }

                    "Present" -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.greenLight
                            )
                        )
                    }

                    "Absent" -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.core_yellow
                            )
                        )
                    }

                    "Active" -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.greenLight
                            )
                        )
                    }

                    else -> {
                        tvUserStatus.setBackgroundColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.gray
                            )
                        )
                    }
                }

                // Counts are shown as plain integers, except totalOrder, which goes through
                // formatAmount.
                summaryReport.apply {
                    tvTotalSr.text = item.totalSr.toString()
                    tvOrderCount.text = item.totalMemo.toString()
                    tvUniqueShop.text = item.totalSite.toString()
                    tvUniqueVisit.text = item.totalVisitSite.toString()
                    tvUniqueOrder.text = item.totalOrder.formatAmount()
                }

                // A row tap only toggles the summary panel between VISIBLE and GONE and calls no
                // callback. bind never resets this, so a reused holder opens in whatever state it
                // was last left.
                root.setOnClickListener {
                    if (summaryReport.parent.visibility == View.VISIBLE) {
                        summaryReport.parent.gone()
                    } else summaryReport.parent.visible()
                }
                cardCall.setOnClickListener {
                    onCallClick?.invoke(item)
                }
                cardMap.setOnClickListener {
                    onMapClick?.invoke(item)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PageData>() {
        override fun areItemsTheSame(oldItem: PageData, newItem: PageData): Boolean {
            // Row identity is the staff code, so two entries with the same aempCode are treated as
            // one moving row.
            return oldItem.aempCode == newItem.aempCode
        }

        override fun areContentsTheSame(oldItem: PageData, newItem: PageData): Boolean {
            // Relies on PageData's equals; any difference it detects makes the row rebind.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding =
            ListItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        // getItem can return null for a not-yet-loaded placeholder, and then the holder is left
        // unbound. Calling getItem also lets Paging know which position is in view, so it can
        // fetch further pages.
        getItem(position)?.let { item ->
            holder.bind(item, onClick, onCallClick, onMapClick)
        }
    }

    // Get current list from adapter snapshot
    fun getCurrentList(): List<PageData> {
        // Holds only the items loaded so far, without null placeholders, and reading it starts no
        // loading.
        return snapshot().items
    }
}
