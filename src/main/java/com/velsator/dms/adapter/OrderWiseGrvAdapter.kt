/*
 * Shows GRV memos as cards, one per GrvHistoryResponse.Data, and reports a tapped memo through the
 * constructor callback. updateData diffs the old list against the new one with GrvMemoDiffCallback
 * on the calling thread. It then swaps memoList and dispatches the changes, so RecyclerView
 * redraws only the rows that differ. Each bind rebuilds the card from scratch: it sets the header
 * fields, toggles the tax views, clears the product tables and inflates one table row per memo
 * item.
 */
package com.velsator.dms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.user
import com.velsator.core.utils.roundTo
import com.velsator.dms.R
import com.velsator.dms.databinding.MemoListItemBinding
import com.velsator.dms.model.GrvHistoryResponse

class OrderWiseGrvAdapter(private val itemClickCallback: (GrvHistoryResponse.Data) -> Unit) :
    RecyclerView.Adapter<OrderWiseGrvAdapter.ViewHolder>() {
    /**
     * The list reference is replaced only by updateData, so getItemCount and onBindViewHolder
     * always read the same snapshot between updates.
     */
    private var memoList: List<GrvHistoryResponse.Data> = emptyList()
    fun updateData(newMemoList: List<GrvHistoryResponse.Data>) {
        // The diff must run against the old memoList before it is reassigned; swapping first would
        // compare the new list with itself and dispatch no changes.
        val diffCallback = GrvMemoDiffCallback(memoList, newMemoList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        memoList = newMemoList
        // Dispatch the update to be applied to the adapter
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(private val binding: MemoListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on each call because holders are recycled, and a view left unset would
         * keep showing the previous memo's data.
         */
        fun bind(memoModel: GrvHistoryResponse.Data) {
            binding.apply {
                // The four tax views are shown only when user.countryId equals 3. Otherwise they
                // are hidden with GONE, so they take no space on the card.
                if (user.countryId == 3) {
                    tvGst.visibility = View.VISIBLE
                    tvGstTitle.visibility = View.VISIBLE
                    tvVat.visibility = View.VISIBLE
                    tvVatTitle.visibility = View.VISIBLE
                } else {
                    tvGst.visibility = View.GONE
                    tvGstTitle.visibility = View.GONE
                    tvVat.visibility = View.GONE
                    tvVatTitle.visibility = View.GONE
                }

                txtTitle.text = "GRV"

                txtOutletName.text = memoModel.siteName
                txtOutletAddress.text = memoModel.siteOwnm
                // Route id and name are joined by a dash, for example 12 and North give 12-North.
                txtRoute.text = memoModel.routId.toString() + "-" + memoModel.routName
                txtOrderId.text = memoModel.ordmId.toString()
                txtDistId.text = memoModel.dlrmId.toString()
                txtDealerName.text = memoModel.dlrmName
                txtOutletId.text = memoModel.siteCode
                txtOwnerMobile.text = memoModel.dlrmMob
                txtOrderDate.text = memoModel.deliveryDate
                txtDeliveryDate.text = memoModel.rtanDate
                txtSrName.text = "${memoModel.aempName} (${memoModel.aempUsnm})"

                // A recycled holder still has the previous memo's rows in both tables, so both
                // tables are emptied before new rows are added.
                tblProduct.removeAllViews()
                tblProductReturn.removeAllViews()

                val layoutInflater =
                    itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                txtGrossAmount.text = "0.0"
                txtNetAmount.text = "0.0"
                for (element in memoModel.items) {
                    // Inflating with a null parent drops the row's own layout params, so the
                    // TableLayout.LayoutParams passed to addView decide its size.
                    val tableRow = layoutInflater.inflate(R.layout.product_table_row, null)

                    val productName = tableRow.findViewById<TextView>(R.id.txtProductName)
                    val qty = tableRow.findViewById<TextView>(R.id.txtQty)
                    val rate = tableRow.findViewById<TextView>(R.id.txtRate)
                    val amount = tableRow.findViewById<TextView>(R.id.txtAmount)
                    val discount = tableRow.findViewById<TextView>(R.id.txtDiscount)

                    productName.text = element.itemName
                    qty.text = "${element.DELVQNTY}"
                    rate.text = element.rate.toString()
                    tblProduct.addView(tableRow, TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT,
                        TableLayout.LayoutParams.WRAP_CONTENT))

                    // Gross is written back onto the item object itself, so binding changes the
                    // model held in memoList. For example, 4 delivered at rate 2.5 stores 10.0.
                    element.gross = element.DELVQNTY * element.rate

                    var sum = 0.0

                    // The sum covers every item in the memo, not only the current row. Items of 4
                    // x 2.5 and 2 x 3.0 give 16.0 before roundTo.
                    for (i in memoModel.items) {
                        sum += i.DELVQNTY * i.rate
                    }
                    val total = sum.roundTo()
                    txtGrossAmount.text = total.toString()
                    amount.text = "${element.gross.roundTo()}"

                    var sum2 = 0.0

                    for (i in memoModel.items) {
                        sum2 += i.discount
                    }
                    val totalDiscoount = sum2.roundTo()
                    discount.text = "${element.discount}"

                    // Net is the rounded total minus the rounded discount, rounded again; a total
                    // of 16.0 and a discount of 1.5 give 14.5.
                    val netAmount = (total - totalDiscoount).roundTo()
                    txtNetAmount.text = netAmount.toString()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MemoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return memoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val memoModel = memoList[position]

        holder.bind(memoModel)

        // The listener is set again on each bind, so a recycled view reports the memo it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener {
            itemClickCallback(memoModel)
        }
    }
}
