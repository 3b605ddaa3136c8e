/*
 * Turns a read failure into a log line plus a single fallback emission, so downstream still
 * receives a Boolean.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик ошибок чтения, который логирует ошибку и возвращает значение по умолчанию.
 */
class LogReadErrorHandler(
    private val key: String,
    private val fallback: Boolean
) {
    suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        // The key appears in the log text. A throwable without a message prints as null.
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(fallback)
    }
}
