/*
 * Shows dealer names in a spinner, with each row drawn in the row_spinner layout.
 */
package com.norlavex.spro.order.view.route

import android.content.Context
import android.widget.ArrayAdapter
import com.norlavex.spro.R

class DealerSpinnerAdapter(private val dealerNames: MutableList<String>, context: Context):
    ArrayAdapter<Any?>(context, R.layout.row_spinner, dealerNames) {
    /**
     * Counts directly from the list that was given to ArrayAdapter, so later changes to that list
     * show up here.
     */
    override fun getCount(): Int {
        return dealerNames.size
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }
}
