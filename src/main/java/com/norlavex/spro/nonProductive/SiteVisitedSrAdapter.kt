/*
 * Turns a list of SalesMan records into list rows. Each row shows the name with stuffId, followed
 * by the site, visited, memo, LPC, PE and target figures. PE and target pass through
 * toConvertIntoK.
 */
package com.norlavex.spro.nonProductive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toConvertIntoK
import com.velsator.core.model.SalesMan

/**
 * objects must not be null, because the !! throws NullPointerException during construction.
 */
class SiteVisitedSrAdapter(context: Context, objects: List<SalesMan>?):
    ArrayAdapter<SalesMan>(context,0, objects!!) {

    var inflater:LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call, and convertView is not reused.
        val view = inflater.inflate(R.layout.site_visited_sales_man_item,null)
        val item = getItem(position)

        val name = view.findViewById<TextView>(R.id.txtName)
        val txtTotalSite = view.findViewById<TextView>(R.id.txtTotalSite)
        val txtVisited = view.findViewById<TextView>(R.id.txtVisited)
        val txtMemo = view.findViewById<TextView>(R.id.txtMemo)
        val txtTarget = view.findViewById<TextView>(R.id.txtTarget)
        val txtLpc = view.findViewById<TextView>(R.id.txtLpc)
        val txtPe = view.findViewById<TextView>(R.id.txtPe)

        // The name appears as name(stuffId). A null item from getItem throws at this line.
        name.text = "${item!!.name}(${item.stuffId})"
        txtTotalSite.text = "${item.totalSite}"
        txtVisited.text = "${item.totalVisited}"
        txtMemo.text = "${item.totalMemo}"
        txtLpc.text = "${item.totalLPC}"
        txtPe.text = "${item.totalPE.toConvertIntoK()}"

        // Stores the row's SalesMan on the name view's tag, so the record can be read back from
        // that view.
        name.tag = item
        txtTarget.text = "${item.todayTarget.toConvertIntoK()}"

        return view
    }

}
