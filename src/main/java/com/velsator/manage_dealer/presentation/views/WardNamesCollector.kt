/*
 * Adapts a collector of name lists to take Ward.Data lists, emitting the wardName of each entry as
 * one list per incoming list.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Ward
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class for collecting ward names from a flow of lists of `Ward.Data`.
 */
class WardNamesCollector(
    /**
     * The collector to emit the list of ward names.
     */
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<Ward.Data>> {

    /**
     * Emit the list of ward names to the collector.
     * @param value The list of `Ward.Data` to be transformed into a list of ward names.
     */
    override suspend fun emit(value: List<Ward.Data>) {
        // For example, two wards in yield two names out, in the same order.
        val wardNames = value.map { it.wardName }
        // Emission suspends until the downstream collector finishes, so a slow consumer also slows
        // the source.
        collector.emit(wardNames)
    }
}
