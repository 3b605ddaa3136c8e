/*
 * Shows route names in a spinner, drawing each row from the row_spinner layout over the supplied
 * mutable list.
 */
package com.norlavex.spro.order.view.route

import android.content.Context
import android.widget.ArrayAdapter
import com.norlavex.spro.R

/** Spinner adapter that keeps all items enabled. */
class RouteSpinnerAdapter(list: MutableList<String>, context: Context) :
    ArrayAdapter<Any?>(context, R.layout.row_spinner, list) {

    override fun isEnabled(position: Int): Boolean = true
}
