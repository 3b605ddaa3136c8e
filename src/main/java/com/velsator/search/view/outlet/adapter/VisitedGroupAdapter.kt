/*
 * Lists visit groups by name and shows the assigned SR's name, code and mobile only for groups
 * whose assignGroupStatus is 1. ListAdapter diffs submitted lists by id. A tapped row forwards its
 * item to onClick unless its srMobile is "0".
 */
package com.velsator.search.view.outlet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.gone
import com.velsator.search.data.SiteGroupWiseVisitResponse
import com.velsator.search.databinding.ListItemVisitedBinding

class VisitedGroupAdapter : ListAdapter<SiteGroupWiseVisitResponse.Data, VisitedGroupAdapter.AroundSiteViewHolder>(DiffCallback()) {

    var onClick: ((SiteGroupWiseVisitResponse.Data) -> Unit)? = null

    class AroundSiteViewHolder(private val binding: ListItemVisitedBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: SiteGroupWiseVisitResponse.Data, onClick: ((SiteGroupWiseVisitResponse.Data) -> Unit)?) {
            binding.apply {
                name.text = item.slgpName
                // Any status other than 1, whether 0 or an unexpected value, takes the else
                // branch.
                if (item.assignGroupStatus == 1) {
                    // Recycled holders may have these views hidden from a previous item
                    tvSrName.visibility = View.VISIBLE
                    tvSrNumber.visibility = View.VISIBLE
                    // Name and code are joined with " | ", so name "A" and code "7" show as "A |
                    // 7".
                    tvSrName.text = "${item.srName} | ${item.srCode}"
                    tvSrNumber.text = item.srMobile
                }else{
                    tvSrName.gone()
                    tvSrNumber.gone()
                }

                root.setOnClickListener {
                    // Rows whose srMobile is exactly "0" ignore taps. Any other string, including
                    // an empty one, still calls onClick.
                    if (item.srMobile != "0") {
                        onClick?.invoke(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AroundSiteViewHolder {
        val view = ListItemVisitedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AroundSiteViewHolder(view)
    }

    override fun onBindViewHolder(holder: AroundSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }


    class DiffCallback : DiffUtil.ItemCallback<SiteGroupWiseVisitResponse.Data>() {
        override fun areItemsTheSame(oldItem: SiteGroupWiseVisitResponse.Data, newItem: SiteGroupWiseVisitResponse.Data): Boolean {
            // Items are matched by id, while areContentsTheSame uses full equality, so a changed
            // field on the same id rebinds that row in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SiteGroupWiseVisitResponse.Data, newItem: SiteGroupWiseVisitResponse.Data): Boolean {
            return oldItem == newItem
        }

    }
}
