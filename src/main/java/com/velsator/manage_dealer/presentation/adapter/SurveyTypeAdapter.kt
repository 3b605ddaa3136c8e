/*
 * Shows survey question items in a RecyclerView and narrows them by name in place. submitItems
 * stores the full list and displays it, and filter rebuilds the displayed list from that stored
 * copy before handing it to ListAdapter for diffing. DiffCallback matches rows by surveyId, and
 * each row binds its text and forwards card taps to onClick. Call submitItems before filter,
 * because filter only starts from the last submitted list.
 */
package com.velsator.manage_dealer.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.setBounceClickListener
import com.velsator.manage_dealer.R
import com.velsator.manage_dealer.databinding.ItemNoteTypeSurveyBinding
import com.velsator.manage_dealer.domain.model.Survey
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel

class SurveyTypeAdapter(
    private val viewModel: ManageOutletViewModel
) : ListAdapter<Survey.SurveyQuestionItem, SurveyTypeAdapter.MyViewHolder>(DiffCallback()) {

    /**
     * Unfiltered source kept apart so that each filter call starts from the full list and filters
     * do not narrow each other.
     */
    private var originalList = listOf<Survey.SurveyQuestionItem>()

    private var filteredList = listOf<Survey.SurveyQuestionItem>()

    /**
     * Read when a row binds, so set it before rows are bound.
     */
    var onClick: ((Survey.SurveyQuestionItem) -> Unit)? = null


    var onItemExpandListener: ((Int) -> Unit)? = null

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
                val binding = ItemNoteTypeSurveyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                val item = getItem(position)
            holder.bind(item, onClick)
    }

    fun submitItems(list: List<Survey.SurveyQuestionItem>) {
        originalList = list
        filteredList = list
        submitList(list)
    }

    /**
     * For example, the query "shop" keeps "Shop Visit" and "WORKSHOP", and an empty query restores
     * every item.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter { it.surveyName.contains(query, ignoreCase = true) }
        }
        submitList(filteredList)
    }

    class DiffCallback : DiffUtil.ItemCallback<Survey.SurveyQuestionItem>() {
        /**
         * Same surveyId means the same row, so an edited item is shown as changed rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: Survey.SurveyQuestionItem,
            newItem: Survey.SurveyQuestionItem): Boolean = oldItem.surveyId == newItem.surveyId
        override fun areContentsTheSame(
            oldItem: Survey.SurveyQuestionItem,
            newItem: Survey.SurveyQuestionItem
        ): Boolean = oldItem == newItem
    }

 class MyViewHolder(
     private val binding: ItemNoteTypeSurveyBinding,
     private val viewModel: ManageOutletViewModel
 ) : RecyclerView.ViewHolder(binding.root) {
     fun bind(
         item: Survey.SurveyQuestionItem,
         onClick: ((Survey.SurveyQuestionItem) -> Unit)?
     ) {
         binding.apply {
             tvTitle.text = item.surveyName
             // An empty description falls back to a string resource.
             tvDesc.text = item.surveyDesc.ifEmpty {root.context.getString(R.string.shop_wise_speak_up) }
             // Reset on every bind, so a recycled holder reports the item it now shows.
             materialCardView.setBounceClickListener {
                 onClick?.invoke(item)
             }
         }
     }
}

}
