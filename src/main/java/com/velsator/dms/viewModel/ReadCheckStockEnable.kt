/*
 * Reads the check_stock flag from the shared store, yielding false when it is unset.
 */
package com.velsator.dms.viewModel

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge

suspend fun readCheckStockEnable(): Boolean {

    val key: String = "check_stock"
    val defaultValue: Boolean = false
    return try {
        val result = store.repo.readBoolean(key)
        result ?: defaultValue
    } catch (e: Exception) {
        // Failures are logged, not rethrown, so callers always get a Boolean.
        loge("DataStore Error reading key '${key}': ${e.message}")
        defaultValue
    }
}
