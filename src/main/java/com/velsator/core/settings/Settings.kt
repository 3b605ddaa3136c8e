/*
 * Holds compile-time flags, mock coordinates and a selection limit, plus a function returning the
 * two selectable servers in fixed order; only IS_NEW_ORDER_MODULE_ENABLE is var, so it alone can
 * change at runtime.
 */
package com.velsator.core.settings

import com.velsator.core.model.Server

object Settings {
    const val isMockLocationEnable: Boolean = false
    const val mockLat: Double = 27.174845
    const val mockLon: Double = 88.531356
    const val IS_OUTLET_NAME_EDIT_DISABLED = false
    const val IS_ORDER_CHANGES_ENABLE = false
    var IS_NEW_ORDER_MODULE_ENABLE = true
    const val DMS_LITE_MAX_SELECTION_VALUE = 80

    val serverLinks: List<Server> get() {
        val list = ArrayList<Server>()
        list.add(Server("Link 1 (BD)", "http://link1.example/"))
        list.add(Server("Link 2 (OV)", "http://link2.example/"))
        return list
    }
}
