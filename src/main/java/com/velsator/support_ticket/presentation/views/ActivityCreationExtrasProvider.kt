/*
 * Supplies creation extras for an activity-scoped view model. When a producer is given, its result
 * is used; otherwise the hosting activity's default extras are read, only at invoke time.
 */
package com.velsator.support_ticket.presentation.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
