/*
 * Supplies the hosting activity's ViewModelStore, so view models are scoped to the activity;
 * requireActivity throws if unattached.
 */
package com.velsator.dms.view.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
