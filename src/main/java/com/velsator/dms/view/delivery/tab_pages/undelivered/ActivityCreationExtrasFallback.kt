/*
 * Picks creation extras: a non-null producer's result wins, otherwise the host activity's default
 * extras are used.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Throws if the producer is null and the fragment is detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
