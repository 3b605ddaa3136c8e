/*
 * Shows work note reports in a searchable RecyclerView list. submitItems stores the full list,
 * filter derives a subset from it, and both hand their result to ListAdapter, which diffs it
 * against the shown rows using DiffCallback. Each row is filled by the view holder: text fields,
 * outlet or machine rows, a stroke colour by status, and a nested list of details grouped by
 * topic. Row taps go out through onClick. Call submitItems before filter, because filter only
 * reads what submitItems stored.
 */
package com.velsator.work_note.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velsator.core.utils.gone
import com.velsator.core.utils.getString
import com.velsator.core.utils.invisible
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.openGoogleMaps
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.show
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.work_note.R
import com.velsator.work_note.databinding.ItemWorkNoteReportBinding
import com.velsator.work_note.model.NoteQuestionAndAnswer
import com.velsator.work_note.model.WorkNoteReport

class WorkNoteReportAdapter :
    ListAdapter<WorkNoteReport.Data, WorkNoteReportAdapter.AroundSiteViewHolder>(DiffCallback()) {

    /**
     * The holder captures this value when a row is bound, so set it before submitting items; a
     * later change only reaches rows bound after it.
     */
    var onClick: ((WorkNoteReport.Data) -> Unit)? = null

    /**
     * Full list from the last submitItems call; every query filters this list, so successive
     * queries don't narrow each other's results.
     */
    private var originalList: List<WorkNoteReport.Data> = emptyList()
    /**
     * The list most recently handed to submitList.
     */
    private var filteredList: List<WorkNoteReport.Data> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ItemWorkNoteReportBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    /**
     * Resets both lists, so any active query is dropped until filter is called again.
     */
    fun submitItems(list: List<WorkNoteReport.Data>) {
        originalList = list
        filteredList = list
        submitList(filteredList)
    }

    /**
     * An empty query restores the full list; otherwise matching ignores case, so query "lab" keeps
     * a note whose siteName is "LAB Site".
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter {
                it.noteBody.contains(query, ignoreCase = true) ||
                        it.siteCode.contains(query, ignoreCase = true) ||
                        it.siteName.contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList)
    }

    class AroundSiteViewHolder(private val binding: ItemWorkNoteReportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WorkNoteReport.Data, onClick: ((WorkNoteReport.Data) -> Unit)?) {
            binding.apply {
                // A null or empty title falls back to the body, and an empty body shows "N/A".
                tvNote.text = if (item.noteTitle.isNullOrEmpty()) item.noteBody.ifEmpty { "N/A" } else item.noteTitle
                tvAssignForm.text = item.assignFormEmp
                tvDate.text = item.noteTime
                tvOutlet.text = item.siteName
                tvOutletAddress.text = item.geoAddr

                // Both branches set visibility, because a recycled holder may still carry the
                // previous row's state.
                if (item.siteName.isNullOrEmpty()) {
                    binding.holderOutlet.gone()
                    binding.tvOutlet.gone()
                }else{
                    binding.holderOutlet.show()
                    binding.tvOutlet.show()
                }
                if (item.noteTypeName.isNullOrEmpty()) {
                    // invisible keeps the tag's space in the layout, unlike gone.
                    binding.noteTag.invisible()
                } else {
                    binding.noteTag.show()
                    tvNoteType.text = item.noteTypeName
                }

                // When noteTypeCode equals "MNT011", the outlet row is relabelled and shows the
                // machine name, and the BU, section and location rows are shown. Otherwise those
                // three rows are hidden and the outlet label is restored, while the outlet row's
                // visibility stays as set from siteName above.
                if (item.noteTypeCode=="MNT011"){
                    tvTitleOutlet.text = tvTitleOutlet.context.getString(R.string.machine_)
                    tvTitleOutlet.text.loge("debugName111")
                    holderOutlet.show()
                    tvTitleOutlet.show()
                    tvOutlet.show()
                    holderBu.show()
                    holderSection.show()
                    holderLocation.show()
                    tvOutlet.text = item.machineName
                    tvBU.text = item.businessUnit
                    tvSection.text = item.section
                    tvLocation.text = item.location


                }else{
                    tvTitleOutlet.text = tvTitleOutlet.context.getString(R.string.outlet_)
                    tvTitleOutlet.text.loge("debugName112")
                    holderBu.gone()
                    holderSection.gone()
                    holderLocation.gone()

                }

                // The grouped topics feed the nested details adapter below; the joined text is
                // built from the same list.
                val topicData = groupList(item.details,item.machineName,item.location,item.businessUnit,item.section)
                val combinedText = topicData.joinToString(separator = "\n ")


               item.status.loge("debug_Status")
                // Only "pending" and "done" set a stroke colour; any other status keeps whatever
                // stroke the recycled card last had.
                when (item.status) {
                    "pending" -> parentHolder.setStrokeColor(ContextCompat.getColor(parentHolder.context, R.color.colorYellowDark))
                    "done" -> parentHolder.setStrokeColor(ContextCompat.getColor(parentHolder.context, com.velsator.core.R.color.core_green_deep))
                }



                // Assigned names are shown one per line, and a null or empty name shows as "N/A".
                if (item.assignTo.isEmpty()) {
                    binding.tvTitleAssignTo.gone()
                    binding.tvAssignTo.gone()
                } else {
                    binding.tvTitleAssignTo.show()
                    binding.tvAssignTo.show()
                    binding.tvAssignTo.text =
                        item.assignTo.joinToString("\n") { if (it.assignToEmp.isNullOrEmpty()) "N/A" else it.assignToEmp }
                }

                // A new nested adapter and layout manager are created on every bind.
                val adapter = WorkNoteTopicDetailsAdapter()
                binding.rvDetails.layoutManager = LinearLayoutManager(binding.rvDetails.context)
                binding.rvDetails.adapter = adapter
                adapter.submitItems(topicData)

                if (item.details.isEmpty()) {
                    binding.btnDetailsExpand.gone()
                } else {
                    binding.btnDetailsExpand.show()
                }

                // The icon is chosen from the visibility before the toggle: while the list is
                // visible it switches to the down arrow, since the list is about to hide.
                binding.btnDetailsExpand.setBounceClickListener {
                    if (binding.rvDetails.isVisible) {
                        binding.iconExpend.setImageResource(com.velsator.core.R.drawable.ic_arrow_down)
                    } else {
                        binding.iconExpend.setImageResource(com.velsator.core.R.drawable.ic_arrow_up)
                    }
                    binding.rvDetails.showOrHideWithAnimation()
                }


                // Uses the coordinates of the item captured at bind time.
                binding.mapIcon.setBounceClickListener {
                    binding.mapIcon.context.openGoogleMaps(item.geoLat, item.geoLon)

                }

                // The arrow shows only when the note has solutions.
                if (item.solutions.isNotEmpty()) {
                    binding.ivArrow.show()
                } else {
                    binding.ivArrow.gone()
                }

                // Hands the item bound to this holder to the adapter's callback.
                itemView.setOnClickListener { onClick?.invoke(item) }
            }
        }

        /**
         * Groups details by ntpeName in first-appearance order, so details named A, B, A give two
         * entries: A with two answers and B with one. Each entry takes its topic id and title from
         * its first detail. Answers are that first detail's meetingPoints when the lowercased name
         * contains the meeting string resource, otherwise each detail's ntqsName. The machine,
         * location, business unit and section values are copied into every entry.
         */
        fun groupList(list: List<WorkNoteReport.Data.Detail>,machine: String,location:String,businessUnit:String,section:String): List<NoteQuestionAndAnswer> {

            return list.groupBy { it.ntpeName }.map { (ntpeName, topicDetails) ->
                NoteQuestionAndAnswer(noteId = topicDetails.firstOrNull()?.topcId ?: 0, noteTitle = ntpeName, noteQuestion = topicDetails.firstOrNull()?.topcName ?: "", noteAnswer = if (ntpeName.lowercase().contains(getString(R.string.meeting))) {
                    topicDetails.firstOrNull()?.meetingPoints!!
                } else {
                    topicDetails.map { it.ntqsName }

                }, noteTopic = topicDetails.firstOrNull()?.ntpeName ?: "",
                    machine,
                    location,
                    businessUnit,
                    section
                    )
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<WorkNoteReport.Data>() {
        override fun areItemsTheSame(
            oldItem: WorkNoteReport.Data,
            newItem: WorkNoteReport.Data
        ): Boolean {
            // Rows with the same noteId count as one item, so an edited note is updated in place
            // rather than removed and re-added.
            return oldItem.noteId == newItem.noteId
        }

        override fun areContentsTheSame(
            oldItem: WorkNoteReport.Data,
            newItem: WorkNoteReport.Data
        ): Boolean {
            // Any difference under == makes the row rebind.
            return oldItem == newItem
        }
    }
}
