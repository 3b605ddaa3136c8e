/*
 * Reads the saved language code from the key-value store, defaulting to "en" when it is missing.
 */
package com.velsator.support_ticket.presentation.viewModel

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge

suspend fun readSelectedLanguage(): String {
    return try {
        store.repo.readString("selected_language") ?: "en"
    } catch (e: Exception) {
        // A failed read is logged and treated like a missing value.
        loge("DataStore Error reading key 'selected_language': ${e.message}")
        "en"
    }
}
