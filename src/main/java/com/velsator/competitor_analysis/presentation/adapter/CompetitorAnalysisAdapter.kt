/*
 * Shows surveys in a RecyclerView with one row per survey, each showing its name. ListAdapter
 * diffs each submitted list with DiffCallback, so only rows that changed are rebound.
 * onBindViewHolder hands the current onItemClicked to each holder, which wires it to both the row
 * and its arrow.
 */
package com.velsator.competitor_analysis.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.competitor_analysis.domin.response_model.Surveys
import com.velsator.compititor_analysis.databinding.ItemSurveyListBinding
import com.velsator.core.utils.setBounceClickListener

class CompetitorAnalysisAdapter : ListAdapter<Surveys.Survey, CompetitorAnalysisAdapter.SurveyViewHolder>(DiffCallback()) {

    /**
     * Read only at bind time, so assigning it after rows are shown reaches only rows bound later.
     */
    var onItemClicked: ((Surveys.Survey) -> Unit)? = null

    class SurveyViewHolder(private val binding: ItemSurveyListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            survey: Surveys.Survey,
            onItemClicked: ((Surveys.Survey) -> Unit)?,
        ) {
            binding.tvTitleSurvey.text = survey.name

            // Bounce click on the whole item
            binding.root.setBounceClickListener {
                onItemClicked?.invoke(survey)
            }

            // Bounce click on the arrow icon
            binding.ivArrow.setBounceClickListener {
                onItemClicked?.invoke(survey)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Surveys.Survey>() {
        override fun areItemsTheSame(oldItem: Surveys.Survey, newItem: Surveys.Survey): Boolean {
            // Row identity rests on id alone, so a survey keeping its id is treated as the same
            // row, updated in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Surveys.Survey, newItem: Surveys.Survey): Boolean {
            // Uses Survey's equals to decide whether a row with a matching id needs rebinding.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        // Passing parent gives the row its layout params, while false leaves attaching to
        // RecyclerView.
        val binding = ItemSurveyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurveyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val survey = getItem(position)
        holder.bind(survey, onItemClicked)
    }
}
