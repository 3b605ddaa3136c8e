/*
 * Lists AssetItem names and passes a tapped item to onItemClick. setData replaces the list
 * contents in place.
 */
package com.norlavex.spro.assetModule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norlavex.spro.assetModule.model.AssetItem
import com.norlavex.spro.databinding.RowAssetItemBinding

/**
 * The list is used directly, not copied, so setData also changes the caller's list.
 */
class AssetItemAdapter(private val listItem: MutableList<AssetItem>) :
    RecyclerView.Adapter<AssetItemAdapter.Holder>() {
    var onItemClick: ((AssetItem) -> Unit)? = null

    inner class Holder(var binding: RowAssetItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder. It reads adapterPosition at click time, so it
            // follows whatever item the holder was last bound to.
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(listItem[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = RowAssetItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = listItem[position]
        holder.binding.textItemName.text = item.assetName

    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * The list is cleared before the new items are added, so passing the same list object would
     * leave it empty. notifyDataSetChanged then rebinds every row.
     */
    fun setData(item: List<AssetItem>) {
        listItem.clear();
        listItem.addAll(item);
        notifyDataSetChanged();
    }


}
