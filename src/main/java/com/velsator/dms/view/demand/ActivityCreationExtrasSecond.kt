/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the caller's extrasProducer when one
 * is given, otherwise the host activity's defaults.
 */
package com.velsator.dms.view.demand

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    () -> CreationExtras
{
    // The fallback applies only when extrasProducer is null, because the producer itself returns
    // non-null extras; requireActivity throws if the fragment is detached.
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
