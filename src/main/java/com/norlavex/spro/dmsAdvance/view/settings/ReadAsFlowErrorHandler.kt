/*
 * Error fallback for reads: it logs the failure with its key and emits default to the given
 * collector instead of rethrowing, so the caller's flow gets a value.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the read error [e] for [key] and emits the given [default] value to the [collector].
 *
 * @param key The key used in preferences (for logging context). This helps identify which specific read operation failed.
 * @param e The exception that caused the read error.
 * @param default The default value of type [T] to emit.
 */
internal suspend inline fun <T> getDataFromFlowWithHandling(
    key: String,
    default: T,
    collector: FlowCollector<T>,
    e: Throwable
) {
    // Only the message is included; an exception with no message logs the text null.
    loge("DataStore Error reading key '$key': ${e.message}")

    // Emit the default value
    collector.emit(default)
}
