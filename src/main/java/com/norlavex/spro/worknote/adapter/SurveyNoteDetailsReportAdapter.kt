/*
 * The sales groups of one survey note: each group's name, its own note, whether it was checked in
 * and its photo.
 */
package com.norlavex.spro.worknote.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ListItemSurveyDetailsReportBinding
import com.norlavex.spro.worknote.model.SurveyReportResponse

/**
 * Binds one row per sales group of a survey report, taken from the list that setData last
 * supplied. A row tap passes that group's data to the listener set through setOnItemClickListener,
 * if one is set; without a listener, taps do nothing.
 */
class SurveyNoteDetailsReportAdapter : RecyclerView.Adapter<SurveyNoteDetailsReportAdapter.ViewHolder>() {

    private var items = listOf<SurveyReportResponse.Data>()
    private var onItemClickListener: ((SurveyReportResponse.Data) -> Unit)? = null

    inner class ViewHolder(val binding: ListItemSurveyDetailsReportBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The item is looked up at tap time, so it matches the row shown even after setData
            // swaps the list; a row being removed has NO_POSITION and is ignored.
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
        ViewHolder(ListItemSurveyDetailsReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvSalesGroup.text = "${item.slgpCode} - ${item.slgpName}"
            tvNote.text = item.snmgNote
            // Only an slgpCkin of exactly 1 reads as checked in; any other value shows the other
            // text.
            tvStatus.text = if (item.slgpCkin == 1) "Checked in" else "Not checked in"
            // The error drawable stands in while the picture loads.
            Glide.with(imageView).load(item.nimgImag).placeholder(R.drawable.ic_img_error).into(imageView)
        }
    }
}
