/*
 * The items returned in one GRV order: each item's code and name, quantity and amount.
 */
package com.norlavex.spro.report.grvReport.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.report.grvReport.model.GrvReportResponseWithDetails

/**
 * context!! throws at once if no context is given. getView casts the row, so the root of
 * row_spinner has to be a TextView.
 */
class GrvReportDetailsAdapter(context: Context?, lines: List<GrvReportResponseWithDetails.ReturnLine>) :
    ArrayAdapter<GrvReportResponseWithDetails.ReturnLine>(context!!, R.layout.row_spinner, lines) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The superclass inflates or reuses the row and fills in the item's default text, which
        // the next lines replace.
        val view = super.getView(position, convertView, parent) as TextView
        val line = getItem(position)!!
        // Each row has two lines, for example "A1 - Soap" and then "Qty: 3  Amount: " followed by
        // the formatted amount.
        view.text = "${line.itemCode} - ${line.itemName}\nQty: ${line.qty}  Amount: ${Utils.getPriceFormat(line.amount)}"
        return view
    }
}
