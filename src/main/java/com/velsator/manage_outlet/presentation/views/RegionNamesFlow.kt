/*
 * Exposes a stream of region lists as a stream of their name lists, by wrapping each collector in
 * a RegionNamesCollector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegionNamesFlow(private val upstream: Flow<List<Region.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(RegionNamesCollector(collector))
    }
}
