/*
 * On each spinner selection, stores the SalesGroup kept as the sptextView tag of the chosen row in
 * the fragment.
 */
package com.norlavex.spro.report

import android.view.View
import android.widget.AdapterView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.SalesGroup

class SalesGroupSelectedListener (
    private val fragment: NoteReportFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        // Throws if the tag is missing or is not a SalesGroup.
        fragment.salesGroup = view.findViewById<View>(R.id.sptextView).tag as SalesGroup
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
}
