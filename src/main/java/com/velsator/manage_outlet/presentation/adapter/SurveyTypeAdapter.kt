/*
 * Shows survey questions as a RecyclerView list of cards with name and description, and lets
 * callers narrow the list by name. Callers push data through submitItems, which keeps an
 * unfiltered copy; filter derives a subset from that copy and hands it to ListAdapter, whose
 * DiffCallback works out row changes. Each bound card forwards taps to the adapter's onClick
 * lambda.
 */
package com.velsator.manage_outlet.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.setBounceClickListener
import com.velsator.manage_outlet.R
import com.velsator.manage_outlet.databinding.ItemNoteTypeSurveyBinding
import com.velsator.manage_outlet.domain.model.Survey
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel

class SurveyTypeAdapter(
    private val viewModel: ManageOutletViewModel,
) : ListAdapter<Survey.SurveyQuestionItem, SurveyTypeAdapter.MyViewHolder>(DiffCallback()) {

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
    }

    /**
     * Receiver-style callback, so the tapped item becomes this inside the lambda. Rows capture its
     * value when bound, so changing it later only affects rows bound afterwards.
     */
    var onClick: (Survey.SurveyQuestionItem.() -> Unit)? = null
    var onItemExpandListener: ((Int) -> Unit)? = null

    // ✅ Filter support
    private var originalList: List<Survey.SurveyQuestionItem> = emptyList()
    private var filteredList: List<Survey.SurveyQuestionItem> = emptyList()

    /**
     * There is one row layout, so every position reports the same type.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE_NORMAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemNoteTypeSurveyBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    /**
     * Submit new data set
     */
    fun submitItems(list: List<Survey.SurveyQuestionItem>) {
        originalList = list
        filteredList = list
        submitList(filteredList)
    }

    /**
     * Filter items locally
     */
    fun filter(query: String) {
        // Filters do not stack: each query is matched against originalList. For items Apple and
        // Banana, filter("AN") keeps Banana, and filter("") brings both back.
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter { item ->
                item.surveyName.contains(query, ignoreCase = true)
            }
        }
        submitList(filteredList)
    }

    class MyViewHolder(
        private val binding: ItemNoteTypeSurveyBinding,
        private val viewModel: ManageOutletViewModel,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Survey.SurveyQuestionItem, onClick: (Survey.SurveyQuestionItem.() -> Unit)?) {
            binding.apply {

                tvTitle.text = item.surveyName
                // Falls back to a string resource when the description is empty.
                tvDesc.text = item.surveyDesc.ifEmpty {
                    root.context.getString(R.string.shop_wise_speak_up)
                }

                materialCardView.setBounceClickListener {
                    onClick?.invoke(item)
                }
            }
        }
    }

    /**
     * Rows are matched by surveyId, and a matched row is redrawn only when the two items are
     * unequal under equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<Survey.SurveyQuestionItem>() {
        override fun areItemsTheSame(
            oldItem: Survey.SurveyQuestionItem,
            newItem: Survey.SurveyQuestionItem
        ): Boolean = oldItem.surveyId == newItem.surveyId

        override fun areContentsTheSame(
            oldItem: Survey.SurveyQuestionItem,
            newItem: Survey.SurveyQuestionItem
        ): Boolean = oldItem == newItem
    }
}
