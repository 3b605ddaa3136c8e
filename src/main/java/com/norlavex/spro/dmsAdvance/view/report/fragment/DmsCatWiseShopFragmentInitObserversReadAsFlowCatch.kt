/*
 * Gives string flows a fallback for a catch block: the failing key and error message are logged,
 * then the supplied default is emitted.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

// Logs a DataStore read failure and emits the default value in its place.
internal suspend fun FlowCollector<String>.emitDataStoreError(
    key: String,
    defaultValue: String,
    e: Throwable,
) {
    loge("DataStore Error reading key '$key': ${e.message}")
    emit(defaultValue)
}
