/*
 * The printable memos of PrintMemoActivity's list: for each memo the order, outlet, SR and dealer
 * details, one table row per ordered product with its quantity and amount, and the totals.
 */
package com.norlavex.spro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TableRow
import android.widget.TextView
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.MemoListItemBinding
import com.norlavex.spro.printer.MemoModel

/**
 * Resource 0 is passed because getView inflates MemoListItemBinding itself, so the adapter's own
 * resource is never used.
 */
class MemoAdapter(context: Context, memos: List<MemoModel>) : ArrayAdapter<MemoModel>(context, 0, memos) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh layout is inflated on every call and convertView is ignored. tblProduct
        // therefore starts with only the layout's own rows, and products are not appended twice.
        val binding = MemoListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // A null item yields an empty memo layout instead of a crash.
        val memo = getItem(position) ?: return binding.root
        with(binding) {
            txtTitle.text = memo.title
            txtOrderId.text = memo.orderId
            txtOrderDate.text = memo.orderDate
            txtDeliveryDate.text = memo.deliveryDate
            // Missing outlet, SR or dealer objects, and missing fields in them, show as empty text
            // rather than "null".
            txtOutletId.text = memo.outlet?.code ?: ""
            txtOutletName.text = memo.outlet?.name ?: ""
            txtOwnerName.text = memo.outlet?.owner ?: ""
            txtOwnerMobile.text = memo.outlet?.mobile ?: ""
            txtOutletAddress.text = memo.outlet?.outletAddress ?: ""
            txtSrName.text = memo.sr?.name ?: ""
            txtSrMobile.text = memo.sr?.mobile ?: ""
            txtDealerName.text = memo.dealer?.dealerName ?: ""
            txtDealerMobile.text = memo.dealer?.mobile ?: ""
            txtBaseName.text = memo.dealer?.baseName ?: ""
            // A missing dealer ID shows "0", since it is converted to text.
            txtDistId.text = (memo.dealer?.dealerId ?: 0).toString()
            // Each ordered product adds one row of three cells: name, quantity and formatted total
            // price. For example, quantity 12 with totalPrice 540.0 gives cells "12" and
            // Utils.getPriceFormat(540.0). Missing values fall back to "", "0" and 0.0.
            memo.orderProducts?.forEach { item ->
                val row = TableRow(context)
                listOf(
                    item.product?.name ?: "",
                    (item.order?.quantity ?: 0).toString(),
                    Utils.getPriceFormat(item.order?.totalPrice ?: 0.0)
                ).forEach { text -> row.addView(TextView(context).apply { this.text = text }) }
                tblProduct.addView(row)
            }
            // All five totals go through Utils.getPriceFormat, the same formatting as the per-row
            // prices.
            txtGrossAmount.text = Utils.getPriceFormat(memo.totalAmount)
            txtTotalDiscount.text = Utils.getPriceFormat(memo.totalDiscount)
            tvVat.text = Utils.getPriceFormat(memo.vat)
            tvGst.text = Utils.getPriceFormat(memo.gst)
            txtNetAmount.text = Utils.getPriceFormat(memo.payableAmount)
        }
        return binding.root
    }
}
