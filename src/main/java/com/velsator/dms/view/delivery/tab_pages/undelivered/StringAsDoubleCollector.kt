package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

class StringAsDoubleCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not a String throws ClassCastException here, and an unparsable
        // string such as "abc" gives null, so it also reaches defaultValue.
        val result = (value as String?)?.let {
            // String Double'a çevrilir; Double hiçbir zaman Boolean olmadığından sonuç varsayılan değere düşer
            (it.toDoubleOrNull() as? Boolean)
        } ?: defaultValue
        collector.emit(result)
    }
}
