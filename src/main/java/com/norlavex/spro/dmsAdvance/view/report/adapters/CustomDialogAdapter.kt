/*
 * Backs a checkable, searchable list inside a dialog, in either single-select or multi-select
 * mode. setData fills two lists: originalList holds every item, and dataList holds what is shown,
 * which filterItems rebuilds from originalList. Checked state lives on the SpinnerItem objects,
 * and both lists hold the same objects, so a check made while filtered survives when the filter is
 * cleared. getSelectedItemsId reads dataList, so it returns the ids of checked items that match
 * the current filter.
 */
package com.norlavex.spro.dmsAdvance.view.report.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.databinding.DmsCustomFragmentDialogRvItemBinding
import com.norlavex.spro.dmsAdvance.view.report.model.SpinnerItem

class CustomDialogAdapter(
    private val context: Context,
    private val singleSelectEnabled: Boolean,
) :
    RecyclerView.Adapter<CustomDialogAdapter.MyViewHolder>() {

    private var dataList: MutableList<SpinnerItem> = mutableListOf()
    private var originalList: MutableList<SpinnerItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = DmsCustomFragmentDialogRvItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MyViewHolder(itemBinding, singleSelectEnabled)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(dataList[position])
    }
    fun getSelectedItemsId(): List<String?> {
        return dataList.filter { it.isChecked }.map { it.id }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newItems: List<SpinnerItem>) {
        // Each list is its own copy of newItems, yet both refer to the same item objects.
        dataList = newItems.toMutableList()
        originalList = newItems.toMutableList()
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun filterItems(query: String) {
        // Matches a case-insensitive substring of name: with Apple and Banana, the query "AN"
        // keeps only Banana.
        dataList = if (query.isNotEmpty()) {
            originalList.filter { it.name.contains(query, true) }.toMutableList()
        } else {
            // An empty query makes dataList the same list object as originalList, not a copy.
            originalList
        }
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun isSelectedAll(b: Boolean){
        // Both lists are walked so that items hidden by the filter get the flag too.
        originalList.forEach {
            it.isChecked = b
        }
        dataList.forEach {
            it.isChecked = b
        }
        notifyDataSetChanged()
    }


    inner class MyViewHolder(
        private val binding: DmsCustomFragmentDialogRvItemBinding,
        private val singleSelectEnabled: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpinnerItem) {
            binding.tvName.text = item.name


            // Update UI based on isChecked property
            if (item.isChecked == true) {
                binding.checkBox.setBackgroundResource(R.drawable.ic_check_box_clicked)
            } else {
                binding.checkBox.setBackgroundResource(R.drawable.ic_check_box_blank)
            }

            binding.checkBox.onClick {
                // Multi-select flips only this item, copies the flag onto the originalList entry
                // with the same id, and redraws just this row.
                if (!singleSelectEnabled) {
                    item.isChecked = !item.isChecked

                    // Update the originalList with the new isChecked status
                    for (original in originalList) {
                        if (item.id == original.id) {
                            original.isChecked = item.isChecked
                            break
                        }
                    }
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    // Single-select flips this item and unchecks every other id in originalList.
                    // Tapping the checked item leaves nothing selected. The whole list is redrawn
                    // because the previously checked row may be anywhere.
                    item.isChecked = !item.isChecked
                    originalList.forEach {
                        if (it.id != item.id) {
                            it.isChecked = false
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
