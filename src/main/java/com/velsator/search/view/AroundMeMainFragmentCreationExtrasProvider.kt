/*
 * Supplies CreationExtras from the given producer when one is set, otherwise the host activity's
 * defaults; requireActivity throws if the fragment is not attached.
 */
package com.velsator.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AroundMeMainFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
