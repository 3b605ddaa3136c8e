/*
 * Renders each outlet summary as a card in a RecyclerView, fed through ListAdapter so that
 * submitted lists are diffed by DIFF_CALLBACK. Each bind fills the text fields from one
 * OutletSummary.Summary and wires the card's buttons: call, map, expanding and closing the report
 * panel, opening the user's dashboard through the onClick callback given at construction, and
 * sharing through DashboardFragment.
 */
package com.velsator.dashboard.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.orZero
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toTK
import com.velsator.core.utils.animation.animateVisibility
import com.velsator.dashboard.databinding.ItemOutletSummaryBinding
import com.velsator.dashboard.domain.model.OutletSummary
import com.velsator.dashboard.domain.toUserBasicInfo
import com.velsator.dashboard.presentation.DashboardFragment

class OutletSummaryAdapter(
    private val onClick: (UserBasicInfo) -> Unit
) : ListAdapter<OutletSummary.Summary, OutletSummaryAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Both checks compare whole summaries with ==, so a row counts as the same item only when
         * every compared field is equal. A summary whose figures change is therefore matched as a
         * different item, not as an update in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OutletSummary.Summary>() {
            override fun areItemsTheSame(
                oldItem: OutletSummary.Summary,
                newItem: OutletSummary.Summary
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: OutletSummary.Summary,
                newItem: OutletSummary.Summary
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOutletSummaryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class ViewHolder(
        private val binding: ItemOutletSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every lambda below captures this item, so each bind ties the buttons to the row just
         * bound.
         */
        fun bindView(item: OutletSummary.Summary, position: Int) = with(binding) {

            name.text = item.name
            staffId.text = item.userName
            phone.text = item.phone
            totalOrder.text = item.totalOrder.toString()
            totalVisit.text = item.totalVisit.toString()
            totalOutlet.text = item.totalOutlet.toString()
            noOrder.text = item.noOrder.toString()
            noVisit.text = item.noVisit.toString()
            noTrend.text = item.noTrend.toString()
            valueTotal.text = roundTo(item.totalAmount, 2).toTK()
            valueTarget.text = roundTo(item.targetAmount, 2).toTK()

            btnCall.setBounceClickListener {
                binding.root.context.makePhoneCallOrWhatsApp(item.phone)
            }

            btnMap.setBounceClickListener {
                binding.root.context.openGoogleMaps(
                    lat = item.geoLat.orZero(),
                    lng = item.geoLon.orZero()
                )
            }

            // Expand and close share one handler, so both run the same animateVisibility call on
            // cardReport rather than separate show and hide steps.
            listOf(btnExpand, btnClose).forEach { view ->
                view.setBounceClickListener {
                    cardReport.animateVisibility()
                }
            }

            // Tapping the dashboard button or the info card converts the summary with
            // toUserBasicInfo and passes it to onClick; the adapter itself does no navigation.
            listOf(btnDashboard, cardInfo).forEach { view ->
                view.setBounceClickListener {
                    onClick(item.toUserBasicInfo())
                }
            }

            // Sharing goes through DashboardFragment's showDashboardShareIntent with the clicked
            // view's context, not through the onClick callback.
            binding.btnShare.setBounceClickListener {
                with(DashboardFragment) { it.context.showDashboardShareIntent(item.toUserBasicInfo()) }
            }
        }
    }
}
