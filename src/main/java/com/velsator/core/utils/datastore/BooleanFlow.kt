/*
 * Exposes the Boolean under the key as a flow. Each collect subscribes to the upstream through a
 * new BooleanFlowCollector.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class BooleanFlow(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(BooleanFlowCollector(collector, key))
    }

}
