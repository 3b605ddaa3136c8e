/*
 * Wraps the fragment's date-range button handler as a click callback function object.
 */
package com.velsator.dms.view.doCreation

import android.view.View

internal class DateRangeOnClickFunction(private val fragment: CreateDealerOrderFragment) :
    Function1<@ParameterName(name = "v") View, Unit> {
    override fun invoke(p1: View) {
        fragment.btnDateRangeOnClick(p1)
    }
}
