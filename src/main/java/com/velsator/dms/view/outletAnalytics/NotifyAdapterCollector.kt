/*
 * Redraws the fragment's whole adapter on each Boolean emission, whatever the value.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class NotifyAdapterCollector<T>(private val fragment: OutletAnalitycsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is never read, so true and false cause the same full refresh.
        fragment.adapter.notifyDataSetChanged()
    }
}
