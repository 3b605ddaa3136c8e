/*
 * Reads the stored selected language code, falling back to "en" when none is stored or the read
 * throws.
 */
package com.velsator.dms.viewModel

import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge

public suspend fun readSelectedLanguage(): String {
    return try {
        val json = store.repo.readString("selected_language")
        json ?: "en"
    } catch (e: Exception) {
        loge("DataStore Error reading key 'selected_language': ${e.message}")
        "en"
    }
}
