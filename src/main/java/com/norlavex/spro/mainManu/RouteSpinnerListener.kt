/*
 * Writes the spinner's chosen route id into a caller-owned IntRef, so code holding the same ref
 * sees the latest choice.
 */
package com.norlavex.spro.mainManu

import android.view.View
import android.widget.AdapterView

import com.velsator.core.shared.model.Route

import kotlin.jvm.internal.Ref

class RouteSpinnerListener(private val routes: List<Route>, private val spinnerSelectedRouteId: Ref.IntRef) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder entry, so routes are shifted by one
        if (position != 0) {
            // Example: position 3 stores routes[2].id; picking the placeholder keeps the previous
            // value.
            spinnerSelectedRouteId.element = routes[position - 1].id
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
