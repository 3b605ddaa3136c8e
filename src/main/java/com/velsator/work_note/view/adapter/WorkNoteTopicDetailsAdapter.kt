/*
 * Shows a searchable list of note question-and-answer entries, one row each with title, question,
 * answers and up to four optional detail fields. submitItems keeps the full list so that filter
 * can narrow it and later restore it. Both hand their result to ListAdapter.submitList, which
 * diffs old against new rows through DiffCallback. Row clicks go to the onClick lambda that was
 * current when the row was bound.
 */
package com.velsator.work_note.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.work_note.databinding.ItemNoteDetailsBinding
import com.velsator.work_note.model.NoteQuestionAndAnswer

class WorkNoteTopicDetailsAdapter :
    ListAdapter<NoteQuestionAndAnswer, WorkNoteTopicDetailsAdapter.AroundSiteViewHolder>(
        DiffCallback()
    ) {

    /**
     * Full list from the last submitItems call; filter always searches this list and never the
     * filtered one, so widening a query brings back rows an earlier query hid.
     */
    private var originalList: List<NoteQuestionAndAnswer> = emptyList()
    /**
     * The list last passed to submitList.
     */
    private var filteredList: List<NoteQuestionAndAnswer> = emptyList()
    /**
     * Read at bind time and captured by each row's click listener, so a value assigned after rows
     * are bound reaches only rows bound afterwards.
     */
    var onClick: ((NoteQuestionAndAnswer) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val binding = ItemNoteDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AroundSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, onClick)
    }

    /**
     * Replaces both lists; a query applied earlier is not reapplied, so the full list shows until
     * filter runs again.
     */
    fun submitItems(list: List<NoteQuestionAndAnswer>) {
        originalList = list // store the original list
        filteredList = list // initially same
        submitList(filteredList)
    }

    // Search and filtering function
    fun filter(query: String) {
        // An empty query restores the full list; otherwise the match is a case-insensitive
        // substring of title or question, e.g. "pump" keeps a note titled "Pump seal". Answers and
        // the detail fields are not searched.
        filteredList = if (query.isEmpty()) originalList
        else originalList.filter {
            it.noteTitle.contains(query, ignoreCase = true) || it.noteQuestion.contains(
                query, ignoreCase = true
            )
        }
        submitList(filteredList)
    }

    class AroundSiteViewHolder(
        private val binding: ItemNoteDetailsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NoteQuestionAndAnswer,
            position: Int,
            onClick: ((NoteQuestionAndAnswer) -> Unit)?
        ) {
            with(binding) {
                tvTopic.text = item.noteTitle
                tvQuestion.text = item.noteQuestion
                // Each answer goes on its own line; an empty answer list leaves the text empty.
                tvAnswer.text = item.noteAnswer.joinToString("\n")
                // Each optional detail row is hidden when its string is empty.
                holderMachine.visibility = View.VISIBLE
                if (item.machine.isNotEmpty())
                    tvMachine.text = item.machine
                else
                    holderMachine.gone()
                holderLocation.visibility = View.VISIBLE
                if (item.location.isNotEmpty())
                    tvLocation.text = item.location
                else
                    holderLocation.gone()
                holderBu.visibility = View.VISIBLE
                if (item.businessUnit.isNotEmpty())
                    tvBu.text = item.businessUnit
                else
                    holderBu.gone()
                holderSection.visibility = View.VISIBLE
                if (item.section.isNotEmpty())
                    tvSection.text = item.section
                else
                    holderSection.gone()
            }

            itemView.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NoteQuestionAndAnswer>() {
        /**
         * Rows count as the same item when noteId matches, so an edited note updates in place;
         * equals then decides whether its content changed.
         */
        override fun areItemsTheSame(
            oldItem: NoteQuestionAndAnswer,
            newItem: NoteQuestionAndAnswer
        ): Boolean = oldItem.noteId == newItem.noteId

        override fun areContentsTheSame(
            oldItem: NoteQuestionAndAnswer,
            newItem: NoteQuestionAndAnswer
        ): Boolean = oldItem == newItem
    }
}
