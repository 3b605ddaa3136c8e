/*
 * Maps each upstream value to a Boolean: real Booleans pass through, while null or any other type
 * becomes the default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefAltCollector(
    private val downstream: FlowCollector<Boolean>,
    private val default: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as? Boolean ?: default)
    }
}
