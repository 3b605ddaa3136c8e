/*
 * Renders printable order memos, one card per entry, each with header fields, a product table
 * built at bind time, and totals worked out from delivered amounts. updateData diffs the old and
 * new lists with MemoDiffCallback before swapping and dispatching, so only changed cards rebind.
 * Each bind clears and rebuilds the table rows, so a recycled view never keeps rows from an
 * earlier memo. Tapping a card passes its Data to the constructor callback.
 */
package com.velsator.dms.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velsator.core.user
import com.velsator.core.utils.convertNumberToWord
import com.velsator.core.utils.roundTo
import com.velsator.dms.R
import com.velsator.dms.databinding.MemoListItemBinding
import com.velsator.dms.model.OrderHistory.Data

class PrintViewAdapter(private val itemClickCallback: (Data) -> Unit) : RecyclerView.Adapter<PrintViewAdapter.ViewHolder>() {

    /**
     * Only updateData replaces this list, and onBindViewHolder and getItemCount both read it.
     */
    private var memoList = listOf<Data>()

    /**
     * The diff must be calculated against the old list before memoList is reassigned, because
     * swapping first would compare the new list with itself. Dispatching after the assignment
     * means any rebind reads the new data.
     */
    fun updateData(newMemoList: List<Data>) {
        val diffResult = DiffUtil.calculateDiff(MemoDiffCallback(memoList, newMemoList))
        memoList = newMemoList
        diffResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(private val binding: MemoListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("DefaultLocale", "SetTextI18n")
        fun bind(memoModel: Data) {
            binding.apply {
                // The GST and VAT fields are shown only when countryId is 3 and hidden otherwise.
                // Both branches set visibility so a recycled card never keeps the previous memo's
                // state.
                if (user.countryId == 3){
                    tvGst.visibility = View.VISIBLE
                    tvGstTitle.visibility = View.VISIBLE
                    tvVat.visibility = View.VISIBLE
                    tvVatTitle.visibility = View.VISIBLE
                }else{
                    tvGst.visibility = View.GONE
                    tvGstTitle.visibility = View.GONE
                    tvVat.visibility = View.GONE
                    tvVatTitle.visibility = View.GONE
                }
                txtTitle.text = memoModel.title
                txtOutletName.text = memoModel.siteName
                txtOutletAddress.text = memoModel.siteAddress
                txtRoute.text = "${memoModel.routeCode}-${memoModel.routeName}"
                txtOrderId.text = memoModel.ordmOrnm
                txtDistId.text = memoModel.dealerCode
                txtDealerName.text = memoModel.dealerName
                txtOutletId.text = memoModel.siteCode
                txtOwnerMobile.text = memoModel.siteMobileNo
                txtOrderDate.text = memoModel.orderDate
                txtDeliveryDate.text = memoModel.deliveryDate
                txtSrName.text = "${memoModel.aempName} (${memoModel.aempUsnm})"

// Clear the TableLayout before adding new rows
                tblProduct.removeAllViews()
                tblProductReturn.removeAllViews()

// Get the LayoutInflater
                val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

// Define variables to calculate totals
                var grossAmount = 0.0
                var totalDiscount = 0.0

// Loop through the items in the memoItemList
                memoModel.items.forEach { memoItem ->
// Inflate the table row layout
                    val tableRowView = inflater.inflate(R.layout.product_table_row, null)

// Find and set data for each cell in the row
                    val productNameTextView = tableRowView.findViewById<TextView>(R.id.txtProductName)
                    val qtyTexview = tableRowView.findViewById<TextView>(R.id.txtQty)
                    val rateTextView = tableRowView.findViewById<TextView>(R.id.txtRate)
                    val amountTextView = tableRowView.findViewById<TextView>(R.id.txtAmount)
                    val discountTextView = tableRowView.findViewById<TextView>(R.id.txtDiscount)

                    productNameTextView.text = memoItem.itemName
                    qtyTexview.text = memoItem.deliveryQty.toString()
                    rateTextView.text = memoItem.itemRate.toString()
                    // Each row's discount adds the three order-time discounts, and its amount is
                    // totalOrderAmount. The footer totals below use the on-delivery discounts and
                    // deliveryAmount instead, so the row figures need not add up to the footer.
                    discountTextView.text = (memoItem.defaultDiscount + memoItem.specialDiscount + memoItem.promotionalDiscount).roundTo().toString()
                    amountTextView.text = memoItem.totalOrderAmount.roundTo().toString()

// Add the row to the TableLayout
                    tblProduct.addView(
                        tableRowView,
                        TableLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                    )

// Update totals for calculation
                    totalDiscount += (memoItem.promotionalDiscountOnDelivery + memoItem.specialDiscountOnDelivery + memoItem.defaultDiscountOnDelivery)
                    // Gross is summed from delivered amounts, not ordered ones.
                    grossAmount += memoItem.deliveryAmount
                }

// Set total amounts in TextView widgets
                txtGrossAmount.text = grossAmount.roundTo().toString()
                txtTotalDiscount.text = totalDiscount.roundTo().toString()
                // Net is gross minus discount; for example, gross 1000.0 and discount 50.0 give
                // 950.0. The words line below converts the unrounded difference, passed as a
                // string.
                txtNetAmount.text = (grossAmount - totalDiscount).roundTo().toString()
                txtInWord.text = convertNumberToWord("${grossAmount - totalDiscount}")
                // The title background is green for memos already printed and white otherwise.
                // Both branches run so a recycled card gets the correct colour.
                if (memoModel.isPrinted) txtTitle.setBackgroundColor(ContextCompat.getColor(itemView.context,
                    com.velsator.core.R.color.core_green_light)) else txtTitle.setBackgroundColor(
                    Color.WHITE)
                txtTitle.tag = memoModel // store the memoModel in the title view's tag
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

    /**
     * The click listener is set again on every bind and captures this position's memo, so a
     * recycled holder reports the memo it is showing now.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val memoModel = memoList[position]
        holder.bind(memoModel)
        holder.itemView.setOnClickListener {
            itemClickCallback(memoModel)
        }
    }
}
