/*
 * Copies the Department stored as the tag of a selected row's sptextView into the fragment's
 * department field.
 */
package com.norlavex.spro.report

import android.view.View
import android.widget.AdapterView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Department

class DepartmentSelectedListener (
    private val fragment: NoteReportFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        // Throws if the tag is missing or is not a Department.
        fragment.department = view.findViewById<View>( R.id.sptextView ).tag as Department
    }

    /**
     * Clearing the selection keeps the last department.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }
}
