/*
 * Logs a failed key read, then emits the default so collectors still receive a value.
 */
package com.velsator.dms.view.doCreation

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitReadError(key: String, defaultValue: Boolean, e: Throwable) {
    loge("DataStore Error reading key '$key': ${e.message}")
    emit(defaultValue)
}
