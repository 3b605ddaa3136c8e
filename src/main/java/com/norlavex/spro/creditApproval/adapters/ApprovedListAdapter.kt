/*
 * Binds approved credit rows. Each row shows rounded amounts with an RM prefix and a status bar
 * whose color depends on whether the approved amount has been fully collected. setItems replaces
 * the whole list and redraws every row. Tapping a row passes its item to the listener, and tapping
 * the call icon dials the site's mobile number.
 */
package com.norlavex.spro.creditApproval.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.callPhoneNumber
import com.norlavex.spro.common.extension.roundTo2DecimalPlaces
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.creditApproval.model.ApprovedCreditRes
import com.norlavex.spro.databinding.RowApprovedBinding

class ApprovedListAdapter(
    private val listener: OnItemClickListener
    ) : RecyclerView.Adapter<ApprovedListAdapter.Holder>() {
        private var items = listOf<ApprovedCreditRes.Item>()

        fun setItems(items: List<ApprovedCreditRes.Item>){
            this.items = items
            // Every row is rebound, because no diff is calculated.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = RowApprovedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                tvName.text = item.siteName
                tvOrderId.text = item.ordmOrnm
                // Each amount is rounded to two decimals by roundTo2DecimalPlaces and then
                // prefixed with its label and "RM".
                tvOrderAmount.text = "Ord Amt: RM"+roundTo2DecimalPlaces(item.ordmAmnt)
                tvReqAmount.text = "Req Amt: RM" + roundTo2DecimalPlaces(item.sreqAmnt)
                tvApvAmount.text = "Apv Amt: RM" + roundTo2DecimalPlaces(item.aprvAmt)
                tvCollAmount.text = "Col Amt: RM" + roundTo2DecimalPlaces(item.scolAmnt)
                tvCollDate.text = "Col-date:" + item.date



                // The comparison is exact. If aprvAmt is 500.0 and scolAmnt is 500.0, the bar uses
                // productive. If scolAmnt is 450.0, it uses nonProductive.
                if (item.aprvAmt == item.scolAmnt){
                    // The color is resolved through MyApp.context with !!, so that context must
                    // already be set when rows bind.
                    ivStatus.setBackgroundColor(ContextCompat.getColor(MyApp.context!!, R.color.productive))
                }
                else{
                    ivStatus.setBackgroundColor(ContextCompat.getColor(MyApp.context!!, R.color.nonProductive))
                }
                // Both listeners index items by the position captured at bind time.
                root.setOnClickListener { listener.onClick(items[position]) }
                ivCall.setOnClickListener { items[position].siteMob.callPhoneNumber(ivCall.context)}
            }

            }

        override fun getItemCount(): Int {
            return items.size
        }

        interface OnItemClickListener {
            fun onClick(item: ApprovedCreditRes.Item)
        }

        class Holder(val binding: RowApprovedBinding): RecyclerView.ViewHolder(binding.root)
}
