/*
 * Adapts a collector of name lists to accept Thana.Data lists, mapping each item to its thanName
 * and forwarding the result.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Thana
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class for collecting Thana names from a flow of Thana.Data lists.
 */
class ThanaNamesCollector(
    /**
     * The collector for Thana names.
     */
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<Thana.Data>> {

    /**
     * Emit the Thana names to the underlying collector.
     * @param value The list of Thana.Data to extract names from.
     */
    override suspend fun emit(value: List<Thana.Data>) {
        // There is one name per entry, in the same order, and an empty input gives an empty list.
        val thanaNames = value.map { it.thanName }
        collector.emit(thanaNames)
    }
}
