/*
 * Yields the producer's creation extras when a producer is given, otherwise the host activity's
 * defaults, evaluated on each call.
 */
package com.velsator.dms.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DmsLiteHomeFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras by {
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
