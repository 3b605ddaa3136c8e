/*
 * Shows paged timeline events in a RecyclerView, with one card per event. Each card shows the
 * event's time, type, description and an optional location. It then shows either an outlet block
 * with a tappable image or a one-image photo list. A coloured gap badge is measured against the
 * previous event in the current paging snapshot, and the icon colour depends on the event type.
 * The host supplies the fragment manager that shows the full-screen image dialogs, and can set
 * onMapClick to get taps on the location button.
 */
package com.velsator.dashboard.presentation.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.utils.gone
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.load
import com.velsator.core.utils.log
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.toDuration
import com.velsator.core.utils.toTime
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.ItemTimelineBinding
import com.velsator.dashboard.domain.model.Timeline
import kotlin.math.abs

class TimelineAdapter(private val childFragmentManager: FragmentManager) :
    PagingDataAdapter<Timeline, TimelineAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Timeline>() {
            // Identity uses whole-object equality, so an event whose fields change is treated as a
            // removed item plus a new one, not as an update; areContentsTheSame is only reached
            // for items that are already equal.
            override fun areItemsTheSame(oldItem: Timeline, newItem: Timeline) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Timeline, newItem: Timeline) =
                oldItem == newItem
        }
    }

    /**
     * Read in onBindViewHolder and captured by each row's click listener at bind time, so rows
     * bound before this is assigned keep a null callback until they are bound again.
     */
    var onMapClick: ((timeline: Timeline) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemTimelineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(
            item: Timeline,
            position: Int,
            onMapClick: ((timeline: Timeline) -> Unit)? = null
        ) {
            item.log("bindView")

            binding.apply {
                time.text = item.time.toTime()
                title.text = item.type.nm
                description.text = item.description
                if (item.location.isNotNull()) {
                    tvLocation.visibility = View.VISIBLE
                    tvLocation.text = item.location
                } else {
                    tvLocation.visibility = View.GONE
                }

                // Only Order, Visit and Note events with a non-empty outlet name get the outlet
                // block; every other case shows the photo list instead.
                if (item.type == Timeline.Type.Order || item.type == Timeline.Type.Visit || item.type == Timeline.Type.Note) {
                    if (item.outletName.isNotEmpty()) {
                        tvOutletName.text = item.outletName
                        loge(item.image, "outlet_image")
                        if (item.image.isNotEmpty()) {
                            ivOutlet.show()
                            ivOutlet.load(
                                item.image,
                                com.velsator.core.R.drawable.ic_outlet_2
                            )
                            // Opens the single outlet image full-screen, starting at index 0, on
                            // the fragment manager given to the adapter.
                            ivOutlet.setBounceClickListener {
                                FullScreenImageDialogFragment(
                                    listOf(item.image),
                                    0
                                ).show(childFragmentManager, "f")
                            }
                        } else {
                            ivOutlet.gone()
                        }
                        holderOutlet.show()
                        photoListRv.gone()
                    } else {
                        holderOutlet.gone()
                        photoListRv.show()
                    }
                } else {
                    holderOutlet.gone()
                    photoListRv.show()
                }

                // A new PhotoAdapter wrapping the event's one image is created on every bind, even
                // when the list is hidden.
                photoListRv.adapter =
                    PhotoAdapter(items = listOf(item.image), childFragmentManager)

                // The first row has no predecessor, so its badge is hidden; if the previous
                // snapshot entry is not loaded or toDuration returns null, the badge stays
                // hidden.
                if (position != 0) {
                    cardDuration.gone()
                    val previousItem = snapshot().getOrNull(position - 1)
                    previousItem?.apply {
                        // abs makes the gap independent of event order; toDuration's first value
                        // is the displayed text and its second value picks the colour.
                        val duration = abs(time - item.time).toDuration()
                        duration?.also {
                            binding.duration.text = "Gap: ${it.first}"
                            // Example: a value of 45 is neither below 5 nor above 60 but is above
                            // 30, so it is yellow; 20 gives green and 3 gives orange.
                            val lateOfTimeLineEvent = it.second.toLong()
                            // 5..30 green, 31..60 yellow, anything outside 5..60 orange
                            val color =
                                if (
                                    (lateOfTimeLineEvent < 5L)
                                    || (lateOfTimeLineEvent > 60L)
                                ) colorOrange
                                else if (lateOfTimeLineEvent > 30L) colorYellow
                                else colorGreen
                            cardDuration.strokeColor = color
                            binding.duration.setTextColor(color)
                            cardDuration.visible()
                        }
                    }
                } else {
                    cardDuration.gone()
                }

                // The when covers every Timeline.Type, so adding a type needs a branch here;
                // colorNonProductive and colorOrange use the same resource, so Visit and Note
                // share a colour.
                val color: Int = when (item.type) {
                    Timeline.Type.Start -> colorBlue
                    Timeline.Type.Order -> colorGreen
                    Timeline.Type.Visit -> colorNonProductive
                    Timeline.Type.Note -> colorOrange
                    Timeline.Type.End -> colorBlack
                }
                icon.backgroundTintList = ColorStateList.valueOf(color)
                title.setTextColor(color)

                // The listener is replaced on every bind, so a recycled row always reports its
                // current event.
                ivLocationButton.setOnClickListener {
                    onMapClick?.invoke(item)
                }
            }
        }

        /**
         * These colours are resolved once per ViewHolder, from the row's context, when the holder
         * is constructed, so they are ready before the first bindView call.
         */
        private val colorBlue =
            ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_blue)
        private val colorGreen =
            ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_green)
        private val colorOrange =
            ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_dormant)
        private val colorNonProductive =
            ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_dormant)
        private val colorYellow =
            ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.core_yellow)
        private val colorBlack =
            ContextCompat.getColor(binding.root.context, com.velsator.core.R.color.dark_gray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a paging placeholder; such rows are not bound and keep whatever
        // a recycled view last showed.
        holder.bindView(getItem(position) ?: return, position, onMapClick)
    }
}
