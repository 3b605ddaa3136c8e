/*
 * Forwards a click on a view to the fragment's date range handler and can serve as a click
 * callback.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.view.View

internal class DateRangeClickHandler(
    private val fragment: UndeliveredListDmsFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.btnDateRangeOnClick(view)
    }

}
