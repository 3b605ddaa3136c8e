/*
 * Supplies the hosting activity's ViewModelStore for a fragment; requireActivity throws while the
 * fragment is detached.
 */
package com.velsator.dms.view.outletAnalytics

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer(private val fragment: Fragment): () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
