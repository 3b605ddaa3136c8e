/*
 * Feeds paged outlet records into a RecyclerView, with each row showing the name, category and
 * address plus a call icon. Paging supplies the items. The diff callback decides which rows are
 * the same outlet and which need rebinding. onCreateViewHolder builds holders through
 * ListViewHolder.from, and onBindViewHolder passes the item from getItem, which may be null, to
 * bind. Load states are exposed again as combinedLoadStatesFlow so the host can react to refresh
 * and append progress or errors.
 */
package com.norlavex.spro.dmsAdvance.view.report.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.onClick
import com.norlavex.spro.common.utility.CallManager
import com.norlavex.spro.databinding.CatWiseSrSiteItemDmsBinding
import com.norlavex.spro.dmsAdvance.view.report.model.CatWiseOutletPagingResponse
import kotlinx.coroutines.flow.Flow

class CatWiseShopAdapterPaged :
    PagingDataAdapter<CatWiseOutletPagingResponse.Data.Data_2, CatWiseShopAdapterPaged.ListViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<CatWiseOutletPagingResponse.Data.Data_2>() {
                override fun areContentsTheSame(
                    oldItem: CatWiseOutletPagingResponse.Data.Data_2,
                    newItem: CatWiseOutletPagingResponse.Data.Data_2,
                ): Boolean = oldItem == newItem

                // Identity is siteId, so an outlet whose fields change but whose siteId stays the
                // same is rebound in place rather than removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: CatWiseOutletPagingResponse.Data.Data_2,
                    newItem: CatWiseOutletPagingResponse.Data.Data_2,
                ): Boolean = oldItem.siteId == newItem.siteId
            }
    }

    val combinedLoadStatesFlow: Flow<CombinedLoadStates> = loadStateFlow

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and the call also tells
        // the pager to fetch nearby pages.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        ListViewHolder.from(parent)

    class ListViewHolder private constructor(
        private val binding: CatWiseSrSiteItemDmsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: CatWiseOutletPagingResponse.Data.Data_2?) {
            binding.tvOutletName.text =
                this.binding.root.context.getString(R.string.outlet_name, item?.siteName)
            binding.tvCategory.text =
                this.binding.root.context.getString(R.string.category_tv, item?.otcgName)
            binding.tvAddress.text =
                this.binding.root.context.getString(R.string.address_tv, item?.siteAdrs)

            binding.icCall.onClick {
                CallManager.show(
                    it.context,
                    item?.siteMob1
                )
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
             */
            fun from(parent: ViewGroup): ListViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CatWiseSrSiteItemDmsBinding.inflate(inflater, parent, false)
                return ListViewHolder(binding)
            }
        }
    }
}
