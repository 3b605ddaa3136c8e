/*
 * Redraws the fragment's whole adapter on every emission, whatever Boolean value arrives.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class AdapterRefreshCollector(
    private val fragment: CollectionDmsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The value is ignored, so both true and false trigger the same full refresh.
        fragment.adapter.notifyDataSetChanged()
    }
}
