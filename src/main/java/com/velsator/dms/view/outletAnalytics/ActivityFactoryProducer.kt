/*
 * Supplies the hosting activity's default ViewModelProvider.Factory for a fragment;
 * requireActivity throws while the fragment is detached.
 */
package com.velsator.dms.view.outletAnalytics

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProducer(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
