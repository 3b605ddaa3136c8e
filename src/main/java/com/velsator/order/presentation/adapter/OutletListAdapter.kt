/*
 * Shows outlets as rows in a RecyclerView list, keeping the full outlet list and displaying only
 * the subset that passes the current category flags. submitData stores the list and coordinates,
 * and filter stores the flags. Both then rerun applyFilter, which hands the result to ListAdapter;
 * ListAdapter diffs it with DiffCallback. Either call can come first, because each one reapplies
 * the filter using the state the other left behind. onBindViewHolder passes each row's Outlet,
 * together with the adapter's current callbacks, coordinates and isTemp, to the holder, which
 * fills the views and attaches the click listeners.
 */
package com.velsator.order.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.orZero
import com.velsator.core.utils.show
import com.velsator.core.utils.toUppercaseType
import com.velsator.order.R
import com.velsator.order.databinding.ListItemOrderOutletBinding
import com.velsator.order.presentation.models.Outlet
import java.util.Locale
import com.velsator.core.R as CoreR

/**
 * isTemp is fixed for the adapter's lifetime; when it is non-null, every bound row's status is
 * overwritten with either "Temp Outlet" or "Visited".
 */
class OutletListAdapter(private val isTemp: Boolean? = null) :
    ListAdapter<Outlet, OutletListAdapter.AroundSiteViewHolder>(DiffCallback()) {

    /**
     * Unfiltered source list, kept so the filter can be changed and reapplied without submitting
     * the data again.
     */
    private var originalList: List<Outlet> = emptyList()
    /**
     * Filter flags; null means the flag was not set, and it behaves like false except in the
     * all-null case of applyFilter.
     */
    private var isWholesale: Boolean? = null
    private var isMerchandising: Boolean? = null
    private var isDealer: Boolean? = null
    /**
     * Public, and also overwritten by every submitData call.
     */
    var lat = 0.0
    var long = 0.0

    /**
     * Callbacks are read at bind time, so assigning one after rows are bound only reaches rows
     * bound later; a null callback makes the tap do nothing.
     */
    var onClick: ((Outlet) -> Unit)? = null
    var onCallClick: ((Outlet) -> Unit)? = null
    var onMapClick: ((Outlet) -> Unit)? = null
    var onTeleStatusClick: ((Outlet) -> Unit)? = null
    var onSiteStatusClick: ((Outlet) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        loge("yellow_onCreateViewHolder")
        val binding = ListItemOrderOutletBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        loge("yellow_onBindViewHolder")
        val item = getItem(position)
        holder.bind(
            item,
            onClick,
            onCallClick,
            onMapClick,
            onTeleStatusClick,
            onSiteStatusClick,
            lat,
            long,
            isTemp
        )
    }

    /**
     * Replaces the source list and reapplies the flags already stored by filter.
     */
    fun submitData(list: List<Outlet>, lat: Double, long: Double) {
        this.lat = lat
        this.long = long
        originalList = list
        applyFilter()
    }

    /**
     * Stores the flags, then refilters originalList immediately.
     */
    fun filter(isWholesale: Boolean?, isMerchandising: Boolean?, isDealer: Boolean?) {
        this.isWholesale = isWholesale
        this.isMerchandising = isMerchandising
        this.isDealer = isDealer
        applyFilter()
    }

    private fun applyFilter() {
        // If all flags are null OR all are true → show all
        val showAll =
            (isWholesale == null && isMerchandising == null && isDealer == null) ||
                    (isWholesale == true && isMerchandising == true && isDealer == true)

        // Example: flags (true, false, null) keep only outlets whose category name equals
        // "wholesales", ignoring case. Flags (false, false, false) or (null, false, false) are not
        // treated as show-all, so no item matches and the list becomes empty.
        val filtered = if (showAll) {
            originalList // Show all
        } else {
            originalList.filter { item ->
                val matchesWholesale = isWholesale == true && item.outletCategoryName?.equals("wholesales", true) == true

                // An outlet counts as merchandising when any one of refrigerator, coffee or vc
                // equals 1.
                val matchesMerchandising = isMerchandising == true && (
                        item.refrigerator == 1 || item.coffee == 1 || item.vc == 1
                        )

                // Type matching is case-insensitive, so "Dealer" and "SS" both match.
                val matchesDealer = isDealer == true && (
                        item.type?.lowercase() == "dealer" || item.type?.lowercase() == "ss"
                        )

                // Selected categories are combined with OR: an outlet passes if it matches any
                // flag that is true.
                matchesWholesale || matchesMerchandising || matchesDealer
            }
        }

        // ListAdapter diffs the new list against currentList on a background thread, using
        // DiffCallback.
        submitList(filtered)
    }

    fun getPositionById(id: Int): Int {
        // Searches the filtered, displayed list, so the index is a visible adapter position; it is
        // -1 when the id is not shown.
        return currentList.indexOfFirst { it.id == id }

    }

    class AroundSiteViewHolder(private val binding: ListItemOrderOutletBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(
            item: Outlet,
            onClick: ((Outlet) -> Unit)?,
            onCallClick: ((Outlet) -> Unit)?,
            onMapClick: ((Outlet) -> Unit)?,
            onTeleStatusClick: ((Outlet) -> Unit)?,
            onSiteStatusClick: ((Outlet) -> Unit)?,
            lat: Double,
            long: Double,
            isTemp: Boolean?
        ) {
            item.loge("yellow_binding")
            binding.apply {
                // This writes to the Outlet object itself, so any holder of the same instance sees
                // the new status.
                isTemp?.let { tempTrue ->
                    item.status = if (tempTrue) "Temp Outlet" else "Visited"
                }
                // Example: "Retail Category" becomes "Retail".
                tvCategory.text = item.outletCategoryName?.replace("Category", "")?.trim()
                tvEthnicity.text = item.ethnicityName
                tvSiteName.text = item.name.toUppercaseType()

                // Dealer and ss outlets share the dealer code string; all other types use the
                // outlet code string.
                tvSiteCode.text = when {
                    item.type?.lowercase() == "dealer" -> {
                        root.context.getString(
                            R.string.dealer_code_tv,
                            item.code
                        )
                    }

                    item.type?.lowercase() == "ss" -> {
                        root.context.getString(R.string.dealer_code_tv, item.code)
                    }

                    else -> root.context.getString(R.string._outlet_code_tv, item.code)
                }

                // The badge text and colour below come from outletStatus, not from the status
                // field set above.
                tvSiteStatus.text = item.outletStatus

                // Locale.US keeps the decimal point a dot whatever the device locale; for example,
                // 123.456 renders as "123.46m".
                tvDistance.text =
                    "${String.format(Locale.US, "%.2f", item.distanceInM)}" + "m"
                ratingBar.rating = item.starMark.orZero()
                // Both branches set text and colour, because a recycled row may still carry the
                // previous outlet's styling.
                if (item.outletAddress.isNullOrEmpty()) {
                    binding.tvSiteAddress.text =
                        binding.root.context.getString(R.string.outlet_address_not_found)
                    binding.tvSiteAddress.setTextColor(
                        ContextCompat.getColorStateList(
                            binding.root.context,
                            CoreR.color.core_red
                        )
                    )
                } else {
                    binding.tvSiteAddress.text = item.outletAddress
                    binding.tvSiteAddress.setTextColor(
                        ContextCompat.getColorStateList(
                            binding.root.context,
                            CoreR.color.dark
                        )
                    )
                }
                // Any teleStatus other than 1, 2 or 3 gets the grey icon.
                when (item.teleStatus) {
                    1 -> ivTeleStatus.setImageResource(CoreR.drawable.ic_tele_status)
                    2 -> ivTeleStatus.setImageResource(CoreR.drawable.ic_tele_status_yellow)
                    3 -> ivTeleStatus.setImageResource(CoreR.drawable.ic_tele_status_red)
                    else -> ivTeleStatus.setImageResource(CoreR.drawable.ic_tele_status_grey)
                }

                item.status.loge("Site_status: ")

                // Several statuses share colours: Productive and Visited use light blue, Not Visit
                // and Temp Outlet use light purple, and New and any unlisted value use medium
                // gray.
                when (item.outletStatus) {
                    "Productive" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_blue_light
                        )
                    )

                    "Non-Productive" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_yellow
                        )
                    )

                    "Dormant" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_dormant
                        )
                    )

                    "New" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_gray_medium
                        )
                    )

                    "Visited" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_blue_light
                        )
                    )

                    "Not Visit" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_purple_light
                        )
                    )

                    "Temp Outlet" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_purple_light
                        )
                    )

                    "Active" -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.greenLight
                        )
                    )

                    else -> tvSiteStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            CoreR.color.core_gray_medium
                        )
                    )

                }
                item.vc.loge("VC_STATUS: ${item.name.take(4)}")
                // Precedence: dealer, then ss, then wholesale category, then merchandising
                // equipment. An outlet matching none of these passes "N", which falls to the
                // hidden branch of setupTypeIndicator.
                if (item.type?.lowercase() == "dealer") {
                    setupTypeIndicator("dealer")
                } else if (item.type?.lowercase() == "ss") {
                    setupTypeIndicator("ss")
                } else {
                    if (item.outletCategoryName?.lowercase() == "wholesales") {
                        setupTypeIndicator("W")
                    } else if (item.refrigerator == 1 || item.coffee == 1 || item.vc == 1) {
                        setupTypeIndicator("M")
                    } else {
                        setupTypeIndicator("N")
                    }
                }

                // Listeners are re-set on every bind so that they capture this row's current item
                // rather than one bound earlier to the recycled view.
                root.setOnClickListener { onClick?.invoke(item) }
                cardCall.setOnClickListener { onCallClick?.invoke(item) }
                cardMap.setOnClickListener { onMapClick?.invoke(item) }
                ivTeleStatus.setOnClickListener { onTeleStatusClick?.invoke(item) }
                tvSiteStatus.setOnClickListener { onSiteStatusClick?.invoke(item) }
            }

        }


        /**
         * Sets the label text and background for known types and reports whether the indicator
         * applies. Visibility is set on every call, because recycled views keep whatever state
         * they had before.
         */
        private fun setupTypeIndicator(type: String?) {
            type?.loge("outlet_type")
            val tvTypeIndicator = binding.tvTypeIndicator
            val isVisible = when (type) {
                "dealer" -> {
                    tvTypeIndicator.text = type.toUppercaseType()
                    tvTypeIndicator.setBackgroundColor(
                        ContextCompat.getColor(
                            tvTypeIndicator.context,
                            CoreR.color.dealer
                        )
                    )
                    true
                }

                "ss" -> {
                    tvTypeIndicator.text = type.toUppercaseType()
                    tvTypeIndicator.setBackgroundColor(
                        ContextCompat.getColor(
                            tvTypeIndicator.context,
                            CoreR.color.ss
                        )
                    )
                    true
                }

                "M" -> {
                    tvTypeIndicator.text = type.toUppercaseType()
                    tvTypeIndicator.setBackgroundColor(
                        ContextCompat.getColor(
                            tvTypeIndicator.context,
                            CoreR.color.merchandising
                        )
                    )
                    true
                }

                "W" -> {
                    tvTypeIndicator.text = type.toUppercaseType()
                    tvTypeIndicator.setBackgroundColor(
                        ContextCompat.getColor(
                            tvTypeIndicator.context,
                            CoreR.color.whole_sale
                        )
                    )
                    true
                }

                else -> false
            }

            if (isVisible) tvTypeIndicator.show() else tvTypeIndicator.gone()
        }
    }

    /**
     * Rows are identified by id, and a row is redrawn when Outlet equality reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<Outlet>() {
        override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
            return oldItem == newItem
        }

    }
}
