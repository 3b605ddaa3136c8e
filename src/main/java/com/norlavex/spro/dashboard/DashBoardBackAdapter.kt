/*
 * The people the summary report has drilled through, each with staff id and name, so the user can
 * go back to any of them. Each row's name view carries its SalesMan as the tag.
 */
package com.norlavex.spro.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norlavex.spro.R
import com.velsator.core.model.SalesMan

class DashBoardBackAdapter(context: Context, people: List<SalesMan>) : ArrayAdapter<SalesMan>(context, 0, people) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.dashboard_back_emp_item, parent, false)
        val salesMan = getItem(position)
        val txtName = view.findViewById<TextView>(R.id.txtName)
        txtName.text = listOfNotNull(salesMan?.stuffId?.takeIf { it.isNotEmpty() }, salesMan?.name).joinToString(" - ")
        txtName.tag = salesMan
        return view
    }
}
