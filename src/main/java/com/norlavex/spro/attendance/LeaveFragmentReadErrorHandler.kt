/*
 * Recovers from a DataStore read failure by logging the key and error message, then emitting
 * defaultValue in place of the value.
 */
package com.norlavex.spro.attendance

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveFragmentReadErrorHandler(private val key: String, private val defaultValue: String) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        "DataStore Error reading key '$key': ${e.message}".loge()
        collector.emit(defaultValue)
    }
}
