/*
 * Shows a list of Npro.ReceiveData records, one row per record, with the group name, SR info,
 * date, site, note and visit distance. Callers pass in data only through submitItems. The
 * AsyncListDiffer compares each new list with the current one off the main thread, using the
 * DIFFER_NPRO_DATA_LIST callback, and sends fine-grained updates to this adapter. Both the item
 * count and the binding read differ.currentList, so they always match the list the differ has
 * applied.
 */
package com.norlavex.spro.orderUAE.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.databinding.NproListItemBinding
import com.norlavex.spro.orderUAE.model.Npro

class NproAdapter : RecyclerView.Adapter<NproAdapter.ViewHolder>() {

    /**
     * The differ is bound to this adapter and issues the row change notifications itself, so no
     * notify call is needed anywhere in this class.
     */
    private val differ = AsyncListDiffer(this, Npro.ReceiveData.DIFFER_NPRO_DATA_LIST)

    class ViewHolder(private val binding: NproListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Npro.ReceiveData) {
            binding.tvSlgpName.text = model.slgpName
            binding.tvSrInfo.text = model.srInfo
            binding.tvDate.text = model.date
            // The site is shown as code and name joined by " - ", so siteCode 101 with siteName X
            // displays "101 - X".
            binding.tvSiteCodeName.text = "${model.siteCode} - ${model.siteName}"
            binding.tvNroNote.text = model.nproNote
            binding.tvDistance.text = model.visitDistance.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NproListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = differ.currentList[position]
        holder.bind(model)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The diff runs asynchronously, so currentList can still hold the previous list for a moment
     * after this returns.
     */
    fun submitItems(nproData: List<Npro.ReceiveData>) {
        differ.submitList(nproData)
    }
}
