/*
 * Lists the SRs under the DMS: name, code, mobile and a status bar. The call icon dials the SR and
 * a row tap goes to the item click listener.
 */
package com.norlavex.spro.dmsAdvance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.CallManager
import com.norlavex.spro.databinding.SrListOfManagerUnderBinding
import com.norlavex.spro.dmsAdvance.model.DmsSrListResponse

/**
 * Keeps a private list of SR rows that setData replaces whole, and binds each row's name, username
 * code, mobile and status colour. Click handlers are set at each bind, but the row listener is
 * read when the row is tapped, so a listener set after the rows were bound still works.
 */
class DmsSrListAdapter : RecyclerView.Adapter<DmsSrListAdapter.Holder>() {

    private val items = mutableListOf<DmsSrListResponse.SrListOfDmsResponseItem>()
    /**
     * Null until setOnItemClickListener is called, so row taps before that do nothing.
     */
    private var onItemClick: ((DmsSrListResponse.SrListOfDmsResponseItem) -> Unit)? = null

    fun setData(data: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        val copy = data.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (DmsSrListResponse.SrListOfDmsResponseItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SrListOfManagerUnderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvName.text = item.aempName
            tvCode.text = item.aempUsnm
            tvMobile.text = item.aempMob1
            // The status is matched to active ignoring case, so Active or ACTIVE gets the
            // productive colour and any other value gets nonVisited.
            val color = if (item.status.equals("active", true)) R.color.productive else R.color.nonVisited
            ivStatus.setBackgroundColor(ContextCompat.getColor(root.context, color))
            // The icon hands the SR's mobile number to CallManager.show with the row's context.
            ivCall.setOnClickListener { CallManager.show(root.context, item.aempMob1) }
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: SrListOfManagerUnderBinding) : RecyclerView.ViewHolder(binding.root)
}
