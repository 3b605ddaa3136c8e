/*
 * Sets the fragment's employee from the Employee object tagged on the selected row's sptextView
 * whenever the spinner selection changes.
 */
package com.norlavex.spro.report

import android.view.View
import android.widget.AdapterView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Employee

class EmployeeSelectedListener (private val fragment: NoteReportFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        fragment.employee= view.findViewById<View>( R.id.sptextView ).tag as Employee
    }

    /**
     * No selection leaves the previous employee in place.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
}
