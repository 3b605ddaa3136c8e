/*
 * Maps a Preferences flow to the String under one key, collecting the source anew for each
 * collector.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class ReadStringFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // No deduplication: every Preferences update emits, even when the value is unchanged.
        flow.collect(ReadStringFlowCollector(collector, key))
    }
}
