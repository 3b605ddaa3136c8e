/*
 * A function object that forwards a clicked view to the fragment's btnDateRangeOnClick, usable
 * wherever a (View) -> Unit handler is expected.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import android.view.View

/**
 * DateRangeClickFunction
 * Forwards the clicked view to the fragment's date range handler
 */
class DateRangeClickFunction(private val receiver: CanceleedListDmsFragment) : (View) -> Unit {
    override fun invoke(p0: View) {
        receiver.btnDateRangeOnClick(p0)
    }
}
