/*
 * Reads the stock_maintain flag from the shared store, defaulting to false when unset.
 */
package com.velsator.dms.viewModel

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge

suspend fun readStockMaintainEnable(): Boolean {
    val key: String = "stock_maintain"
    val defaultValue: Boolean = false
    return try {
        val result = store.repo.readBoolean(key)
        result ?: defaultValue
    } catch (e: Exception) {
        // Exceptions are logged with the key and swallowed, returning the default.
        loge("DataStore Error reading key '${key}': ${e.message}")
        defaultValue
    }
}
