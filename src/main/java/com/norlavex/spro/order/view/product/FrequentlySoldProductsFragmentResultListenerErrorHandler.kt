package com.norlavex.spro.order.view.product

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a suspending error handler function for use with coroutine flow operators like `catch`.
 *
 * This utility function generates a lambda that captures a given [key] (typically a DataStore preference key)
 * and a [defaultValue]. The returned function, when invoked with a [Throwable],
 * logs the error and emits the [defaultValue] into the flow.
 *
 * @param key The string representation of the preference key being read, used for logging context.
 * @param defaultValue The boolean value to emit if an error occurs during flow collection.
 * @return A suspending function that handles a [Throwable] and emits a default value.
 */
fun frequentlySoldProductsResultListenerErrorHandler(key: String, defaultValue: Boolean): suspend FlowCollector<Boolean>.(Throwable) -> Unit = { exception ->
    // Log the error with context.
    loge("DataStore Error reading key '$key': ${exception.message}")
    // Emit the default value to ensure the flow continues.
    emit(defaultValue)
}
