/*
 * The SRs of the setup lists: each with staff id, name and zone, and a status mark that shows the
 * non-productive colour while the SR's setup is pending and the productive one otherwise. A tap
 * hands the SR to onItemClickListener.
 */
package com.norlavex.spro.setup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.databinding.ItemSrListSetupBinding
import com.norlavex.spro.setup.model.SrBaseResponse

class PendingSrAdapter : RecyclerView.Adapter<PendingSrAdapter.ViewHolder>() {

    var onItemClickListener: ((SrBaseResponse.Sr) -> Unit)? = null
    private var items = listOf<SrBaseResponse.Sr>()

    inner class ViewHolder(val binding: ItemSrListSetupBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[bindingAdapterPosition]) }
        }
    }

    fun submitItems(list: List<SrBaseResponse.Sr>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSrListSetupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sr = items[position]
        holder.binding.srName.text = "${sr.aempUsnm} - ${sr.aempName}"
        holder.binding.srZone.text = sr.zoneName
        val colour = if (sr.isPending == "1") R.color.nonProductive else R.color.productive
        holder.binding.ivStatus.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, colour))
    }
}
