/*
 * Spinner entries for choosing a route: a "Select route" placeholder first, then the routes' names,
 * so position n stands for routes[n - 1] as the mirror-route dialog and the route screen read it.
 */
package com.norlavex.spro.mainManu

import android.content.Context
import android.widget.ArrayAdapter
import com.norlavex.spro.R
import com.velsator.core.shared.model.Route

class RouteSpinnerAdapter(context: Context, routes: List<Route>) :
    ArrayAdapter<String>(context, R.layout.item_url_spinner, listOf("Select route") + routes.map { it.name })
