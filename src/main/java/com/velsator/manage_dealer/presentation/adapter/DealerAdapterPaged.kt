/*
 * Shows pages of Dealer items in a RecyclerView. Each row gets the dealer's code and name,
 * address, status, category, distance and a survey button whose look depends on whether the dealer
 * was surveyed. PagingDataAdapter supplies the items, and DIFF_CALLBACK decides which rows
 * changed. Each bound row sends edit, delete and survey taps to the three callbacks the caller
 * passes in.
 */
package com.velsator.manage_dealer.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.velsator.core.utils.setBounceClickListener
import com.velsator.manage_dealer.databinding.DealerItemBinding
import com.velsator.manage_dealer.domain.model.Dealer

import kotlin.math.roundToInt

class DealerAdapterPaged(
    private val onClickEdit: (dealer: Dealer) -> Unit,
    private val onClickDelete: (dealer: Dealer) -> Unit,
    private val onClickSurvey: (dealer: Dealer) -> Unit
) :
    PagingDataAdapter<Dealer, DealerAdapterPaged.OutletViewHolder>(DIFF_CALLBACK) {

    /**
     * This is an inner class so bind can call the adapter's click callbacks directly.
     */
    inner class OutletViewHolder(private val binding: DealerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view state is set on each call because holders are reused for other dealers. The
         * distance is shown in whole meters: for example, a distanceInKm of 0.4567 becomes 456.7,
         * which rounds to "457m".
         */
        fun bind(dealer: Dealer) {
            binding.tvSiteName.text =
                "${dealer.dealerCode} - ${dealer.dealerName}"
            binding.tvSiteAddress.text = dealer.dealerAddress
            binding.tvActive.text = dealer.status
            binding.tvCategory.text = dealer.dealerCategory

            //DISTANCE
            binding.tvDistanceInMeter.text = (dealer.distanceInKm * 1000f).roundToInt()
                .toString() + "m"
            //if surveyed
            if (dealer.isSurveyed == 1) {
                // A dealer with isSurveyed equal to 1 gets a gray, disabled survey button. Any
                // other value takes the else branch.
                binding.btnSurvey.backgroundTintList =
                    ContextCompat.getColorStateList(
                        binding.btnSurvey.context,
                        com.velsator.core.R.color.gray_light
                    )
                binding.btnSurvey.text = binding.btnSurvey.context.getString(
                    com.velsator.manage_dealer.R.string.surveyed
                )
                binding.btnSurvey.setTextColor(
                    ContextCompat.getColor(
                        binding.btnSurvey.context,
                        com.velsator.core.R.color.gray
                    )
                )

                // Disabling the button stops further survey taps for this row.
                binding.btnSurvey.isEnabled = false
                binding.btnSurvey.isClickable = false
                val drawable = ContextCompat.getDrawable(
                    binding.btnSurvey.context,
                    com.velsator.core.R.drawable.ic_survey_gray
                )
                binding.btnSurvey.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            } else {

                // This branch must reset the tint, text, color, enabled state and icon. Otherwise
                // a holder reused from a surveyed row would keep the gray, disabled button.
                binding.btnSurvey.backgroundTintList =
                    ContextCompat.getColorStateList(
                        binding.btnSurvey.context,
                        com.velsator.manage_dealer.R.color.color_survey
                    )
                binding.btnSurvey.text = binding.btnSurvey.context.getString(
                    com.velsator.manage_dealer.R.string.survey
                )
                binding.btnSurvey.setTextColor(
                    ContextCompat.getColor(
                        binding.btnSurvey.context,
                        com.velsator.core.R.color.white
                    )
                )

                binding.btnSurvey.isEnabled = true
                binding.btnSurvey.isClickable = true
                val drawable = ContextCompat.getDrawable(
                    binding.btnSurvey.context,
                    com.velsator.core.R.drawable.ic_survey
                )
                binding.btnSurvey.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }

            // Listeners are replaced on every bind so they capture the dealer shown now, not one
            // from an earlier use of this holder.
            binding.btnEdit.setOnClickListener {
                onClickEdit(dealer)
            }
            binding.btnDelete.setOnClickListener {
                onClickDelete(dealer)
            }
            binding.btnSurvey.setBounceClickListener {
                onClickSurvey(dealer)
            }
        }
    }

    override fun onBindViewHolder(holder: OutletViewHolder, position: Int) {
        // getItem can return null for a placeholder that has not loaded yet. Such a row is left
        // unbound and keeps whatever it showed before.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OutletViewHolder(
        DealerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Dealer>() {
            // This uses Dealer's equals, so any difference it detects causes that row to be bound
            // again.
            override fun areContentsTheSame(
                oldItem: Dealer,
                newItem: Dealer
            ): Boolean {
                return oldItem == newItem
            }

            // Two items count as the same row when their dealerId matches. A dealer whose fields
            // changed is then updated in place rather than removed and inserted again.
            override fun areItemsTheSame(
                oldItem: Dealer,
                newItem: Dealer
            ): Boolean {
                return (oldItem.dealerId == newItem.dealerId)
            }
        }
    }
}
