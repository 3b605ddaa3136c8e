/*
 * Exposes the fragment's btnDateRangeOnClick as a one-argument function reference, so it can be
 * passed wherever a (View) -> Unit click handler is expected.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class DateRangeClickFunction(
    private val fragment: DeliveredListDmsFragment
) : FunctionReferenceImpl(
    1, fragment, DeliveredListDmsFragment::class.java,
    "btnDateRangeOnClick", "btnDateRangeOnClick(Landroid/view/View;)V", 0
), Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.btnDateRangeOnClick(p1)
    }
}
