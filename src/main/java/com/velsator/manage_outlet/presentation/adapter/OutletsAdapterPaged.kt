/*
 * Shows paged Outlet items in a RecyclerView, with a card per item for code and name, address,
 * status, category, distance in metres and a survey button. PagingDataAdapter supplies the items,
 * and DIFF_CALLBACK lets it work out changes between pages of data. The edit, delete and survey
 * taps are only forwarded to the three lambdas given by the owner; the adapter acts on none of
 * them itself.
 */
package com.velsator.manage_outlet.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.utils.setBounceClickListener
import com.velsator.manage_outlet.databinding.OutletItemBinding
import com.velsator.manage_outlet.domain.model.Outlet
import kotlin.math.roundToInt

class OutletsAdapterPaged(
    private val onClickEdit: (Outlet) -> Unit,
    private val onClickDelete: (Outlet) -> Unit,
    private val onClickSurvey: (Outlet) -> Unit
) : PagingDataAdapter<Outlet, OutletsAdapterPaged.OutletViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same item when outletId matches. They are redrawn only when Outlet's
         * equals reports a difference.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Outlet>() {
            override fun areItemsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                return oldItem.outletId == newItem.outletId
            }

            override fun areContentsTheSame(oldItem: Outlet, newItem: Outlet): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: OutletViewHolder, position: Int) {
        // Paging returns null from getItem for placeholder positions, and such rows are not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletViewHolder {
        // attachToParent is false because RecyclerView adds the inflated view to the list itself.
        val binding = OutletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OutletViewHolder(binding)
    }

    inner class OutletViewHolder(private val binding: OutletItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(outlet: Outlet) {
            binding.apply {
                tvSiteName.text = "${outlet.outletCode} - ${outlet.outletName}"
                tvSiteAddress.text = outlet.outletAddress
                tvActive.text = outlet.status
                tvCategory.text = outlet.outletCategory
                // Kilometres are turned into whole metres, so 1.2346 km becomes 1234.6 and then
                // 1235m. A NaN distance would make roundToInt throw.
                tvDistanceInMeter.text =
                    "${
                        (outlet.distanceInKm * 1000f).roundToInt()
                    }m"

                // Only isSurveyed equal to 1 shows the grey, disabled state, and every other value
                // shows the active button. Both branches set tint, text, colour, enabled state and
                // icon, so a recycled holder never keeps the previous outlet's look.
                if (outlet.isSurveyed == 1) {
                    btnSurvey.backgroundTintList = ContextCompat.getColorStateList(btnSurvey.context, com.velsator.core.R.color.gray_light)
                    btnSurvey.text = btnSurvey.context.getString(com.velsator.manage_outlet.R.string.surveyed)
                    btnSurvey.setTextColor(ContextCompat.getColor(btnSurvey.context, com.velsator.core.R.color.gray))
                    btnSurvey.isEnabled = false
                    btnSurvey.isClickable = false
                    ContextCompat.getDrawable(btnSurvey.context, com.velsator.core.R.drawable.ic_survey_gray).apply {
                        btnSurvey.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
                    }
                } else {
                    btnSurvey.backgroundTintList =
                        ContextCompat.getColorStateList(btnSurvey.context, com.velsator.manage_outlet.R.color.color_survey)
                    btnSurvey.text = btnSurvey.context.getString(com.velsator.manage_outlet.R.string.survey)
                    btnSurvey.setTextColor(ContextCompat.getColor(btnSurvey.context, com.velsator.core.R.color.white))
                    btnSurvey.isEnabled = true
                    btnSurvey.isClickable = true
                    ContextCompat.getDrawable(btnSurvey.context, com.velsator.core.R.drawable.ic_survey).apply {
                        btnSurvey.setCompoundDrawablesWithIntrinsicBounds(
                            this,
                            null,
                            null,
                            null
                        )
                    }
                }

                // Listeners are set again on every bind and capture the current outlet. A recycled
                // holder therefore reports the outlet it now shows.
                binding.btnEdit.setOnClickListener {
                    onClickEdit.invoke(outlet)
                }
                binding.btnDelete.setOnClickListener {
                    onClickDelete.invoke(outlet)
                }
                binding.btnSurvey.setBounceClickListener {
                    onClickSurvey.invoke(outlet)
                }
            }
        }
    }

}
