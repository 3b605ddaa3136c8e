/*
 * Click callback that forwards the clicked view to the fragment's date-range button handler.
 */
package com.velsator.dms.view.collection

import android.view.View

private class BtnDateRangeClickFunction(private val fragment: CollectionDmsFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.btnDateRangeOnClick(view)
    }
}
