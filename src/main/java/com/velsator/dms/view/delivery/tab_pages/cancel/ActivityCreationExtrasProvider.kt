/*
 * Supplies creation extras for an activity-scoped view model. A non-null result from
 * extrasProducer is used first; a null producer or null result falls back to the activity's
 * defaults.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
