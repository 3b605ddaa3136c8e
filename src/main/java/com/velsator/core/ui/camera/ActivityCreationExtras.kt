/*
 * Uses the producer's extras, or the host activity's default creation extras when the producer is
 * null.
 */
package com.velsator.core.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private fun Fragment.activityCreationExtras(extrasProducer: (() -> CreationExtras)?): CreationExtras {
    return extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
