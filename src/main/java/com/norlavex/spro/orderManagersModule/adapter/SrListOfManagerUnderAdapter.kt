/*
 * The people under a manager, one row each with code, name and mobile. A tap hands the person to
 * onItemClick: an SR opens the order screen for them, anyone else opens their own team.
 */
package com.norlavex.spro.orderManagersModule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.SrListOfManagerUnderBinding
import com.norlavex.spro.orderManagersModule.model.SrInfoResponseItem

class SrListOfManagerUnderAdapter(
    private val context: Context,
    private val onItemClick: (SrInfoResponseItem?) -> Unit
) : RecyclerView.Adapter<SrListOfManagerUnderAdapter.ViewHolder>() {

    var items: List<SrInfoResponseItem>? = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: SrListOfManagerUnderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { onItemClick(items?.getOrNull(bindingAdapterPosition)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SrListOfManagerUnderBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sr = items!![position]
        holder.binding.tvCode.text = sr.srCode
        holder.binding.tvName.text = sr.srName
        holder.binding.tvMobile.text = sr.srMobile
    }
}
