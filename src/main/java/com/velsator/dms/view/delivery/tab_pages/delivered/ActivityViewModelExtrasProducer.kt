/*
 * Supplies creation extras for an activity-scoped view model. The caller's producer is used when
 * it is given and returns non-null; otherwise the activity's default extras are used.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer (
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return  fragment.requireActivity().defaultViewModelCreationExtras
    }
}
