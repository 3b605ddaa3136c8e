/*
 * Shows a list of order memos, each drawn as a full slip: outlet, dealer and SR details, totals,
 * one table row per ordered product and, when present, a return section. updateData diffs the held
 * list against a new one, swaps it in and sends fine-grained change notifications.
 * onBindViewHolder then hands each memo to ViewHolder.bind, which rebuilds every view, and wires a
 * row tap to the callback passed to the constructor. The country id on the User singleton decides
 * whether the GST and VAT fields appear, and a printed memo gets a coloured title bar.
 */
package com.norlavex.spro.dmsAdvance.view.print.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.MemoListItemBinding
import com.norlavex.spro.grvModule.model.GrvOrderProduct
import com.norlavex.spro.order.Config
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.printer.MemoModel

/**
 * itemClickCallback receives the memo bound to a row whenever that row is tapped.
 */
class PrintViewAdapter(
    private val itemClickCallback: (MemoModel) -> Unit,
) : RecyclerView.Adapter<PrintViewAdapter.ViewHolder>() {


    /**
     * The only data source for the adapter; it starts empty, so the first updateData reports every
     * memo as an insertion.
     */
    private var memoList: List<MemoModel> = emptyList()


    fun updateData(
        newMemoList: List<MemoModel>
    ) {
        // The diff must be computed while memoList still holds the old list, because the callback
        // reads both lists.
        val result = DiffUtil.calculateDiff(
            MemoDiffCallback(
                oldList = memoList,
                newList = newMemoList
            )
        )

        // The list is swapped before dispatching, because the notifications can make RecyclerView
        // call getItemCount and onBindViewHolder at once. For example, going from 2 memos to 3
        // with one new orderId sends one insertion, and getItemCount must then already return 3.
        memoList = newMemoList

        result.dispatchUpdatesTo(this)
    }

    class ViewHolder(private val binding: MemoListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every view is rewritten and each visibility is set in both
         * branches to avoid state left over from an earlier memo. The !! on outlet, sr, dealer and
         * orderProducts throws NullPointerException if any of them is null.
         */
        fun bind(memoModel: MemoModel) {
            val memoListItemBinding = binding

            // GST and VAT are shown only for country 3
            if (User.getInstance().countryId == Config.COUNTRY_UAE) {
                memoListItemBinding.tvGst.visibility = View.VISIBLE
                memoListItemBinding.tvGstTitle.visibility = View.VISIBLE
                memoListItemBinding.tvVat.visibility = View.VISIBLE
                memoListItemBinding.tvVatTitle.visibility = View.VISIBLE

                memoListItemBinding.tvGst.text =
                    Utils.getPriceFormat(memoModel.gst)
                memoListItemBinding.tvVat.text =
                    Utils.getPriceFormat(memoModel.vat)
            } else {
                memoListItemBinding.tvGst.visibility = View.GONE
                memoListItemBinding.tvGstTitle.visibility = View.GONE
                memoListItemBinding.tvVat.visibility = View.GONE
                memoListItemBinding.tvVatTitle.visibility = View.GONE
            }

            memoListItemBinding.txtTitle.text = memoModel.title
            memoListItemBinding.txtOutletName.text = memoModel.outlet!!.name
            memoListItemBinding.txtOutletAddress.text =
                memoModel.outlet!!.outletAddress

            // Produces text such as routeName(zoneCode), with no space before the parenthesis.
            memoListItemBinding.txtRoute.text =
                memoModel.sr!!.routeName + "(" + memoModel.sr!!.zoneCode + ")"
            memoListItemBinding.txtOrderId.text = memoModel.orderId
            // Adding the id to an empty string turns it into text for the text property.
            memoListItemBinding.txtDistId.text = "" + memoModel.dealer!!.dealerId
            memoListItemBinding.txtBaseName.text = memoModel.dealer!!.baseName
            memoListItemBinding.txtDealerName.text = memoModel.dealer!!.dealerName
            memoListItemBinding.txtOutletId.text = memoModel.outlet!!.code
            memoListItemBinding.txtDealerMobile.text =
                memoModel.dealer!!.mobile
            memoListItemBinding.txtOwnerName.text = memoModel.outlet!!.owner
            memoListItemBinding.txtOwnerMobile.text =
                memoModel.outlet!!.mobile
            memoListItemBinding.txtOrderDate.text = memoModel.orderDate
            memoListItemBinding.txtDeliveryDate.text =
                memoModel.deliveryDate
            memoListItemBinding.txtGrossAmount.text =
                Utils.getPriceFormat(memoModel.totalAmount)
            memoListItemBinding.txtTotalDiscount.text =
                Utils.getPriceFormat(memoModel.totalDiscount)
            // The net amount formats the result of Utils.convertPayable, while the in-words line
            // below uses payableAmount as it is.
            memoListItemBinding.txtNetAmount.text =
                Utils.getPriceFormat(Utils.convertPayable(memoModel.payableAmount))

            memoListItemBinding.txtInWord.text =
                Utils.convertNumberToWord("" + memoModel.payableAmount)
            memoListItemBinding.txtSrName.text =
                memoModel.sr!!.name + " (" + memoModel.sr!!.staffId + ")"
            memoListItemBinding.txtSrMobile.text =
                memoModel.sr!!.mobile

            // Without clearing both tables, the rows from a memo bound earlier to this holder
            // would build up under the new ones.
            memoListItemBinding.tblProduct.removeAllViews()
            memoListItemBinding.tblProductReturn.removeAllViews()
            var row: View
            val inflater: LayoutInflater =
                itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            for (orderProduct: OrderProduct in memoModel.orderProducts!!) {
                // The row is inflated without a parent, so its layout params are supplied
                // explicitly when it is added to the table below.
                row = inflater.inflate(R.layout.product_table_row, null)
                val txtProductName: TextView = row.findViewById(R.id.txtProductName)
                val txtQty: TextView = row.findViewById(R.id.txtQty)
                val txtRate: TextView = row.findViewById(R.id.txtRate)
                val txtAmount: TextView = row.findViewById(R.id.txtAmount)
                val txtDiscount: TextView = row.findViewById(R.id.txtDiscount)
                txtProductName.text = orderProduct.product!!.name
                txtQty.text = "" + orderProduct.order!!.quantity

                txtRate.text = Utils.getPriceFormat(
                    orderProduct.product!!.price.toDouble()
                )
                txtDiscount.text = Utils.getPriceFormat(
                    orderProduct.order!!.totalDiscount.toDouble()
                )
                // The amount comes from orderProduct.totalPrice as stored; it is not recomputed
                // from rate and quantity here.
                txtAmount.text = Utils.getPriceFormat(
                    orderProduct.totalPrice.toDouble()
                )

                val tableRowParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                memoListItemBinding.tblProduct.addView(row, tableRowParams)
            }
            // The return section appears only when grvProducts is non-null and non-empty.
            // Otherwise it is hidden at the else branch, and its table has already been cleared
            // above.
            if (memoModel.grvProducts != null && memoModel.grvProducts!!.isNotEmpty()) {
                memoListItemBinding.llReturnLine.visibility = View.VISIBLE
                var grvRow: View
                for (grvOrderProduct: GrvOrderProduct in memoModel.grvProducts!!) {
                    grvRow = inflater.inflate(R.layout.product_return_table_row, null)
                    val txtProductReturnName: TextView =
                        grvRow.findViewById<TextView>(R.id.txtProductReturnName)
                    val txtReturnQty: TextView = grvRow.findViewById<TextView>(R.id.txtReturnQty)
                    val txtReturnRate: TextView = grvRow.findViewById<TextView>(R.id.txtReturnRate)
                    val txtReasion: TextView = grvRow.findViewById<TextView>(R.id.txtReasion)
                    txtProductReturnName.text = grvOrderProduct.product.name
                    txtReturnQty.text = "" + grvOrderProduct.grvOrder.quantity
                    txtReturnRate.text =
                        Utils.getPriceFormat((grvOrderProduct.product.price).toDouble())
                    // This field shows the line total, price times return quantity, so a price of
                    // 12 and a quantity of 5 display as the formatted value of 60.
                    txtReasion.text =
                        Utils.getPriceFormat((grvOrderProduct.product.price * grvOrderProduct.grvOrder.quantity).toDouble())
                    val tableRowParams =
                        TableLayout.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT,
                            TableLayout.LayoutParams.WRAP_CONTENT
                        )
                    memoListItemBinding.tblProductReturn.addView(grvRow, tableRowParams)
                }
            } else {
                memoListItemBinding.llReturnLine.visibility = View.GONE
            }

            // Both branches set a background so that a recycled holder does not keep the printed
            // colour of a previous memo.
            if (memoModel.isPrinted) {
                memoListItemBinding.txtTitle.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorPrimary
                    )
                )
            } else {
                memoListItemBinding.txtTitle.setBackgroundColor(Color.WHITE)
            }
            // Attaches the bound memo to the title view as its tag.
            memoListItemBinding.txtTitle.tag = memoModel
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        val binding =
            MemoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return memoList.size
    }


    /**
     * The listener is replaced on every bind and captures the memo at this position, so a recycled
     * holder reports the memo it currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val memoModel = memoList[position]
        holder.bind(memoModel)
        holder.itemView.setOnClickListener {
            itemClickCallback.invoke(memoModel)
        }
    }
}
