/*
 * Shows weekly names in a spinner with the row_spinner layout and reports every position as
 * enabled, so each one can be picked.
 */
package com.norlavex.spro.order.view.route

import android.content.Context
import android.widget.ArrayAdapter
import com.norlavex.spro.R

class WeeklyNamesAdapter(context: Context, list: MutableList<String>) : ArrayAdapter<Any?>(
    context,
    R.layout.row_spinner,
    list
) {
    override fun isEnabled(position: Int): Boolean {
        return true
    }
}
