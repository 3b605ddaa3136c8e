/*
 * Maps a Preferences flow to the Int under one key, collecting the source anew for each collector.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class ReadIntFlow(private val flow: Flow<Preferences>, private val key: String) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // No deduplication: every Preferences update emits.
        flow.collect(ReadIntFlowCollector(collector, key))
    }
}
