/*
 * Zero-argument function supplying CreationExtras for an activity-scoped ViewModel, preferring the
 * caller's producer over the host activity's defaults.
 */
package com.velsator.dms.view.counterSale

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CounterSaleOrderDialogFragmentActivityViewModelExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val thisActivityViewModels: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Because of the elvis short-circuit, the activity is looked up only when the producer is
     * absent or returns null.
     */
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields null
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
