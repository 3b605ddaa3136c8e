/*
 * Keeps the shared IntRef in step with the spinner's route choice, so other code can read the
 * chosen route id.
 */
package com.norlavex.spro.order.view.route

import android.view.View
import android.widget.AdapterView
import com.velsator.core.shared.model.Route
import kotlin.jvm.internal.Ref

internal class MirrorItemSelectedListener(
    private val routes: MutableList<Route>,
    private val spinnerSelectedRouteId: Ref.IntRef
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is skipped and routes are offset by one, so position 3 reads routes[2];
        // choosing position 0 leaves the previous id unchanged.
        if (position != 0) {
            val route = routes[position - 1]
            spinnerSelectedRouteId.element = route.id
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
