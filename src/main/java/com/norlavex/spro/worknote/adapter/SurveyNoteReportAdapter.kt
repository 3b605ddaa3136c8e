/*
 * One row per survey note in the survey report: its outlet and address, date and common note,
 * and the sales group it was taken for. A tap hands the row to the click listener, which opens
 * that note's details.
 */
package com.norlavex.spro.worknote.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.ListItemSurveyReportBinding
import com.norlavex.spro.worknote.model.SurveyReportResponse

class SurveyNoteReportAdapter : RecyclerView.Adapter<SurveyNoteReportAdapter.ViewHolder>() {

    private var items = listOf<SurveyReportResponse.Data>()
    private var onItemClickListener: ((SurveyReportResponse.Data) -> Unit)? = null

    inner class ViewHolder(val binding: ListItemSurveyReportBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[bindingAdapterPosition]) }
        }
    }

    fun setData(list: List<SurveyReportResponse.Data>) {
        items = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (SurveyReportResponse.Data) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemSurveyReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvSite.text = "${item.siteCode ?: ""} - ${item.siteName}"
            tvAddress.text = item.siteAdrs
            tvDate.text = item.noteDate
            tvCommonNote.text = item.noteBody
            tvTotalSalesGroup.text = "${item.slgpCode} - ${item.slgpName}"
        }
    }
}
