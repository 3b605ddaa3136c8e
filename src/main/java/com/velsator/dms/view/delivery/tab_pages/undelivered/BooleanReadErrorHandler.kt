/*
 * Handles errors for a Boolean flow by logging the failing key with the exception message. It then
 * emits defaultValue as a Boolean, so collectors still receive a value.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

class BooleanReadErrorHandler(private val key: String, private val defaultValue: Any?) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
    loge("DataStore Error reading key '$key': ${e.message}")
    collector.emit(defaultValue as Boolean)
    }
}
