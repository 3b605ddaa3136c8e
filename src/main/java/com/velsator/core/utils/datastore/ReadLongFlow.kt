/*
 * Maps a Preferences flow to the Long under one key, collecting the source anew for each
 * collector.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class ReadLongFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // No deduplication: every Preferences update emits.
        flow.collect(ReadLongFlowCollector(collector, key))
    }
}
