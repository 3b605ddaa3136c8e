/*
 * Returns creation extras from extrasProducer when one is given, and otherwise the hosting
 * activity's defaults, which requireActivity can reach only while the fragment is attached.
 */
package com.velsator.dms.view.outletAnalytics

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
